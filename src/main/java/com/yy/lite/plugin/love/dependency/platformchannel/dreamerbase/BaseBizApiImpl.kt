/*
 * Bridges a generated channel handler interface to platform services that are looked up in a
 * ServiceRegistry on every call. Each handler method fetches its service, forwards the arguments
 * and, where a FlyCallback is given, answers through it. The constructor calls onCreate on each
 * service once and registers itself as the network reachability listener, so later connectivity
 * changes are rebroadcast on FlyEventBus. Platform info is built lazily on the first request and
 * cached for the life of the instance. Absent services are tolerated through safe calls: callers
 * then get a null success value or no callback at all.
 */
package com.yy.lite.plugin.love.dependency.platformchannel.dreamerbase

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import com.yy.base.env.RuntimeContext
import com.yy.base.utils.VersionUtil
import com.yy.lite.plugin.love.LovePluginServiceManager
import com.yy.lite.plugin.love.isUriTestEnvironment
import com.yy.lite.plugin.love.dependency.platformchannel.ServiceChannelHolder
import com.yy.lite.plugin.love.dependency.platformchannel.service.ServiceRegistry
import com.yy.lite.plugin.love.dependency.platformchannel.service.base.HiidoEventService
import com.yy.lite.plugin.love.dependency.platformchannel.service.base.MediaService
import com.yy.lite.plugin.love.dependency.platformchannel.service.base.LoginService
import com.yy.lite.plugin.love.dependency.platformchannel.service.base.CommonService
import com.yy.lite.plugin.love.dependency.platformchannel.service.base.NetworkService
import com.yy.lite.plugin.love.dependency.platformchannel.service.base.NavigationService
import com.yy.lite.plugin.love.dependency.platformchannel.service.base.ReportService
import com.yy.lite.plugin.love.dependency.platformchannel.service.base.UserInfoService
import com.yy.lite.plugin.love.dependency.platformchannel.service.base.WalletService
import com.yy.lite.plugin.love.utils.RomUtils
import com.yy.mobile.flutter.dreamer_base_plugin.logger.LoggerFacade
import com.yy.mobile.gen.BaseBizEvents
import com.yy.mobile.gen.BizChannelHandler
import com.yy.mobile.gen.base.FlyCallback
import com.yy.mobile.gen.base.FlyError
import com.yy.mobile.gen.base.FlyEventBus
import com.yy.mobile.gen.model.AlbumImageAsset
import com.yy.mobile.gen.model.BlurImage
import com.yy.mobile.gen.model.HiidoReportEventInfo
import com.yy.mobile.gen.model.PlatformInfo
import com.yy.mobile.gen.model.ReachabilityInfo
import com.yy.mobile.gen.model.ReportBaseModel
import com.yy.mobile.gen.model.UserCardRequest
import com.yy.mobile.gen.model.UserInfo
import com.yy.mobile.gen.model.WalletInfo
import com.yy.mobile.gen.model.WebPage

/**
 * Serves as the channel handler and also as a NetworkService reachability listener; the listener
 * registration happens in initApis.
 */
class BaseBizApiImpl : NetworkService.ReachabilityListener, BizChannelHandler {
    private val logTag = "BaseBizApi"

    /**
     * Built on first access by getPlatformInfo and reused afterwards, so later changes in
     * environment or version are not reflected. The first argument is the inverse of the
     * debuggable flag, so a non-debuggable build passes true. Missing version info yields empty
     * strings.
     */
    private val mPlatformInfo by lazy {
        val context = RuntimeContext.sApplicationContext
        val isDebuggable = RuntimeContext.sIsDebuggable
        val isTestEnvironment = isUriTestEnvironment()
        // getLocalVer is called separately for each field, and each result is null-checked on its
        // own.
        val baseVersion = VersionUtil.getLocalVer(context)?.originalVersion ?: ""
        val appVersion = VersionUtil.getLocalVer(context)?.versionNameWithoutSnapshot ?: ""
        val appId = "YOUR_APP_ID"
        val model = readDeviceModel()
        val osVersion = readOsVersion()
        val brand = readBrand()
        val romVersion = readRomVersion()
        PlatformInfo(!isDebuggable, isTestEnvironment, baseVersion, appVersion, appId, model, osVersion, brand, romVersion)
    }

    /**
     * None of the getters below cache their service; each call asks the registry again, so a null
     * result means nothing is registered at that moment.
     */
    private fun getChannel(): ServiceRegistry {
        return ServiceChannelHolder.getService()
    }
    private fun getNetworkApi(): NetworkService? {
        return getChannel().getService(NetworkService::class.java)
    }
    private fun getLoginApi(): LoginService? {
        return getChannel().getService(LoginService::class.java)
    }
    private fun getHiidoApi(): HiidoEventService? {
        return getChannel().getService(HiidoEventService::class.java)
    }
    private fun getNavigationApi(): NavigationService? {
        return getChannel().getService(NavigationService::class.java)
    }
    private fun getWalletApi(): WalletService? {
        return getChannel().getService(WalletService::class.java)
    }
    private fun getUserApi(): UserInfoService? {
        return getChannel().getService(UserInfoService::class.java)
    }
    private fun getCommonApi(): CommonService? {
        return getChannel().getService(CommonService::class.java)
    }
    private fun getMediaApi(): MediaService? {
        return getChannel().getService(MediaService::class.java)
    }
    private fun getReportApi(): ReportService? {
        return getChannel().getService(ReportService::class.java)
    }

    /**
     * Falls back to "unknown" when Build.MODEL is null; readOsVersion uses the same fallback for
     * the release string.
     */
    private fun readDeviceModel(): String {
        return Build.MODEL ?: "unknown"
    }

    private fun readOsVersion(): String {
        return Build.VERSION.RELEASE ?: "unknown"
    }

    private fun readBrand(): String {
        return Build.BRAND
    }

    /**
     * Returns the version reported by RomUtils.getRomInfo unchanged.
     */
    private fun readRomVersion(): String {
        val romInfo = RomUtils.getRomInfo()
        return romInfo.version
    }

    /**
     * Services must already be registered in ServiceChannelHolder when this runs; a service
     * registered later never receives onCreate or the reachability listener.
     */
    constructor() : super() {
        initApis()
    }

    private fun initApis() {
        // onCreate runs before the listener is added. getNetworkApi is called twice, and each call
        // is a separate registry lookup.
        getNetworkApi()?.onCreate()
        getNetworkApi()?.addReachabilityListener(this)
        getLoginApi()?.onCreate()
        getHiidoApi()?.onCreate()
        getNavigationApi()?.onCreate()
        getWalletApi()?.onCreate()
        getUserApi()?.onCreate()
        getCommonApi()?.onCreate()
        getMediaApi()?.onCreate()
        getReportApi()?.onCreate()
    }

    /**
     * Reads the current value of the live data at call time; this does nothing if the live service
     * or its provider is absent.
     */
    override fun gotoRechargePage() {
        val loveLiveService = LovePluginServiceManager.loveLiveService
        val liveApiProvider = loveLiveService?.liveApiProviderLiveData?.value
        liveApiProvider?.showRecharge()
    }

    /**
     * With no NetworkService the value is null, and it is still reported through onSuccess.
     */
    override fun getReachabilityInfo(callback: FlyCallback<ReachabilityInfo?>?) {
        val reachability = getNetworkApi()?.getReachability()
        callback?.onSuccess(reachability)
    }

    override fun openLink(url: String?, callback: FlyCallback<Boolean?>?) {
        // A null url is the only case that reports an error. A non-null url reports true even if
        // no NavigationService is registered.
        if (url == null) {
            callback?.onError(FlyError("-1", "url should not be null", null))
        } else {
            getNavigationApi()?.openLink(url)
            callback?.onSuccess(true)
        }
    }

    override fun getCookies(callback: FlyCallback<String?>?) {
        // Yields a null success value, not an error, when no LoginService is registered.
        callback?.onSuccess(getLoginApi()?.getCookies())
    }

    /**
     * Only logs; no page is closed here.
     */
    override fun closeAllPopupPage() {
        LoggerFacade.logDebug(logTag, "closeAllPopupPage")
    }

    override fun showLoginDlg() {
        getLoginApi()?.showLoginDialog()
    }

    override fun isLogined(callback: FlyCallback<Boolean?>?) {
        // The result is null rather than false when no LoginService is registered.
        callback?.onSuccess(getLoginApi()?.isLoggedIn())
    }

    override fun getTicket(callback: FlyCallback<String?>?) {
        callback?.onSuccess(getLoginApi()?.getTicket())
    }

    override fun getPlatformInfo(callback: FlyCallback<PlatformInfo?>?) {
        // Reading mPlatformInfo here triggers the lazy build on the first call.
        LoggerFacade.logDebug(logTag, "getPlatformInfo result = $mPlatformInfo")
        callback?.onSuccess(mPlatformInfo)
    }

    override fun reportHiidoEvent(eventInfo: HiidoReportEventInfo?) {
        getHiidoApi()?.reportEvent(eventInfo)
    }

    override fun batchQueryUserInfo(uids: MutableList<Long>?, callback: FlyCallback<MutableMap<Long, UserInfo>?>?) {
        // A null list returns without ever invoking the callback.
        if (uids == null) return
        // The same uids list is handed to UsersInfoCallbackImpl, which may remove entries from it.
        getUserApi()?.requestUsersInfo(uids, UsersInfoCallbackImpl(callback, uids))
    }

    /**
     * A null request is ignored silently.
     */
    override fun showUserCard(request: UserCardRequest?) {
        request?.let {
            getUserApi()?.requestUserCard(it)
        }
    }

    override fun getKeyboardHeight(callback: FlyCallback<Double?>?) {
        val keyboardHeight = getCommonApi()?.getKeyboardHeight()
        callback?.onSuccess(keyboardHeight)
    }

    override fun gotoBindPhoneNumberPage() {
        //flutter检: 绑定手机
        getNavigationApi()?.gotoBindPhoneNumberPage()
    }

    override fun showShareSheet(imagePath: String?) {
        imagePath?.let {
            getNavigationApi()?.showShareSheet(it)
        }
    }

    override fun getUid(callback: FlyCallback<Long?>?) {
        //flutter检: 获取当前登录用户uid

        callback?.onSuccess(getLoginApi()?.getUid())
    }

    override fun getHdid(callback: FlyCallback<String?>?) {
        //flutter检: 获取设备唯一号
        callback?.onSuccess("")
    }

    override fun queryBalance(callback: FlyCallback<List<WalletInfo>?>?) {
        //flutter检: 查询钱包余额列表

        getWalletApi()?.queryWallets(WalletListCallbackImpl(callback))
    }

    override fun setHeartStatProdId(prodId: Long?) {
        //flutter检: 设置心跳的product id

        prodId?.let {
            getHiidoApi()?.setHeartStatProdId(it)
        }
    }

    override fun renderBlurImage(image: BlurImage?, callback: FlyCallback<String?>?) {
        val context = RuntimeContext.sApplicationContext
        image?.let {
            // With a null image or no MediaService, the callback is never invoked. No
            // error path is reported here.
            getMediaApi()?.renderBlurImage(context, it.imageUrl, it.filePath, it.height, it.width, it.radius) { imagePath ->
                callback?.onSuccess(imagePath)
            }
        }
    }

    override fun popCurrentPage() {
        //pop当前页面
        getCurrentActivity()?.finish()
    }

    /**
     * true only means the model was non-null and handed on, even if no ReportService exists; a
     * null model reports false. onError is never used.
     */
    override fun report(model: ReportBaseModel?, callback: FlyCallback<Boolean>?) {
        if (model != null) {
            getReportApi()?.report(model)
            callback?.onSuccess(true)
        } else {
            callback?.onSuccess(false)
        }
    }

    override fun showWebPage(page: WebPage?) {
        page?.let {
            val url = it.url
            // Missing winType, ratio or pageType default to 0 / 0f. Present values are narrowed
            // with toInt/toFloat, e.g. a ratio of 0.5 becomes 0.5f.
            val winType = it.winType?.toInt() ?: 0
            val ratio = it.ratio?.toFloat() ?: 0f
            val pageType = it.pageType?.toInt() ?: 0
            LoggerFacade.logDebug(logTag, "showWebPage url:$url; winType:$winType ;ratio:$ratio")
            getNavigationApi()?.showWebPage(url, winType, ratio, pageType)
        }
    }

    override fun gotoAmethystRecharge() {
        //跳转到紫水晶页面
        getNavigationApi()?.gotoAmethystRecharge()
    }

    override fun queryUserInfo(uid: Long?, callback: FlyCallback<UserInfo?>?) {
        //查询用户信息

        uid?.let {
            getUserApi()?.requestUserInfo(it, object : UserInfoService.UserInfoCallback {
                override fun onUsersInfoCallback(userInfo: UserInfo?) {
                    userInfo?.let {
                        // Only a positive yyuid counts as success; zero or a negative value
                        // reports the "uid is 0" error.
                        if (it.yyuid > 0) {
                            callback?.onSuccess(it)
                        }  else {
                            callback?.onError(FlyError("-1", "uid is 0", null))
                        }
                    } ?: callback?.onError(FlyError("-1", "result is null", null))
                }
            })
        }
    }

    override fun getWebToken(callback: FlyCallback<String?>?) {
        //获取Web端token

        callback?.onSuccess(getLoginApi()?.getWebToken())
    }

    /**
     * Invoked by NetworkService after initApis registers this listener. It wraps the status in a
     * ReachabilityEvent on FlyEventBus so subscribers on the other side of the channel see it.
     */
    override fun onReachabilityChanged(status: ReachabilityInfo) {
        LoggerFacade.logDebug(logTag, "onConnectivityChange curState:$status")
        FlyEventBus.fire(BaseBizEvents.ReachabilityEvent(status))
    }

    override fun pickAlbumImage(limit: Long?, callback: FlyCallback<MutableList<AlbumImageAsset>?>?) {
        //选择相册图片

        getMediaApi()?.pickAlbum(limit, callback, getCurrentActivity())
    }

    @SuppressLint("CheckResult")
    override fun uploadToBs2Service(paths: MutableList<String>?, callback: FlyCallback<MutableList<String>?>?) {
        //上传到bs2

        getMediaApi()?.uploadImages(paths, callback)
    }

    /**
     * Only logs the page name; nothing is closed.
     */
    override fun closePopupPage(pageName: String?) {
        LoggerFacade.logDebug(logTag, "closePopupPage pageName=${pageName}")
    }


    private fun getCurrentActivity(): Activity? {
        return null
    }

    // Fills in placeholder entries for uids missing from the result, then adds the returned users
    class UsersInfoCallbackImpl(private val callback: FlyCallback<MutableMap<Long, UserInfo>?>?,
                                private val uids: MutableList<Long>) : UserInfoService.UsersInfoCallback {
        /**
         * A null or empty result is an error, even when an empty uid list was requested.
         */
        override fun onUsersInfo(userInfoList: List<UserInfo>?) {
            if (userInfoList.isNullOrEmpty()) {
                callback?.onError(FlyError("-1", "result is null", null))
                return
            }

            val result = mutableMapOf<Long, UserInfo>()
            // Placeholders are made only when the counts differ. For example, with uids [1,2,3]
            // and users 1 and 3 returned, removeAll leaves [2], so uid 2 gets an empty UserInfo
            // with only yyuid set. If the counts match but the uids differ, no placeholders are
            // added.
            if (userInfoList.size != uids.size) {
                val resultUids = mutableListOf<Long>()
                userInfoList.forEach {
                    resultUids.add(it.yyuid)
                }
                if (uids.isNotEmpty()) {

                    // This mutates the caller's list passed in from batchQueryUserInfo.
                    uids.removeAll(resultUids)
                }
                if (uids.isNotEmpty()) {
                    uids.forEach { uid ->
                        val userInfo = UserInfo()
                        userInfo.yyuid = uid
                        result[uid] = userInfo
                    }
                }

            }
            // Real entries are written after the placeholders, so they replace any placeholder
            // that has the same uid.
            userInfoList.forEach {
                result[it.yyuid] = it
            }
            callback?.onSuccess(result)
        }
    }

    class WalletListCallbackImpl(private val callback: FlyCallback<List<WalletInfo>?>?) : WalletService.WalletListener {
        /**
         * A null list is still delivered through onSuccess.
         */
        override fun onWalletsLoaded(walletInfoList: List<WalletInfo>?) {
            callback?.onSuccess(walletInfoList)
        }
    }

}
