/*
 * Stand-in for Tencent Mars xlog's Log (com.tencent.mars.xlog.Log), which no registry serves and
 * whose real form writes through a native library. It prints through android.util.Log instead.
 * The app calls it as (tag, where, message...): a format with '%' gets the arguments applied,
 * any other format is printed followed by the arguments.
 */
package com.tencent.mars.xlog;

public class Log {

    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;
    public static final int LEVEL_FATAL = 5;
    public static final int LEVEL_NONE = 6;

    /** Whether anything reaches android.util.Log at all. */
    public static boolean isPrint = true;

    private static volatile int level = LEVEL_VERBOSE;

    public static void setLevel(int newLevel, boolean jni) {
        level = newLevel;
    }

    public static int getLogLevel() {
        return level;
    }

    /** Nothing is buffered, so there is nothing to flush. */
    public static void appenderFlush(boolean isSync) {
    }

    public static void appenderClose() {
    }

    public static void v(String tag, String format, Object... args) {
        print(LEVEL_VERBOSE, android.util.Log.VERBOSE, tag, format, args);
    }

    public static void d(String tag, String format, Object... args) {
        print(LEVEL_DEBUG, android.util.Log.DEBUG, tag, format, args);
    }

    public static void i(String tag, String format, Object... args) {
        print(LEVEL_INFO, android.util.Log.INFO, tag, format, args);
    }

    public static void w(String tag, String format, Object... args) {
        print(LEVEL_WARNING, android.util.Log.WARN, tag, format, args);
    }

    public static void e(String tag, String format, Object... args) {
        print(LEVEL_ERROR, android.util.Log.ERROR, tag, format, args);
    }

    public static void printErrStackTrace(String tag, Throwable tr, String format, Object... args) {
        if (!isPrint || level > LEVEL_ERROR) {
            return;
        }
        android.util.Log.e(tag, message(format, args), tr);
    }

    private static void print(int xlogLevel, int priority, String tag, String format, Object... args) {
        if (!isPrint || level > xlogLevel) {
            return;
        }
        android.util.Log.println(priority, tag == null ? "" : tag, message(format, args));
    }

    static String message(String format, Object... args) {
        String text = format == null ? "null" : format;
        if (args == null || args.length == 0) {
            return text;
        }
        if (text.indexOf('%') >= 0) {
            try {
                return String.format(text, args);
            } catch (java.util.IllegalFormatException ignored) {
                // falls through to plain joining
            }
        }
        StringBuilder sb = new StringBuilder(text);
        for (Object arg : args) {
            sb.append(' ').append(arg);
        }
        return sb.toString();
    }
}
