/*
 * Keeps typefaces loaded from assets in a static map keyed by asset name and created on the first
 * load, so views can reuse one instance per font.
 */
package com.velviria.almanac.util.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.ArrayMap;

import java.util.Map;

/**
 * 本类作用：
 * 1.管理引去装载的字体；
 * 2.用Map类型存储，避免字体被重复装载；
 * 3.是一个工具类
 */
public class TypefaceCache {
    private static Map<String, Typeface> typefaceCache = null;

    /**
     * 请你保证，你要装载的字体，是没有在Map集合中的
     */
    public static Typeface loadTypeface(Context context, String fontName) {
        if (typefaceCache == null) {
            typefaceCache = new ArrayMap<>();
        }

        // Always loads again and replaces any entry with the same name, so callers check
        // getCachedTypeface first.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), fontName);
        typefaceCache.put(fontName, tf);

        return tf;
    }

    /**
     * 缓存的管理
     */
    public static Typeface getCachedTypeface(String fontName) {
        if (typefaceCache == null) {
            return null;
        } else {
            return typefaceCache.get(fontName);
        }
    }
}
