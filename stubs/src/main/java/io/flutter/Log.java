// Stand-in for Flutter's log wrapper: android.util.Log below a settable level.
package io.flutter;

public final class Log {
    private static int logLevel = android.util.Log.INFO;

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static void w(String tag, String message) {
        if (logLevel <= android.util.Log.WARN) {
            android.util.Log.w(tag, message);
        }
    }
}
