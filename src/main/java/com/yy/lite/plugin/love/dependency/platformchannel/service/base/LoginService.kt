package com.yy.lite.plugin.love.dependency.platformchannel.service.base

import com.yy.lite.plugin.love.dependency.platformchannel.service.ServiceBase

/**
 * 登录服务
 */
abstract class LoginService : ServiceBase() {
    /**
     * 获取服务名
     */
    open fun getServiceName(): String {
        // Fixed literal rather than the runtime class name, so subclasses report this unless they
        // override it.
        return "LoginService"
    }

    /**
     * 判断是否处于登录状态
     * @return 用户是否已登录，true：已登录；false：未登录
     */
    abstract fun isLoggedIn(): Boolean

    /**
     * 获取用户登录成功的时间戳
     * @return 首次登录成功时间戳
     */
    abstract fun getLoginTime(): Long

    /**
     * 获取当前登录成功的账号
     */
    abstract fun getAccount(): String?

    /**
     * 获取当前登录成功账号的token
     */
    abstract fun getToken(): String?

    /**
     * 获取当前登录成功后接口返回的作为身份标识的sessionId
     */
    abstract fun getSessionId(): String?

    /**
     * 登出登录用户
     */
    abstract fun logout()
}
