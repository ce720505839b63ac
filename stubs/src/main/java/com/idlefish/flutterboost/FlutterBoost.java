// Stand-in for FlutterBoost: init starts the engine through the configured provider, between the listener's two callbacks.
package com.idlefish.flutterboost;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.idlefish.flutterboost.interfaces.INativeRouter;

import io.flutter.embedding.android.FlutterEngineProvider;
import io.flutter.embedding.android.FlutterView;

public class FlutterBoost {
    private static final FlutterBoost instance = new FlutterBoost();

    public static FlutterBoost instance() {
        return instance;
    }

    /** The engine starts on the main thread once the caller of init has finished its turn. */
    public void init(Platform platform) {
        BoostLog.log("FlutterBoost", "init debug:" + platform.isDebug + " renderMode:" + platform.renderMode
                + " whenEngineStart:" + platform.whenEngineStart);
        new Handler(Looper.getMainLooper()).post(() -> {
            platform.listener.beforeCreateEngine();
            platform.engineProvider.provideFlutterEngine(platform.application);
            platform.listener.onEngineCreated();
        });
    }

    public interface BoostLifecycleListener {
        void beforeCreateEngine();

        void onEngineCreated();
    }

    /** The built configuration. */
    public static class Platform {
        Application application;
        boolean isDebug;
        FlutterView.RenderMode renderMode;
        int whenEngineStart;
        BoostLifecycleListener listener;
        FlutterEngineProvider engineProvider;
    }

    /** Configuration builder. */
    public static class ConfigBuilder {
        /** Start the engine right after init (the only start mode of this stand-in). */
        public static final int IMMEDIATELY = 0;

        private final Platform platform = new Platform();

        /** The stand-in opens no pages, so the router is not kept. */
        public ConfigBuilder(Application application, INativeRouter router) {
            platform.application = application;
        }

        public ConfigBuilder isDebug(boolean isDebug) {
            platform.isDebug = isDebug;
            return this;
        }

        public ConfigBuilder renderMode(FlutterView.RenderMode renderMode) {
            platform.renderMode = renderMode;
            return this;
        }

        public ConfigBuilder whenEngineStart(int whenEngineStart) {
            platform.whenEngineStart = whenEngineStart;
            return this;
        }

        public ConfigBuilder lifecycleListener(BoostLifecycleListener listener) {
            platform.listener = listener;
            return this;
        }

        public ConfigBuilder flutterEngineProvider(FlutterEngineProvider engineProvider) {
            platform.engineProvider = engineProvider;
            return this;
        }

        public Platform build() {
            return platform;
        }
    }
}
