/*
 * Implements the navigation service by forwarding each request to a plugin-wide service from
 * LovePluginServiceManager or by posting an event on EventBus. Every forward through a nullable
 * service is skipped silently when that service is absent. showWebPage is the one method with real
 * branching. pageType 0 loads the URL through the in-app web service, with full-screen or
 * ratio-sized WebEnvSettings chosen by winType. Any other pageType hands the URL to an external
 * app chooser through openInBrowser.
 */
package com.yy.lite.plugin.love.dependency.base.serviceimpl

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import com.yy.appbase.web.WebEnvSettings
import com.yy.base.env.RuntimeContext
import com.yy.base.utils.ScreenUtils
import com.yy.lite.plugin.love.LovePluginServiceManager
import com.yy.lite.plugin.love.EventBus
import com.yy.lite.plugin.love.dependency.love.ui.event.AvatarHolder
import com.yy.lite.plugin.love.dependency.love.ui.event.UiPlaceholder
import com.yy.lite.plugin.love.dependency.platformchannel.service.base.NavigationService
import com.yy.mobile.flutter.dreamer_base_plugin.logger.LoggerFacade
import tv.athena.util.toast.ToastUtil

class NavigateServiceImpl : NavigationService() {
    companion object {
        private const val T = "NavigateServiceImpl"
    }

    /**
     * Only logs the URL together with the result of getCurrentActivity, which is null.
     */
    override fun openLink(url: String) {
        val mainActivity = getCurrentActivity()
        LoggerFacade.logWarning(T, "push url=$url  mainActivity=$mainActivity")
    }

    /**
     * Logs the call and returns null, so any caller must handle a missing activity.
     */
    fun getCurrentActivity(): Activity? {
        LoggerFacade.logDebug(T, "getCurrentActivity")
        return null
    }

    /**
     * Each safe-call step stops the request if the live service, its LiveData or the current
     * provider value is absent.
     */
    override fun gotoAmethystRecharge() {
        LovePluginServiceManager.loveLiveService?.liveApiProviderLiveData?.value?.showRecharge()
    }

    override fun showSubRoomListPage() {
        LoggerFacade.logDebug(T, "gotoSubChannelList")
        LovePluginServiceManager.liveChannelService?.goSubChannelList()
    }

    override fun showShareSheet(avatarUrl: String) {
        // The avatar URL reaches EventBus subscribers wrapped in an AvatarHolder event.
        EventBus.getDefault().post(AvatarHolder(avatarUrl))
    }

    override fun showBottomMoreSheet() {
        EventBus.getDefault().post(UiPlaceholder())
    }

    override fun showRoomUserListPage() {
        LovePluginServiceManager.liveChannelService?.gotoChannelOnlineUserPage()
    }

    override fun gotoBindPhoneNumberPage() {
        LovePluginServiceManager.navigationService?.gotoBindPhoneWindow()
    }

    override fun showWebPage(url: String, winType: Int, ratio: Float, pageType: Int) {
        LoggerFacade.logDebug(
            T, "showWebPage url:$url; winType:$winType" + " ;ratio:$ratio, pageType:$pageType"
        )

        // pageType 0 app 内部webview 1 外部浏览器
        if (pageType == 0) {
            // 默认采用sdk提供webservice显示web
            when (winType) {
                // Both winType 1 and 2 take this branch, giving a transparent, untitled
                // full-screen page without pull-to-refresh or progress bar.
                1, 2 -> {
                    // 全屏显示
                    WebEnvSettings.obtain().apply {
                        this.mWebMode = 0
                        this.mGravity = 12
                        this.mWidth = ViewGroup.LayoutParams.MATCH_PARENT
                        this.mHeight = ViewGroup.LayoutParams.MATCH_PARENT
                        this.needRemoveBackWindow = false
                        this.webViewtransparent = true
                        this.isNeedTitle = false
                        this.backgroundColor = "#00000000"
                        this.disablePullRefresh = true
                        this.showProgress = false
                        this.url = url
                    }.let {
                        LovePluginServiceManager.webService?.loadUrl(it)
                    }
                }
                // Uses the same settings as the full-screen branch, except for web mode 1 and a
                // height derived from ratio.
                3 -> {
                    // 窗口显示
                    WebEnvSettings.obtain().apply {
                        this.mWebMode = 1
                        this.mGravity = 12
                        this.mWidth = ViewGroup.LayoutParams.MATCH_PARENT
                        // Height follows the screen width, not its height. With a 1080-pixel-wide
                        // screen and ratio 0.75 the window is (1080 * 0.75).toInt() = 810 pixels
                        // tall, and toInt drops any fraction.
                        this.mHeight = (ScreenUtils.getInstance().getWidthPixels() * ratio).toInt()
                        this.needRemoveBackWindow = false
                        this.webViewtransparent = true
                        this.isNeedTitle = false
                        this.backgroundColor = "#00000000"
                        this.disablePullRefresh = true
                        this.showProgress = false
                        this.url = url
                    }.let {
                        LovePluginServiceManager.webService?.loadUrl(it)
                    }
                }
                else -> {
                    // Any other winType skips WebEnvSettings and passes an empty second argument
                    // to the web service.
                    LovePluginServiceManager.webService?.loadUrl(url, "")
                }
            }

        } else {
            // Every pageType other than 0 goes to an external app, launched from the application
            // context rather than from an activity.
            openInBrowser(RuntimeContext.sApplicationContext, url)
        }
    }

    private fun openInBrowser(context: Context, url: String) {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(url)
        // resolveActivity returns null when no installed app handles ACTION_VIEW for this URI, so
        // the chooser starts only when something can open the link.
        if (intent.resolveActivity(context.packageManager) != null) { //可以接收
            val componentName = intent.resolveActivity(context.packageManager)
            LoggerFacade.logWarning(T, "openBrowser componentName = " + componentName.className)
            // The chooser makes the user pick among matching apps even when a default exists; its
            // title asks the user to choose a browser.
            val chooser = Intent.createChooser(intent, "请选择浏览器")
            // 非 Activity 的 Context 启动需要新任务栈
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(chooser)
        } else {
            // Without a handler the user sees a toast saying the link is wrong or no browser
            // exists.
            ToastUtil.showToast("链接错误或无浏览器")
        }
    }
}
