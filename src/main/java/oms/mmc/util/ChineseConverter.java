/*
 * Converts Chinese text between simplified and traditional script with ICU Transliterators that
 * are created on first use and kept for the process; convert is the simplified direction.
 */
package oms.mmc.util;

import android.icu.text.Transliterator;

/**
 * 简繁转换（平台 ICU 的 Hans/Hant 转写）；null 原样返回
 */
public class ChineseConverter {

    private static Transliterator toSimplified;
    private static Transliterator toTraditional;

    /**
     * synchronized guards both the lazy creation and the use of the shared Transliterator against
     * concurrent callers.
     */
    public static synchronized String toSimplified(String text) {
        if (text == null) return null;
        if (toSimplified == null) toSimplified = Transliterator.getInstance("Hant-Hans");
        return toSimplified.transliterate(text);
    }

    public static synchronized String toTraditional(String text) {
        if (text == null) return null;
        if (toTraditional == null) toTraditional = Transliterator.getInstance("Hans-Hant");
        return toTraditional.transliterate(text);
    }

    /** 转为简体显示 */
    public static String convert(String text) {
        return toSimplified(text);
    }
}
