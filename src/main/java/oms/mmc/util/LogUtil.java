/*
 * Static logger whose output methods all end in a few workers. The info, debug and warn forms
 * print to logcat only while debug is true, and every error form also goes to writeFile. File
 * output needs both setWriteToFile(true) and a non-null setLogDir; until both are set, errors are
 * only printed, and only in debug.
 */
package oms.mmc.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日志工具：debug 时打印到 logcat；开启写文件后，错误日志另写到 logDir 下，待下次启动时上报。
 * The four flags are the same switch under the names the callers read; setDebug sets them all.
 */
public class LogUtil {

    /**
     * The methods here read only debug; assigning one of the other three directly changes no
     * logging, so switch through setDebug.
     */
    public static boolean debug = false;
    public static boolean DEBUG = false;
    public static boolean isDebug = false;
    public static boolean enabled = false;

    /**
     * This default tag serves the forms that take none, and setTag replaces it for all later
     * calls.
     */
    private static String tag = "LogUtil";
    private static boolean writeToFile = false;
    private static String logDir;

    public static void setDebug(boolean isDebug) {
        debug = DEBUG = LogUtil.isDebug = enabled = isDebug;
    }

    public static void setTag(String defaultTag) {
        tag = defaultTag;
    }

    public static void setWriteToFile(boolean write) {
        writeToFile = write;
    }

    public static void setLogDir(String dir) {
        logDir = dir;
    }

    public static String getLogDir() {
        return logDir;
    }

    /**
     * 错误上报的公共头：应用版本、系统版本与机型。
     */
    public static String getReportHeader(Context context) {
        StringBuilder sb = new StringBuilder();
        try {
            // Flags 0 suffice for versionName and versionCode; a failed lookup skips just those
            // two lines.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            sb.append("versionName=").append(info.versionName).append('\n');
            sb.append("versionCode=").append(info.versionCode).append('\n');
        } catch (Exception ignored) {
        }
        sb.append("android=").append(Build.VERSION.RELEASE).append(" (").append(Build.VERSION.SDK_INT).append(")\n");
        sb.append("model=").append(Build.MANUFACTURER).append(' ').append(Build.MODEL).append('\n');
        return sb.toString();
    }

    public static void log(String msg) {
        log(tag, msg);
    }

    public static void log(String tag, String msg) {
        // String.valueOf turns a null message into the text "null" instead of passing null to Log.
        if (debug) Log.i(tag, String.valueOf(msg));
    }

    public static void logMessage(String msg) {
        log(tag, msg);
    }

    public static void info(String tag, String msg) {
        if (debug) Log.i(tag, String.valueOf(msg));
    }

    public static void debug(String msg) {
        debug(tag, msg);
    }

    public static void debug(String tag, String msg) {
        if (debug) Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        if (debug) Log.d(tag, String.valueOf(msg));
    }

    public static void d(String msg, Throwable e) {
        if (debug) Log.d(tag, String.valueOf(msg), e);
    }

    public static void warn(String msg) {
        warn(tag, msg);
    }

    public static void warn(String tag, String msg) {
        if (debug) Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, Throwable e) {
        // The throwable's toString becomes the message, and its stack trace follows.
        error(tag, String.valueOf(e), e);
    }

    public static void error(String msg) {
        error(tag, msg, null);
    }

    public static void error(String msg, Throwable e) {
        error(tag, msg, e);
    }

    public static void error(String tag, String msg) {
        error(tag, msg, null);
    }

    public static void error(String tag, String msg, Throwable e) {
        if (debug) Log.e(tag, String.valueOf(msg), e);
        // This writes to file even when debug is false; writeFile itself checks the file switches.
        writeFile(tag, msg, e);
    }

    public static void logError(String msg, Throwable e) {
        error(tag, msg, e);
    }

    public static void logError(String tag, String msg, Throwable e) {
        error(tag, msg, e);
    }

    public static void logException(String msg, Throwable e) {
        error(tag, msg, e);
    }

    public static void logException(String tag, String msg, Throwable e) {
        error(tag, msg, e);
    }

    /** 每天一个文件，追加写入。 */
    private static synchronized void writeFile(String tag, String msg, Throwable e) {
        // Returns quietly unless writing is on and a directory is set; the directory itself is not
        // created here.
        if (!writeToFile || logDir == null) return;
        Date now = new Date();
        // One file per day, named yyyy-MM-dd.log and opened for appending; Locale.US keeps ASCII
        // digits whatever the device language.
        File file = new File(logDir, new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now) + ".log");
        try (FileWriter writer = new FileWriter(file, true)) {
            // Each entry line holds the time to milliseconds, the tag, a colon and the message;
            // synchronized keeps entries from different threads from interleaving.
            writer.write(new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now) + " " + tag + ": " + msg + "\n");
            if (e != null) {
                StringWriter sw = new StringWriter();
                // When a throwable is given, its full stack trace follows the entry line.
                e.printStackTrace(new PrintWriter(sw));
                writer.write(sw.toString());
            }
        } catch (Exception ignored) {
        }
    }
}
