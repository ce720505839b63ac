// Stand-in for FlutterBoost's log facility: its messages go to the sink set with _53_abb.
package com.idlefish.flutterboost;

public class _53_ac {
    public interface LogSink {
        void log(String tag, String msg);
    }

    private static LogSink sink;

    public static void _53_abb(LogSink logSink) {
        sink = logSink;
    }

    static void log(String tag, String msg) {
        if (sink != null) {
            sink.log(tag, msg);
        }
    }
}
