// Stand-in for Flutter's plugin interface and its engine binding.
package io.flutter.embedding.engine.plugins;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;

public interface FlutterPlugin {
    void onAttachedToEngine(FlutterPluginBinding binding);

    void onDetachedFromEngine(FlutterPluginBinding binding);

    /**
     * Lacks the application context and platform-view registry that Flutter's binding offers.
     */
    class FlutterPluginBinding {
        private final FlutterEngine flutterEngine;

        public FlutterPluginBinding(FlutterEngine flutterEngine) {
            this.flutterEngine = flutterEngine;
        }

        public FlutterEngine getFlutterEngine() {
            return flutterEngine;
        }

        public BinaryMessenger getBinaryMessenger() {
            return flutterEngine.getDartExecutor();
        }
    }
}
