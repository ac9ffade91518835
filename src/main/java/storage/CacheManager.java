/*
 * Both methods walk the internal and external cache directories recursively. getCacheSize adds up
 * file lengths, and clearCache deletes everything beneath each directory but keeps the directories
 * themselves.
 */
package storage;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 应用缓存目录（内部与外部 cache）的大小与清除
 */
public class CacheManager {

    /** 缓存大小，以 MB 计，保留一位小数，如 "1.5MB" */
    public static String getCacheSize(Context context) {
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        // E.g. 1,572,864 bytes gives "1.5MB"; Locale.US keeps the decimal separator a dot.
        return String.format(Locale.US, "%.1fMB", size / 1024f / 1024f);
    }

    public static void clearCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        // An external cache directory that is null or missing counts as zero.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteContents(child);
            // A directory is emptied first because File.delete fails on a non-empty one; a failed
            // delete is passed over without notice.
            child.delete();
        }
    }
}
