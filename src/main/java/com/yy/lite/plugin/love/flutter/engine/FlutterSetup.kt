/*
 * Sets up the plugin's Flutter side. initPlugin casts the runtime application context to
 * Application and runs the empty preInit. It then configures FlutterBoost, binds service
 * implementations in the registry from ServiceChannelHolder, and finally resets assets in debug
 * builds. FlutterBoost receives its engine from EngineProvider, and its lifecycle listener fetches
 * that same cached engine from FlutterEngineFactory on onEngineCreated. The listener then hands
 * the engine's messenger to the platform channels and KeyboardVisibilityPlugin and registers the
 * "love_act_view" view factory. The stored messenger is what tearDownPlugin later uses to detach
 * the keyboard plugin.
 */
package com.yy.lite.plugin.love.flutter.engine

import android.app.Application
import android.content.Context
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.BoostLog
import com.idlefish.flutterboost.interfaces.INativeRouter
import com.yy.base.env.RuntimeContext
import com.yy.base.logger.MLog
import com.yy.lite.plugin.love.dependency.base.serviceimpl.MediaServiceImpl
import com.yy.lite.plugin.love.dependency.base.serviceimpl.LoginServiceImpl
import com.yy.lite.plugin.love.dependency.base.serviceimpl.NavigateServiceImpl
import com.yy.lite.plugin.love.dependency.base.serviceimpl.NetworkStatusServiceImpl
import com.yy.lite.plugin.love.dependency.base.serviceimpl.ReportServiceImpl
import com.yy.lite.plugin.love.dependency.base.serviceimpl.WalletServiceImpl
import com.yy.lite.plugin.love.dependency.base.serviceimpl.PlaceholderServiceImpl
import com.yy.lite.plugin.love.dependency.base.serviceimpl.UserInfoServiceImpl
import com.yy.lite.plugin.love.dependency.base.serviceimpl.DefaultUserInfoProvider
import com.yy.lite.plugin.love.dependency.actview.ActViewFactory
import com.yy.lite.plugin.love.dependency.love.KeyboardVisibilityPlugin
import com.yy.lite.plugin.love.dependency.love.serviceimpl.ChatServiceImpl
import com.yy.lite.plugin.love.dependency.love.serviceimpl.CommonServiceImpl
import com.yy.lite.plugin.love.dependency.love.serviceimpl.HiidoStatisticsServiceImpl
import com.yy.lite.plugin.love.dependency.love.serviceimpl.DefaultPlatformService
import com.yy.lite.plugin.love.dependency.platformchannel.PlatformChannelRegistrar
import com.yy.lite.plugin.love.dependency.platformchannel.ServiceChannelHolder
import com.yy.lite.plugin.love.dependency.platformchannel.service.ServiceRegistry
import com.yy.lite.plugin.love.dependency.platformchannel.service.base.ChatService
import com.yy.lite.plugin.love.dependency.platformchannel.service.base.CommonService
import com.yy.lite.plugin.love.dependency.platformchannel.service.base.HiidoEventService
import com.yy.lite.plugin.love.dependency.platformchannel.service.base.MediaService
import com.yy.lite.plugin.love.dependency.platformchannel.service.base.LoginService
import com.yy.lite.plugin.love.dependency.platformchannel.service.base.NavigationService
import com.yy.lite.plugin.love.dependency.platformchannel.service.base.NetworkService
import com.yy.lite.plugin.love.dependency.platformchannel.service.base.ReportService
import com.yy.lite.plugin.love.dependency.platformchannel.service.base.WalletService
import com.yy.lite.plugin.love.dependency.platformchannel.service.base.StreamService
import com.yy.lite.plugin.love.dependency.platformchannel.service.base.PlaceholderService
import com.yy.lite.plugin.love.dependency.platformchannel.service.base.UserInfoService
import com.yy.lite.plugin.love.dependency.platformchannel.service.base.StubService
import com.yy.lite.plugin.love.flutter.route.FlutterLogBridge
import com.yy.mobile.flutter.dreamer_base_plugin.logger.Logger
import com.yy.mobile.flutter.dreamer_base_plugin.logger.LoggerFacade

import io.flutter.embedding.android.FlutterEngineProvider
import io.flutter.embedding.android.FlutterView
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.BinaryMessenger

/**
 * FlutterPlugin 初始化
 * 1. 初始化 Logger
 * 2. 初始化 FlutterBoost
 * 3. 初始化 PlatformChannel
 */
class FlutterSetup {

    /**
     * Used as the MLog tag for every log line in this class.
     */
    private val tag = "FlutterSetup"

    private val keyboardVisibilityPlugin = KeyboardVisibilityPlugin()

    /**
     * Stays null until onEngineCreated has run; tearDownPlugin skips the keyboard detach while it
     * is null.
     */
    private var messenger: BinaryMessenger? = null

    /**
     * Assigns LoggerFacade.delegate through the type itself rather than through an instance, so
     * every user of LoggerFacade gets this logger.
     */
    fun setLogger(logger: Logger) {
        LoggerFacade.delegate = logger
    }

    /**
     * 初始化
     */
    fun initPlugin() {
        MLog.info(tag, "initPlugin")
        val context = RuntimeContext.sApplicationContext
        preInit()
        // The application context must be an Application, or this cast throws before FlutterBoost
        // or any service is set up.
        initFlutterBoost(context as Application)
        // Each service interface is bound to an implementation class, not an instance, so when and
        // how those classes are instantiated is left to the registry.
        registerPlatformChannels(ServiceChannelHolder.getService())
        FlutterEngineFactory.resetAsset(context)
    }

    /**
     * 卸载
     */
    fun tearDownPlugin() {
        // Disposes the channels and detaches KeyboardVisibilityPlugin; the cached engine is left
        // as is. LiveTemplateLife.unInit calls this, so it must not call unInit back.
        MLog.info(tag, "unInitPlugin")
        messenger?.let { keyboardVisibilityPlugin.onDetachedFromEngine(it) }
        PlatformChannelRegistrar.disposeChannels()
    }

    /**
     * Every service interface is registered exactly once. Two interfaces are bound to classes with
     * unrelated names: StubService to DefaultUserInfoProvider, and StreamService to
     * DefaultPlatformService.
     */
    private fun registerPlatformChannels(registry: ServiceRegistry) {
        registry.registerService(LoginService::class.java, LoginServiceImpl::class.java)
        registry.registerService(UserInfoService::class.java, UserInfoServiceImpl::class.java)
        registry.registerService(
            NetworkService::class.java,
            NetworkStatusServiceImpl::class.java
        )
        registry.registerService(ReportService::class.java, ReportServiceImpl::class.java)
        registry.registerService(NavigationService::class.java, NavigateServiceImpl::class.java)
        registry.registerService(WalletService::class.java, WalletServiceImpl::class.java)
        registry.registerService(StubService::class.java, DefaultUserInfoProvider::class.java)
        registry.registerService(MediaService::class.java, MediaServiceImpl::class.java)
        registry.registerService(PlaceholderService::class.java, PlaceholderServiceImpl::class.java)
        registry.registerService(ChatService::class.java, ChatServiceImpl::class.java)
        registry.registerService(CommonService::class.java, CommonServiceImpl::class.java)
        registry.registerService(
            HiidoEventService::class.java,
            HiidoStatisticsServiceImpl::class.java
        )
        registry.registerService(StreamService::class.java, DefaultPlatformService::class.java)
    }

    /**
     * Hands this engine's messenger to PlatformChannelRegistrar and KeyboardVisibilityPlugin;
     * tearDownPlugin disposes the channels and detaches the plugin.
     */
    private fun registerMessenger(messenger: BinaryMessenger) {
        // Channels are registered on the messenger before the keyboard plugin attaches. The
        // messenger is stored last so tearDownPlugin can detach with the same object. A repeat
        // call overwrites it, and only the last messenger is kept.
        PlatformChannelRegistrar.registerChannels(messenger)
        keyboardVisibilityPlugin.onAttachedToEngine(messenger)
        this.messenger = messenger
    }

    /**
     * Called by initPlugin before FlutterBoost is set up, but currently does nothing.
     */
    private fun preInit() {

    }

    private fun initFlutterBoost(application: Application) {
        // FlutterLogBridge is installed through BoostLog.setLogSink before the FlutterBoost
        // configuration is built.
        BoostLog.setLogSink(FlutterLogBridge())
        // Native route requests coming from FlutterBoost are only logged. The context, params,
        // requestCode and exts are ignored, and no screen is opened.
        val pageOpener = object : INativeRouter {
            override fun openContainer(
                context: Context?,
                url: String?,
                params: MutableMap<String, Any>?,
                requestCode: Int,
                exts: MutableMap<String, Any>?
            ) {
                MLog.info(tag, "router: url:$url")
            }
        }
        val listener = object : FlutterBoost.BoostLifecycleListener {
                override fun onEngineCreated() {
                    MLog.info(tag, "boost: onEngineCreated")
                    // Uses the default cache id, so this returns the same engine EngineProvider
                    // gave FlutterBoost. It also cancels any queued destroy of that engine.
                    val flutterEngine = FlutterEngineFactory.getOrCreateEngine(application)
                    registerMessenger(flutterEngine.dartExecutor.binaryMessenger)
                    // Flutter code must use the view type "love_act_view" to get these views. The
                    // factory receives the same messenger the channels were registered on.
                    flutterEngine.platformViewsController.registry.registerViewFactory(
                        "love_act_view", ActViewFactory(flutterEngine.dartExecutor.binaryMessenger))
                }

                // Only logs; nothing is prepared before the engine exists.
                override fun beforeCreateEngine() {
                    MLog.info(tag, "boost: beforeCreateEngine")
                }
            }
        // The builder receives the debuggable flag, texture render mode, the listener and the
        // engine provider before build produces the configuration.
        val platform = FlutterBoost.ConfigBuilder(application, pageOpener)
            .isDebug(RuntimeContext.sIsDebuggable)
            .renderMode(FlutterView.RenderMode.texture)
            .whenEngineStart(FlutterBoost.ConfigBuilder.IMMEDIATELY)
            .lifecycleListener(listener)
            .flutterEngineProvider(EngineProvider)
            .build()
        // With whenEngineStart set to IMMEDIATELY, FlutterBoost starts the engine as part of this
        // init instead of waiting for the first Flutter page. The engine comes from
        // EngineProvider.
        FlutterBoost.instance().init(platform)
        MLog.info(tag, "boost: FlutterBoost.instance().init")
    }

    /**
     * Ties FlutterBoost to the engine cached under the default id. Boost's pages and the lifecycle
     * listener therefore share one engine rather than each creating their own.
     */
    private object EngineProvider : FlutterEngineProvider {
        override fun provideFlutterEngine(context: Context): FlutterEngine {
            return FlutterEngineFactory.getOrCreateEngine(context)
        }
    }
}
