// Stand-in for FlutterBoost's log facility: its messages go to the sink set with setLogSink.
package com.idlefish.flutterboost;

public class BoostLog {
    public interface LogSink {
        void log(String tag, String msg);
    }

    private static LogSink sink;

    public static void setLogSink(LogSink logSink) {
        sink = logSink;
    }

    static void log(String tag, String msg) {
        if (sink != null) {
            sink.log(tag, msg);
        }
    }
}
