// Stand-in for Flutter's binding of a plugin to the activity that shows the engine.
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;

/**
 * Has only getActivity, while Flutter's binding also hands out the lifecycle and result listeners.
 */
public interface ActivityPluginBinding {
    Activity getActivity();
}
