/*
 * Decides whether to warn a viewer that the current live room can't be watched with this app,
 * based on a remote config switch and a server check. initVersionCheck subscribes a process-wide
 * observer to a config value, and that observer turns liveCompatibleSwitch on when the value is
 * "1". processCheckVersion does nothing while the switch is off. Otherwise it checks the current
 * fragment, OS level and room template, then asks LoveHttpService about the channel. On a false
 * answer it shows an OK/Cancel dialog whose OK returns to the main screen and selects the live
 * tab. The switch can only become true after initVersionCheck has run.
 */
package com.yy.lite.plugin.love

import android.os.Build
import androidx.lifecycle.Observer
import com.yy.appbase.service.IMainBottomBarService
import com.yy.base.logger.KLog
import com.yy.framework.core.ui.dialog.DialogLinkManager
import com.yy.infrastructure.nav.NavManager
import com.yy.lite.plugin.love.dependency.love.RoomTemplateType
import com.yy.yylite.baseapi.live.LiveChannelInfo
import com.yy.yylite.plugin.apis.UnifyConfigApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object LoveChannelVersionCheckHelper {

    /**
     * Only CompatibleValueObserver writes this, and only ever to true, so once on it stays on for
     * the life of the process.
     */
    var liveCompatibleSwitch = false

    /*
    *app启动时判断是否开启了盒子 直播版本兼容处理 开关
    */
    internal fun initVersionCheck() {
        KLog.i("LoveChannelH5VersionCheckHelper") { "initVersionCheck" }
        val unifyConfigApi = LovePluginServiceManager.pluginApis.get(UnifyConfigApi::class.java) as UnifyConfigApi
        // observeForever attaches the observer with no lifecycle owner, so it keeps receiving
        // config changes for the process lifetime.
        unifyConfigApi.liveDataOf("liveLoveChannelCompatible").observeForever(CompatibleValueObserver)
    }

    /*
    *进入仅限yylite 类型的直播间，版本弹框处理
    * 打开了直播兼容处理开关 android版本在5.0以上，不存在相应版本的盒子，弹出提示
    * @param channelInfo
    */
    internal fun processCheckVersion(channelInfo: LiveChannelInfo) {
        KLog.i("LoveChannelH5VersionCheckHelper") { "processCheckVersion liveLoveChannelCompatibleSwitch=$liveCompatibleSwitch" }
        if (!liveCompatibleSwitch) {
            return
        }

        // Runs on the main thread because it reads the current fragment and may show a dialog.
        LovePluginServiceManager.pluginScope.launch(Dispatchers.Main) {

            val currentFragment = NavManager.getCurrentFragment() ?: return@launch
            //是 兼容模式 && android 5.0 以上 && 是仅限yylite版本直播间 才做细粒度处理
            if (!currentFragment::class.java.simpleName.contains("LiveChannelFragment") || Build.VERSION.SDK_INT < 21 || RoomTemplateType.YYLoveRoom.templateId != channelInfo.templateId) return@launch
            val check = LoveHttpService.requestLiveCompatible(channelInfo)
            KLog.i("LoveChannelH5VersionCheckHelper") { "processCheckVersion check=$check" }

            // check is true unless the server explicitly answers false, because request and parse
            // failures fall back to true, so the dialog only appears on a definite refusal.
            if (!check) {
                LovePluginServiceManager.dialogLinkManager
                    .showContentMessageOkCancelDialog("暂时不支持当前直播间观看，去其他直播间看看吧~", "确定", "取消 ", true, true,
                        object : DialogLinkManager.OkCancelDialogListener {
                            override fun onCancel() {

                            }

                            override fun onOk() {
                                //返回直播主页 并切换至直播
                                KLog.i("LoveChannelH5VersionCheckHelper") { "processCheckVersion onOk,goto live tab" }
                                // A new coroutine is launched because the dialog callback is not
                                // suspending and the tab switch needs delay.
                                LovePluginServiceManager.pluginScope.launch(Dispatchers.Main) {
                                    NavManager.goBackToMain()
                                    delay(50)
                                    val pageService = LovePluginServiceManager.routerService.getService("/app/MainBottomBarService") as IMainBottomBarService?
                                    pageService?.selectTab(LoveTabItem(tag = "live"))
                                }
                            }

                        })
            }


        }

    }

    private object CompatibleValueObserver : Observer<String> {
        override fun onChanged(value: String?) {
            KLog.i("LoveChannelH5VersionCheckHelper") { "liveLoveChannelCompatible key=$value" }
            // Any other value, including null, leaves the switch unchanged rather than turning it
            // off.
            if ("1" == value) {
                liveCompatibleSwitch = true
            }
        }
    }

}
