/*
 * Resolves cache and share directories: getCacheDirectory prefers the app's external cache and
 * falls back to the internal cache when that is null, and getShareDirectory returns a
 * share_huangli folder at the external storage root, creating it when absent.
 */
package com.velviria.almanac.util.res;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 取缓存文件夹
 *
 */
public class CacheDirUtils {
    private static boolean isExternalStorageUsable() {
        // Returns true in every case, so getExternalCacheDirectory always takes its first branch.
        return true;
    }

    /**
     * The directory file. SD卡路径 /Android/data/<application package>/cache
     * @return cache directory file.
     */
    public static File getCacheDirectory(Context context) {
        File appCacheDir = getExternalCacheDirectory(context);
        // getExternalCacheDir returns null when external storage is unavailable, hence the
        // internal fallback.
        if (appCacheDir == null)
            appCacheDir = context.getCacheDir();// data/
        return appCacheDir;
    }

    public static File getExternalCacheDirectory(Context context) {
        if (isExternalStorageUsable()) {
            return context.getExternalCacheDir();
        }
        String cacheDirPath = "/Android/data/" + context.getPackageName() + "/cache/";
        return new File(Environment.getExternalStorageDirectory().getPath() + cacheDirPath);
    }

    public static File getShareDirectory() {
        final File localDirectory = new File(Environment.getExternalStorageDirectory() + File.separator + "share_huangli" + File.separator);
        if (!localDirectory.exists()) {
            localDirectory.mkdirs();
        }
        return localDirectory;
    }
}
