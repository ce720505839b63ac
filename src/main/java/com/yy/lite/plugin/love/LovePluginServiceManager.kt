/*
 * Holds the plugin manager passed to init and lazily resolves the context, router, coroutine scope
 * and host services from it, caching each result for the process. init must run first: every lazy
 * that reads mPluginManager, directly or through the router, would otherwise fail on the unset
 * lateinit field. init also registers observers on the live channel service's LiveData. Join and
 * channel-change events run the template check before the registered ChannelListener is notified,
 * and mic events are reposted on EventBus.
 */
package com.yy.lite.plugin.love

import android.content.Context
import androidx.lifecycle.Observer
import com.yy.android.small.pluginbase.IPluginManager
import com.yy.appbase.service.IBaseNavigationService
import com.yy.appbase.service.ILoginPluginService
import com.yy.appbase.service.IOkHttpService
import com.yy.appbase.service.IShareService
import com.yy.appbase.service.IUserService
import com.yy.appbase.service.IYYLiteOriProtocolService
import com.yy.appbase.service.js.IJsService
import com.yy.appbase.web.IWebService
import com.yy.base.logger.KLog
import com.yy.framework.core.BaseEnv
import com.yy.framework.core.ui.dialog.DialogLinkManager
import com.yy.lite.bizapiwrapper.service.live.ChannelMicDragMicAddInfo
import com.yy.lite.bizapiwrapper.service.live.ChannelMicStateListInfo
import com.yy.lite.bizapiwrapper.service.live.ILiveChannelService
import com.yy.lite.bizapiwrapper.service.live.ILoveLiveService
import com.yy.lite.bizapiwrapper.service.live.JoinChannelSuccess
import com.yy.lite.bizapiwrapper.service.love.ILiveFollowController
import com.yy.lite.plugin.love.dependency.love.RoomTemplateType
import com.yy.router.BaseRouterService
import com.yy.yylite.baseapi.live.LiveChannelInfo
import com.yy.yylite.plugin.apis.PluginApis
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object LovePluginServiceManager {
    private const val TAG = "LovePluginServiceManager"

    private lateinit var mPluginManager: IPluginManager
    /**
     * The cast is not nullable, so a null or wrong-typed query result throws on first access
     * rather than at init.
     */
    private val contextLazy = lazy { mPluginManager.query(Context::class.java) as Context }
    private val routerServiceLazy = lazy {
        val routerService = mPluginManager.query(BaseRouterService::class.java) as BaseRouterService
        KLog.d(TAG) { "query router service: $routerService" }
        routerService
    }
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the scope or its siblings,
     * and Dispatchers.Main runs work on the UI thread by default.
     */
    private val pluginScopeLazy = lazy { CoroutineScope(Dispatchers.Main + SupervisorJob()) }
    private val pluginApisLazy =
        lazy { mPluginManager.query(PluginApis::class.java) as PluginApis }
    private val baseEnvLazy = lazy { mPluginManager.query(BaseEnv::class.java) as BaseEnv }
    /**
     * The nullable cast lets a missing route yield null, but a registered service of another type
     * still throws. Kotlin lazy also caches a null result, so a service absent on first access
     * stays null afterwards.
     */
    private val httpServiceLazy = lazy { routerService.getService("/appbase/OkHttpService") as IOkHttpService? }
    private val loveLiveServiceLazy =
        lazy { routerService.getService("/live/LoveLiveController") as ILoveLiveService? }
    private val yypOriServiceLazy =
        lazy { routerService.getService("/app/YYLiteOriProtocolService") as IYYLiteOriProtocolService? }

    private val loginServiceLazy =
        lazy { routerService.getService("/login/LoginPluginService") as ILoginPluginService? }

    private val navigationServiceLazy = lazy { routerService.navigationServiceInBase }
    private val userServiceLazy = lazy { routerService.userService }
    private val shareServiceLazy = lazy { routerService.shareService }
    private val webServiceLazy = lazy { routerService.webService }

    private val webJsServiceLazy =
        lazy { routerService.getService("/webservice/JsService") as IJsService? }

    private val liveChannelServiceLazy =
        lazy { routerService.getService("/live/LiveChannelService") as ILiveChannelService? }

    /**
     * Reads the LiveData's current value only once. If no provider has been posted yet, null is
     * cached and this value never updates.
     */
    private val followServiceLazy = lazy { loveLiveService?.liveApiProviderLiveData?.value?.followController }

    /**
     * Built on first use from the plugin context, so it needs init and a resolvable Context.
     */
    private val dialogLinkManagerLazy = lazy { DialogLinkManager(context) }

    private var channelListener: ChannelListener? = null

    /**
     * Only one listener is kept, and a new call replaces the old one. Passing null stops all
     * forwarding while the observers stay registered.
     */
    fun setChannelListener(listener: ChannelListener?) {
        channelListener = listener
    }

    fun init(pluginManager: IPluginManager) {
        KLog.d(TAG) { "init" }
        // Must be assigned before any lazy below is touched.
        mPluginManager = pluginManager
        // resolve the login service right away
        loginService
        // If the channel service resolves to null here, none of these observers are registered,
        // and the cached null means they are never retried. LiveData requires observeForever to be
        // called on the main thread.
        liveChannelService?.joinChannelSuccess?.observeForever(JoinChannelObserver)
        liveChannelService?.leaveCurrentChannelSuccess?.observeForever(LeaveChannelObserver)
        liveChannelService?.currentTemplateId?.observeForever(TemplateIdObserver)
        liveChannelService?.onChannelChanged?.observeForever(ChannelChangedObserver)
        liveChannelService?.channelMicDragMicAddLiveData?.observeForever(MicDragAddObserver)
        liveChannelService?.channelMicStateListLiveData?.observeForever(MicStateObserver)

        // Runs after the observers are attached.
        LoveChannelVersionCheckHelper.initVersionCheck()
    }

    private object JoinChannelObserver: Observer<JoinChannelSuccess> {
        override fun onChanged(joinChannelSuccess: JoinChannelSuccess) {
            KLog.d(TAG) {
                "joinChannelSuccess channelInfo=${joinChannelSuccess.channelInfo}"
            }
            // The template check runs before the listener hears of the join. For a love-room
            // template, the version check therefore starts first.
            handleChannelInfo(joinChannelSuccess.channelInfo)
            channelListener?.onJoinChannelSuccess(
                joinChannelSuccess.channelInfo,
                joinChannelSuccess.isSubChannelChange
            )
        }
    }

    private object LeaveChannelObserver: Observer<LiveChannelInfo> {
        override fun onChanged(channelInfo: LiveChannelInfo) {
            KLog.d(TAG) { "leaveCurrentChannelSuccess" }
            // close any dialog still shown when the channel is left
            dialogLinkManager.dismissDialog()

            channelListener?.onLeaveCurrentChannelSuccess(channelInfo)
        }
    }

    private object TemplateIdObserver: Observer<String?> {
        override fun onChanged(currentTemplateId: String?) {
            KLog.d(TAG) { "currentTemplateId" }
            // A null template id reaches the listener as an empty string, so listeners always get
            // a non-null value.
            channelListener?.onChannelTemplateIdChanged(currentTemplateId ?: "")
        }
    }

    private object ChannelChangedObserver: Observer<LiveChannelInfo> {
        override fun onChanged(channelInfo: LiveChannelInfo) {
            KLog.d(TAG) { "onChannelChanged channelInfo=$channelInfo" }
            handleChannelInfo(channelInfo)
            channelListener?.onChannelChanged(channelInfo)
        }
    }

    private object MicDragAddObserver: Observer<ChannelMicDragMicAddInfo?> {
        override fun onChanged(dragMicAddInfo: ChannelMicDragMicAddInfo?) {
            KLog.d(TAG) { "channelMicDragMicAddLiveData" }
            // Forwards the value as received, including null, to EventBus subscribers.
            EventBus.getDefault().post(dragMicAddInfo)
        }
    }

    private object MicStateObserver: Observer<ChannelMicStateListInfo?> {
        override fun onChanged(micStateListInfo: ChannelMicStateListInfo?) {
            KLog.d(TAG) {
                "channelMicStateListLiveData"
            }
            EventBus.getDefault().post(micStateListInfo)
        }
    }

    private fun checkChannelTemplate(channelInfo: LiveChannelInfo) {
        KLog.i(TAG) {
            "checkMakeFriendChannelVersion " +
                    "channelInfo=${channelInfo.templateId}," +
                    "${channelInfo.topSid}," +
                    "${channelInfo.subSid}"
        }
        // Only the YYLoveRoom template triggers the version check. Any other template id, such as
        // an empty one, is just logged. When the id matches, the whole channel info goes to
        // processCheckVersion.
        if (RoomTemplateType.YYLoveRoom.templateId == channelInfo.templateId) {
            LoveChannelVersionCheckHelper.processCheckVersion(channelInfo)
        }
    }

    /**
     * 处理模板频道
     */
    private fun handleChannelInfo(channelInfo: LiveChannelInfo) {
        // Shared by the join and channel-change observers, so both paths check the template the
        // same way.
        checkChannelTemplate(channelInfo)
    }

    /**
     * Each getter below delegates to its lazy, so the first read performs the query and later
     * reads return the cached value.
     */
    val context: Context
        get() = contextLazy.value

    val routerService: BaseRouterService
        get() = routerServiceLazy.value
    val pluginScope: CoroutineScope
        get() = pluginScopeLazy.value

    val pluginApis: PluginApis
        get() = pluginApisLazy.value

    val httpService: IOkHttpService?
        get() = httpServiceLazy.value

    val loveLiveService: ILoveLiveService?
        get() = loveLiveServiceLazy.value

    val yypOriService: IYYLiteOriProtocolService?
        get() = yypOriServiceLazy.value

    val loginService: ILoginPluginService?
        get() = loginServiceLazy.value

    val navigationService: IBaseNavigationService?
        get() = navigationServiceLazy.value

    val userService: IUserService?
        get() = userServiceLazy.value

    val shareService: IShareService?
        get() = shareServiceLazy.value

    val webService: IWebService?
        get() = webServiceLazy.value
    val webJsService: IJsService?
        get() = webJsServiceLazy.value
    val liveChannelService: ILiveChannelService?
        get() = liveChannelServiceLazy.value

    /**
     * Depends on loveLiveService being resolvable. A null anywhere in the chain yields null.
     */
    val followService: ILiveFollowController?
        get() = followServiceLazy.value

    /**
     * Used by the leave-channel observer, so the first channel leave can trigger construction.
     */
    val dialogLinkManager: DialogLinkManager
        get() = dialogLinkManagerLazy.value
}
