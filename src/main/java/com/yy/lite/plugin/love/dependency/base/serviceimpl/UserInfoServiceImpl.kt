/*
 * Answers user-info requests by serving one user from the user service's cache when it can,
 * otherwise asking the network and passing the result to the callback stored for that request.
 * Single-user callbacks are keyed by uid and list callbacks by the context string that
 * requestBasicUserInfo returns. Each callback is removed once its response is delivered. onCreate
 * must run before any network result can reach these maps, since it registers both handlers with
 * observeForever. User card requests skip this state and are posted on the EventBus.
 */
package com.yy.lite.plugin.love.dependency.base.serviceimpl

import com.yy.lite.plugin.love.EventBus
import com.yy.lite.plugin.love.LovePluginServiceManager
import com.yy.lite.plugin.love.dependency.love.ui.event.UserCardArgs
import com.yy.lite.plugin.love.dependency.platformchannel.service.base.UserInfoService
import com.yy.mobile.flutter.dreamer_base_plugin.logger.LoggerFacade
import com.yy.mobile.gen.model.UserCardRequest
import com.garvato.core.user.DetailUserInfoResp
import com.garvato.core.user.PatchBasicUserInfoResp
import io.reactivex.disposables.CompositeDisposable

class UserInfoServiceImpl : UserInfoService() {

    companion object {

    }

    private val disposables = CompositeDisposable()

    /**
     * A second request for the same uid before its response arrives replaces the earlier callback,
     * so only the latest one is called.
     */
    private var userInfoCallbacks = mutableMapOf<Long, UserInfoCallback>()
    /**
     * The patch response carries the same context string back through getContext, which is how a
     * result finds its listener.
     */
    private var userInfoListCallbacks = mutableMapOf<String, UsersInfoCallback>()

    override fun onCreate() {
        super.onCreate()
        LoggerFacade.logWarning(getServiceName(), "onCreate " + LovePluginServiceManager.userService
            ?.getOnDetailUserInfoRespLiveData() + "， " +
        LovePluginServiceManager.userService?.getOnPatchBasicUserInfoRespLiveData())
        // If userService is null here, no responses are observed and network-backed
        // callbacks never fire.
        LovePluginServiceManager.userService?.getOnDetailUserInfoRespLiveData()
            ?.observeForever(detailUserInfoHandler)
        LovePluginServiceManager.userService?.getOnPatchBasicUserInfoRespLiveData()
            ?.observeForever(patchUserInfoHandler)
    }

    override fun requestUserInfo(uid: Long, callback: UserInfoCallback?) {
        // The callback is stored before the cache lookup so that detailUserInfoHandler can find it
        // if the request goes to the network.
        callback?.also { userInfoCallbacks.put(uid, it) }
        val cacheUserInfo = LovePluginServiceManager.userService?.getCacheUserInfoByUid(uid)
        if (cacheUserInfo == null) {
            LoggerFacade.logDebug(getServiceName(), "getUserInfo cache is null")
            LovePluginServiceManager.userService?.requestDetailUserInfo(uid, true)
        } else {
            LoggerFacade.logDebug(getServiceName(), "getUserInfo cache ")
            // A cache hit answers synchronously and drops the callback, so a later detail response
            // for this uid does not call it again.
            userInfoCallbacks.remove(uid)?.onUsersInfoCallback(cacheUserInfo.toFlutterUserInfo())
        }
    }

    /**
     * A response whose getInfo is null is only logged, and the matching callback stays in the map.
     */
    private val detailUserInfoHandler: ((DetailUserInfoResp) -> Unit) = {
        LoggerFacade.logDebug(getServiceName(), "getUserInfo by net success : ${it.getError()?.code}")
        it.getInfo()?.also {
            userInfoCallbacks[it.getUserId()]?.onUsersInfoCallback(it.toFlutterUserInfo())
            userInfoCallbacks.remove(it.getUserId())
        }
    }
    /**
     * If getUserInfoList is null, the listener stays registered. An empty list is still delivered
     * and the listener removed.
     */
    private val patchUserInfoHandler: ((PatchBasicUserInfoResp) -> Unit) = { data ->
        LoggerFacade.logDebug(getServiceName(), "getUserInfo by net success context:${data.getContext()}, ${data.getError()?.code}")
        val result = data.getUserInfoList()?.map { it.toFlutterUserInfo() }
        result?.also {
            userInfoListCallbacks[data.getContext()]?.onUsersInfo(it)
            userInfoListCallbacks.remove(data.getContext())
        }
    }

    override fun requestUsersInfo(uids: List<Long>, listener: UsersInfoCallback) {
        LoggerFacade.logWarning(getServiceName(), "getUserInfos:" + uids.size)
         // If userService is null or no context is returned, the listener is never stored and
         // never called.
         LovePluginServiceManager.userService?.requestBasicUserInfo(uids, false)
            ?.also { userInfoListCallbacks.put(it, listener) }
    }

    override fun requestUserCard(argument: UserCardRequest) {
        // The request is only forwarded as an event, and no result comes back through this
        // service.
        EventBus.getDefault().post(UserCardArgs(argument))
    }

}
