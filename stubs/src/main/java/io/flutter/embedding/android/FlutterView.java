// Stand-in for Flutter's view: an empty layer (there is no renderer) attached to an engine.
package io.flutter.embedding.android;

import android.content.Context;
import android.widget.FrameLayout;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterView extends FrameLayout {
    public enum RenderMode { texture }

    public enum TransparencyMode { transparent }

    private FlutterEngine flutterEngine;

    /**
     * Both modes are ignored, unlike Flutter, which builds its render surface from them.
     */
    public FlutterView(Context context, RenderMode renderMode, TransparencyMode transparencyMode) {
        super(context);
    }

    public void attachToFlutterEngine(FlutterEngine flutterEngine) {
        this.flutterEngine = flutterEngine;
    }

    /** Null when not attached. */
    public FlutterEngine getAttachedFlutterEngine() {
        return flutterEngine;
    }

    public void detachFromFlutterEngine() {
        flutterEngine = null;
    }
}
