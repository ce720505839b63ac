// Stand-in for the host app's task executor: main-thread work goes through a main-looper Handler.
package com.yy.base.taskexecutor;

import android.os.Handler;
import android.os.Looper;

public class YYTaskExecutor {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void removeRunnableFromMainThread(Runnable runnable) {
        MAIN.removeCallbacks(runnable);
    }
}
