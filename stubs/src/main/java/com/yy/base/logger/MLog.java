// Stand-in for the host app's logger: prints formatted lines to stdout.
package com.yy.base.logger;

import java.util.IllegalFormatException;

public class MLog {

    /** This stand-in prints every level, debug included. */
    public static boolean isLogLevelAboveDebug() {
        return true;
    }

    public static void verbose(Object tag, String format, Object... args) {
        print("V", tag, format, args);
    }

    public static void debug(Object tag, String format, Object... args) {
        print("D", tag, format, args);
    }

    public static void info(Object tag, String format, Object... args) {
        print("I", tag, format, args);
    }

    public static void warn(Object tag, String format, Object... args) {
        print("W", tag, format, args);
    }

    public static void error(Object tag, String format, Object... args) {
        print("E", tag, format, args);
    }

    public static void error(Object tag, String message, Throwable t) {
        print("E", tag, message);
        t.printStackTrace(System.out);
    }

    public static void error(Object tag, Throwable t) {
        error(tag, String.valueOf(t), t);
    }

    private static void print(String level, Object tag, String format, Object... args) {
        String message = format;
        if (format != null && args != null && args.length > 0) {
            try {
                message = String.format(format, args);
            } catch (IllegalFormatException e) {
                message = format + " " + java.util.Arrays.toString(args);
            }
        }
        // A non-String tag (the caller itself) is shown by its class name, as the host does.
        String name = tag == null || tag instanceof String ? String.valueOf(tag) : tag.getClass().getSimpleName();
        System.out.println(level + "/" + name + ": " + message);
    }
}
