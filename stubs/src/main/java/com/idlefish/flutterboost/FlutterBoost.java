// Stand-in for FlutterBoost: init starts the engine through the configured provider, between the listener's two callbacks.
package com.idlefish.flutterboost;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.idlefish.flutterboost.a._53_az;

import io.flutter.embedding.android.FlutterEngineProvider;
import io.flutter.embedding.android.FlutterView;

public class FlutterBoost {
    private static final FlutterBoost instance = new FlutterBoost();

    public static FlutterBoost instance() {
        return instance;
    }

    /** The engine starts on the main thread once the caller of init has finished its turn. */
    public void init(Platform platform) {
        _53_ac.log("FlutterBoost", "init debug:" + platform.isDebug + " renderMode:" + platform.renderMode
                + " whenEngineStart:" + platform.whenEngineStart);
        new Handler(Looper.getMainLooper()).post(() -> {
            platform.listener.beforeCreateEngine();
            platform.engineProvider.provideFlutterEngine(platform.application);
            platform.listener.onEngineCreated();
        });
    }

    public interface _53_ae {
        void beforeCreateEngine();

        void onEngineCreated();
    }

    /** The built configuration. */
    public static class Platform {
        Application application;
        boolean isDebug;
        FlutterView.RenderMode renderMode;
        int whenEngineStart;
        _53_ae listener;
        FlutterEngineProvider engineProvider;
    }

    /** Configuration builder. */
    public static class _53_af {
        /** Start the engine right after init (the only start mode of this stand-in). */
        public static final int _53_abx = 0;

        private final Platform platform = new Platform();

        /** The stand-in opens no pages, so the router is not kept. */
        public _53_af(Application application, _53_az router) {
            platform.application = application;
        }

        public _53_af _53_acb(boolean isDebug) {
            platform.isDebug = isDebug;
            return this;
        }

        public _53_af _53_aca(FlutterView.RenderMode renderMode) {
            platform.renderMode = renderMode;
            return this;
        }

        public _53_af _53_acc(int whenEngineStart) {
            platform.whenEngineStart = whenEngineStart;
            return this;
        }

        public _53_af _53_acd(_53_ae listener) {
            platform.listener = listener;
            return this;
        }

        public _53_af _53_ace(FlutterEngineProvider engineProvider) {
            platform.engineProvider = engineProvider;
            return this;
        }

        public Platform _53_acf() {
            return platform;
        }
    }
}
