/*
 * Formats and writes debug and info messages to the Android log, doing nothing unless the static
 * enabled flag is set. Every public entry point funnels into print, which prefixes a global tag
 * and an object tag and uses a caller description taken from the stack as the log tag.
 */
package app.tracking2;

import android.text.TextUtils;
import android.util.Log;

public class Logger {
    private static String TAG = "数据中心";
    public static boolean enabled = false;

    static public void debug(Object object, String message) {
        debug(object, message, null);
    }

    public static void debug(Object object, String message, Throwable error) {
        print(Log.DEBUG, object, message, error);
    }
    public static void debugWithCaller(String message) {
        if (!enabled) {
            return;
        }
        debug(callerTag(), message, null);
    }

    static private String callerTag() {
        StringBuilder builder = new StringBuilder();
        try {
            // Takes the frame at fixed depth 6, so which caller gets named depends on how many
            // wrapper methods lie between it and here; a frame Foo.onCreate(Foo.java:42) yields
            // "Foo.onCreate(Foo.java:42)" from the file name up to the dot, the method name and
            // the parenthesised part. Failures leave a partial or empty tag.
            StackTraceElement element = Thread.currentThread().getStackTrace()[6];
            String description = element.toString();
            String fileName = element.getFileName();

            builder.append(fileName.substring(0, fileName.lastIndexOf(".") + 1));
            builder.append(element.getMethodName());
            builder.append(description.substring(description.lastIndexOf("(")));
        } catch (Exception e) {

        }
        return builder.toString();
    }

    public static void setTag(String tag) {
        TAG = tag;
    }

    public static void setDebug(boolean debug) {
        enabled = debug;
    }

    public static void log(String message) {
        debug("", message, null);
    }

    public static void log(Object object, String message) {
        debug(object, message, null);
    }

    public static void d(String message) {
        log(message);
    }

    public static void d(Object object, String message) {
        log(object, message);
    }

    public static void logInfo(Object object, String message) {
        info(object, message, null);
    }

    public static void info(Object object, String message) {
        info(object, message, null);
    }

    public static void info(Object object, String message, Throwable error) {
        print(Log.INFO, object, message, error);
    }

    private static void print(int level, Object object, String message, Throwable error) {
        // String.valueOf turns null into "null", which is then shown as "[null]"; the empty string
        // from log(message) adds no object segment.
        String objectTag = String.valueOf(object);
        if (!enabled) {
            return;
        }
        String callerTag = callerTag();
        StringBuilder builder = new StringBuilder();
        builder.append("[").append(TAG).append("]");

        if (!TextUtils.isEmpty(objectTag)) {
            // An object tag already containing a bracket is appended unwrapped.
            if (objectTag.contains("[")) {
                builder.append(objectTag);
            } else {
                builder.append("[").append(objectTag).append("]");
            }
        }
        builder.append(message).append("\n");
        if (error != null) {
            builder.append(Log.getStackTraceString(error));
        }
        Log.println(level, callerTag, builder.toString());
    }
}
