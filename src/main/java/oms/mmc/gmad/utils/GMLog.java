/*
 * Gives static logging entry points with debug, warn, info, error and verbose levels. The tagged
 * forms have empty bodies, so no level writes anything whatever isDebug holds. The untagged forms
 * pass the default TAG on to them.
 */
package oms.mmc.gmad.utils;

public class GMLog {
    private static String TAG = "GMLog";
    public static boolean isDebug;

    public static void d(String tag, String msg) {
    }

    public static void w(String tag, String msg) {
    }

    public static void i(String tag, String msg) {
    }

    public static void e(String tag, String msg) {
    }

    public static void v(String tag, String msg) {
    }

    public static void d(String msg) {
        GMLog.d(TAG, msg);
    }

    public static void w(String msg) {
        GMLog.w(TAG, msg);
    }

    public static void i(String msg) {
        GMLog.i(TAG, msg);
    }

    public static void e(String msg) {
        GMLog.e(TAG, msg);
    }

    public static void v(String msg) {
        GMLog.v(TAG, msg);
    }
}
