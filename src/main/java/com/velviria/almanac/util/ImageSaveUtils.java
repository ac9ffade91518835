/*
 * Saves a bitmap as a PNG into the shared Pictures collection and returns its Uri, or null when an
 * I/O step fails. saveBitmap picks the path by API level. From Android 10 on it inserts a pending
 * MediaStore entry, writes the image and then clears the pending flag. On older releases it writes
 * a file directly into the public Pictures directory and asks the media scanner to index it. It
 * also exposes the current wallpaper drawable.
 */
package com.velviria.almanac.util;

import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageSaveUtils {

    /**
     * 获取壁纸
     */
    public static Drawable getWallpaper(Context context) {
        WallpaperManager manager = WallpaperManager.getInstance(context);
        return manager.getDrawable();

    }

    /**
     * 保存图片到公共图片目录
     */
    public static Uri saveBitmapToPictures(Context context, Bitmap bitmap, String fileName) {
        // The extension is always appended, so "day" becomes "day.png" and a caller passing
        // "day.png" gets "day.png.png".
        fileName += ".png";
        OutputStream fos = null;
        //android10以下
        try {
                // saveBitmap uses this direct filesystem path only below Android 10.
                File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

                //判断文件夹是否存在，如果不存在就创建，否则不创建
                if (!directory.exists()) {
                    // If the directory cannot be created, opening the stream below throws an
                    // IOException and the method returns null.
                    directory.mkdirs();
                }
                //将要保存图片的路径
                File file = new File(directory, fileName);
                fos = new FileOutputStream(file);
                // The quality value of 100 is ignored by the PNG encoder, which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);

                //扫描文件，通知刷新图库的显示
                MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null,
                        ImageSaveUtils::onScanCompleted
                );
                // The file Uri is returned immediately; the media scan runs asynchronously and its
                // callback does nothing.
                return Uri.fromFile(file);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed on both success and failure, including after the return above
            // has been chosen.
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     *  通过MediaStore保存到外部公有目录
     *  适配 安卓10
     */
    public static Uri saveBitmapToMediaStore(Context context, Bitmap bitmap, String fileName) {
        fileName += ".png";
        //设置文件参数到ContentValues中
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        //执行insert操作，向系统文件夹中添加文件
        ContentResolver resolver = context.getContentResolver();
        // RELATIVE_PATH places the entry under Pictures, and IS_PENDING set to 1 keeps it hidden
        // from other apps until the bytes are written.
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        values.put(MediaStore.Images.Media.IS_PENDING, 1);
        // If the insert yields no Uri, nothing is written and the method falls through to return
        // null.
        Uri uri = resolver.insert(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), values);
        if (uri != null) {
            OutputStream fos = null;
            try {
                fos = resolver.openOutputStream(uri);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                // The same values are reused with the pending flag cleared, so the update
                // publishes the finished image.
                values.put(MediaStore.Images.Media.IS_PENDING, 0);
                resolver.update(uri, values, null, null);
                return uri;
            } catch (IOException e) {
                e.printStackTrace();
                // On a write failure the half-written pending entry is deleted so no empty
                // placeholder stays in the collection.
                resolver.delete(uri, null, null);
            } finally {
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * 保存图片统一入口
     */
    public static Uri saveBitmap(Context context, Bitmap bitmap, String fileName) {

        // android 10 以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The MediaStore path is taken only on Q and later, because the RELATIVE_PATH and
            // IS_PENDING columns exist from Android 10.
            return saveBitmapToMediaStore(context, bitmap, fileName);
        } else {
            return saveBitmapToPictures(context, bitmap, fileName);
        }
    }

    /**
     * Scan completion callback; it ignores the path and Uri the scanner reports.
     */
    private static void onScanCompleted(String path, Uri uri) {

    }
}
