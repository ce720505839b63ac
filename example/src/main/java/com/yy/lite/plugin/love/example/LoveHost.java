/*
 * Builds one in-process host for the love plug-in under Robolectric. The fields create every host
 * service, and the constructor wires them into the plug-in manager, the PluginApis registry and
 * the router. initialize then hands the manager to PluginEntryPoint. The router is registered with
 * the manager only in initialize, just before PluginEntryPoint.initialize, so code that builds a
 * host by hand repeats those two steps in that order. idle drains the main looper, where the
 * plug-in's posted work runs, including the engine start; engine reads the result from
 * FlutterEngineCache, and started keeps one initialized host for the whole JVM.
 */
package com.yy.lite.plugin.love.example;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.yy.android.small.pluginbase.InMemoryPluginManager;
import com.yy.appbase.service.HostLoginPluginService;
import com.yy.appbase.service.HostMainBottomBarService;
import com.yy.appbase.service.HostNavigationService;
import com.yy.appbase.service.HostOkHttpService;
import com.yy.appbase.service.HostShareService;
import com.yy.appbase.service.HostUserService;
import com.yy.appbase.service.HostYYLiteOriProtocolService;
import com.yy.appbase.service.js.HostJsService;
import com.yy.appbase.web.HostWebService;
import com.yy.base.env.RuntimeContext;
import com.yy.framework.core.BaseEnv;
import com.yy.lite.bizapiwrapper.service.live.HostLiveChannelService;
import com.yy.lite.bizapiwrapper.service.live.HostLoveLiveService;
import com.yy.lite.bizapiwrapper.service.love.HostLiveApiProvider;
import com.yy.lite.plugin.love.PluginEntryPoint;
import com.yy.router.BaseRouterService;
import com.yy.yylite.plugin.apis.CommonInfoApi;
import com.yy.yylite.plugin.apis.HostCommonInfoApi;
import com.yy.yylite.plugin.apis.HostStatisticApi;
import com.yy.yylite.plugin.apis.HostUnifyConfigApi;
import com.yy.yylite.plugin.apis.PluginApis;
import com.yy.yylite.plugin.apis.StatisticApi;
import com.yy.yylite.plugin.apis.UnifyConfigApi;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part: builds the host stand-ins from stubs/, registers them the way the host app does
 * and hands the plug-in manager to the plug-in. Used by LoveHostExample and the tests.
 */
public class LoveHost {
    /**
     * Robolectric's current Application; it becomes both the registered Context and
     * RuntimeContext's application context.
     */
    public final Application app = RuntimeEnvironment.getApplication();
    public final InMemoryPluginManager pluginManager = new InMemoryPluginManager();
    public final BaseRouterService router = new BaseRouterService();
    public final PluginApis apis = new PluginApis();
    public final HostCommonInfoApi commonInfo = new HostCommonInfoApi();
    public final HostUnifyConfigApi unifyConfig = new HostUnifyConfigApi();
    public final HostStatisticApi statistic = new HostStatisticApi();
    public final HostLiveChannelService channel = new HostLiveChannelService();
    public final HostLoveLiveService love = new HostLoveLiveService();
    public final HostLiveApiProvider liveApi = new HostLiveApiProvider();
    public final HostLoginPluginService login = new HostLoginPluginService();
    public final HostUserService users = new HostUserService();
    public final HostShareService share = new HostShareService();
    public final HostWebService web = new HostWebService();
    public final HostNavigationService navigation = new HostNavigationService();
    public final HostOkHttpService http = new HostOkHttpService();
    public final HostYYLiteOriProtocolService protocol = new HostYYLiteOriProtocolService();
    public final HostJsService js = new HostJsService();
    public final HostMainBottomBarService bottomBar = new HostMainBottomBarService();

    public LoveHost() {
        // Set first, so any host service or plug-in code that reads RuntimeContext already sees
        // the application.
        RuntimeContext.sApplicationContext = app;
        pluginManager.register(Context.class, app);
        pluginManager.register(PluginApis.class, apis);
        pluginManager.register(BaseEnv.class, new BaseEnv());
        apis.register(CommonInfoApi.class, commonInfo);
        apis.register(UnifyConfigApi.class, unifyConfig);
        apis.register(StatisticApi.class, statistic);
        router.setNavigationServiceInBase(navigation);
        router.setUserService(users);
        router.setShareService(share);
        router.setWebService(web);
        router.register("/appbase/OkHttpService", http);
        router.register("/live/LoveLiveController", love);
        router.register("/app/YYLiteOriProtocolService", protocol);
        router.register("/login/LoginPluginService", login);
        router.register("/webservice/JsService", js);
        router.register("/live/LiveChannelService", channel);
        router.register("/app/MainBottomBarService", bottomBar);
        // Fills the LiveData the plug-in reads for the host live API; ChatServiceImpl,
        // CommonServiceImpl and ChannelLoveContainer get null from it and do nothing until this
        // value is set.
        love.getLiveApiProviderLiveData().setValue(liveApi);
    }

    /** Registers the router and initializes the plug-in; the engine starts on the next main-looper turn. */
    public LoveHost initialize() {
        pluginManager.register(BaseRouterService.class, router);
        PluginEntryPoint.INSTANCE.initialize(pluginManager);
        // Without this the engine has not started yet and engine() returns null right after
        // initialize.
        idle();
        return this;
    }

    public FlutterEngine engine() {
        // Null until the plug-in has put an engine under this key, so callers check it before use.
        return FlutterEngineCache.getInstance().get("engine_love_id");
    }

    public static void idle() {
        // Runs every task queued on Robolectric's paused main looper, including Rx work observed
        // on the main thread; callers invoke it after each step whose effect is posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The one initialized host that started() returns; guarded by the class lock.
     */
    private static LoveHost started;

    /** The plug-in keeps its host services for the life of the process: one initialized host per test JVM. */
    public static synchronized LoveHost started() {
        if (started == null) {
            started = new LoveHost().initialize();
        }
        // Refreshed on every call, not only the first, so RuntimeContext points at the application
        // RuntimeEnvironment returns now even when the host itself is reused.
        RuntimeContext.sApplicationContext = RuntimeEnvironment.getApplication();
        return started;
    }
}
