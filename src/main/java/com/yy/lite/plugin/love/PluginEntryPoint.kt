/*
 * Singleton entry point that wires the love plugin into the host. initialize first checks that
 * BaseRouterService is registered. It then sets up LovePluginServiceManager, registers itself as
 * the channel listener, registers the JS modules and initializes LiveTemplateLife. mainEntry
 * dispatches intent actions to start or destroy, and terminate calls LiveTemplateLife.unInit. Each
 * ChannelListener callback is forwarded unchanged to LiveTemplateLife.
 */
package com.yy.lite.plugin.love

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import com.yy.android.small.pluginbase.IPluginEntryPoint
import com.yy.android.small.pluginbase.IPluginManager
import com.yy.base.logger.KLog
import com.yy.base.logger.MLog
import com.yy.lite.plugin.love.dependency.love.LiveTemplateLife
import com.yy.lite.plugin.love.dependency.love.web.WebJsModuleConfiguration
import com.yy.router.BaseRouterService
import com.yy.yylite.baseapi.live.LiveChannelInfo

enum class PluginEntryPoint : IPluginEntryPoint, ChannelListener {
    /**
     * The only enum constant, giving a single process-wide instance whose channel callbacks are
     * plain forwarders.
     */
    INSTANCE {
        override fun onJoinChannelSuccess(channelInfo: LiveChannelInfo, isSubChannelChange: Boolean) {
            LiveTemplateLife.onJoinChannelSuccessV2(channelInfo, isSubChannelChange)
        }

        override fun onLeaveCurrentChannelSuccess(nowChannelInfo: LiveChannelInfo) {
            LiveTemplateLife.leaveCurrentChannel(nowChannelInfo)
        }

        override fun onChannelTemplateIdChanged(templateId: String) {
            LiveTemplateLife.onTemplateIdChanged(templateId)
        }

        override fun onChannelChanged(channelInfo: LiveChannelInfo) {
            LiveTemplateLife.onChannelChanged(channelInfo)
        }
    };

    override fun initialize(manager: IPluginManager) {
        KLog.i("loveEntry") { "@PluginInitialize_love start" }

        KLog.i("loveEntry") { "@PluginInitialize do init: love" }

        val baseRouterService = manager.query(BaseRouterService::class.java)
        // Throwing here stops initialization before any plugin state is set up, so a later call to
        // initialize starts from scratch.
        if (baseRouterService == null) {
            throw RuntimeException("plugin apis not registered yet, initialize should be called by small again later")
        }

        LovePluginServiceManager.init(manager)
        LovePluginServiceManager.setChannelListener(this)
        WebJsModuleConfiguration().registerJs()

        KLog.i("loveEntry") { "@PluginInitialize do init: PluginServiceManager" }

        LiveTemplateLife.init()

        KLog.i("loveEntry") { "@PluginInitialize_love end" }
    }

    override fun mainEntry(intent: Intent, activity: Activity, parentView: ViewGroup?) {
        val action: String? = intent.action
        // A null action or any other value is ignored; only the two exact action strings trigger
        // work.
        if (action != null) {
            MLog.info("loveEntry", "main entry action: %s", action)
            if ("PLUGIN_LOVE_START" == action) {
                MLog.debug("loveEntry", "plugin_love------>start")
                startLove(activity)
            } else if ("PLUGIN_LOVE_DESTROY" == action) {
                MLog.debug("loveEntry", "plugin_love------>destroy")
                destroyLove()
            }
        }

    }

    override fun terminate(manager: IPluginManager) {
        LiveTemplateLife.unInit()
    }


    private fun startLove(context: Activity) {
        LiveTemplateLife.startMain(context)
    }

    private fun destroyLove() {
        LiveTemplateLife.startDestroy()
    }
}
