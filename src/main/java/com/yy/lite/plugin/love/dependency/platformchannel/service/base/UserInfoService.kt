package com.yy.lite.plugin.love.dependency.platformchannel.service.base

import com.yy.lite.plugin.love.dependency.platformchannel.service.ServiceBase
import com.yy.mobile.gen.model.UserCardRequest
import com.yy.mobile.gen.model.UserInfo

/**
 * user服务，提供用户相关信息
 */
abstract class UserInfoService : ServiceBase() {
    interface UserInfoCallback {
        fun onUsersInfoCallback(userInfo: UserInfo?)
    }

    /**
     * Batch counterpart of UserInfoCallback, used by requestUsersInfo.
     */
    interface UsersInfoCallback {
        fun onUsersInfo(userInfo: List<UserInfo>?)
    }

    /**
     * 获取自己的信息
     * @param uid 为0表示获取自己的userInfo，不然就是获取其他人的userInfo
     * @param callback UserInfoCallback
     */
    abstract fun requestUserInfo(uid: Long, callback: UserInfoCallback?)

    /**
     * 批量获取用户信息
     */
    abstract fun requestUsersInfo(uid: List<Long>, callback: UsersInfoCallback)

    /**
     * The current compere's uid and avatar url, set by CommonServiceImpl when Flutter reports the
     * compere; 0 and an empty string until then.
     */
    var compereUid: Long = 0
        internal set
    var compereAvatarUrl: String = ""
        internal set

    open fun getServiceName(): String {
        return "UserInfoService"
    }

    abstract fun requestUserCard(requestModel: UserCardRequest)

}
