// Stand-in for FlutterBoost's page container view (there is no renderer).
package com.idlefish.flutterboost.containers;

import android.content.Context;
import android.widget.FrameLayout;

public class FlutterSplashView extends FrameLayout {
    public FlutterSplashView(Context context) {
        super(context);
    }
}
