// Stand-in for the host app's runtime context holder; the host sets these fields at start-up.
package com.yy.base.env;

import android.content.Context;

public class RuntimeContext {
    public static Context sApplicationContext;
    public static boolean sIsDebuggable;
}
