// Stand-in for the Flutter engine: no Dart VM, an in-process messenger, a plugin registry and a platform-view registry.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.Log;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.plugin.platform.PlatformViewsController;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    private final PluginRegistry plugins = new PluginRegistry(this);
    private final PlatformViewsController platformViewsController = new PlatformViewsController();

    public FlutterEngine(Context context, String[] dartVmArgs) {
        // As Flutter's engine does: the app's generated registrant adds its plugins, if it is there.
        try {
            Class.forName("io.flutter.plugins.GeneratedPluginRegistrant")
                    .getMethod("registerWith", FlutterEngine.class)
                    .invoke(null, this);
        } catch (Exception e) {
            Log.w("FlutterEngine", "GeneratedPluginRegistrant not registered: " + e);
        }
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public PluginRegistry getPlugins() {
        return plugins;
    }

    /** As in Flutter, the plugin registry is also the surface that binds plugins to an activity. */
    public PluginRegistry getActivityControlSurface() {
        return plugins;
    }

    public PlatformViewsController getPlatformViewsController() {
        return platformViewsController;
    }

    public void destroy() {
        // Only detaches plugins from the engine, while Flutter's destroy first detaches
        // ActivityAware plugins from any bound activity and releases the native engine.
        plugins.removeAll();
    }
}
