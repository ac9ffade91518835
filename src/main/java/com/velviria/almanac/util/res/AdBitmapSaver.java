/*
 * Saves ad bitmaps as full-quality PNGs named by key in the cache directory, and decodes resources
 * with power-of-two subsampling before scaling them to an exact size.
 */
package com.velviria.almanac.util.res;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

import oms.mmc.util.StringUtils;

/**
 * 广告图片：按广告 key 存到缓存目录（HomeAdData.getImagePath 读的 <cache>/<key>.png），以及按尺寸解码的图标
 */
public class AdBitmapSaver {

    public static boolean save(Context context, Bitmap bitmap, String key) {
        File file = new File(CacheDirUtils.getCacheDirectory(context), key + ".png");
        return StringUtils.saveBitmap(bitmap, file, Bitmap.CompressFormat.PNG, 100);
    }

    /**
     * 先按 2 的倍数缩小解码，再缩放到给定的宽高
     */
    public static Bitmap decodeScaledBitmap(Resources res, int resId, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass only fills outWidth and outHeight and loads no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        int sampleSize = 1;
        // Doubles while the next halving still leaves both sides at or above the target; a
        // 1000x800 source with a 200x150 target stops at 4, which decodes about 250x200.
        while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeResource(res, resId, options);
        // Null when the decode fails.
        return bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
