// Stand-in for Flutter's lifecycle adapter: the bound activity's androidx Lifecycle.
package io.flutter.embedding.engine.plugins.lifecycle;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

public class FlutterLifecycleAdapter {
    /** Null when the activity has no androidx Lifecycle. */
    public static Lifecycle getActivityLifecycle(ActivityPluginBinding activityPluginBinding) {
        Activity activity = activityPluginBinding.getActivity();
        return activity instanceof LifecycleOwner ? ((LifecycleOwner) activity).getLifecycle() : null;
    }
}
