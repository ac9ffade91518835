/*
 * Builds labels for widgets and notifications: the two almanac strings come from resources and are
 * turned to traditional characters on request, and the short weekday names are reordered so the
 * week opens on a chosen day.
 */
package app.util3;

import android.content.Context;

import com.velviria.almanac.base.R;

import oms.mmc.util.ChineseConverter;

/**
 * 小组件与通知栏上的宜忌标题、星期标题
 */
public class JiYiUtils {

    /** @param languageType 0 简体，1 繁体（见 AppConfig.getSavedLanguageType） */
    public static String getYiText(Context context, int languageType) {
        return inLanguage(context.getString(R.string.almanac_huangli_yi), languageType);
    }

    public static String getJiText(Context context, int languageType) {
        return inLanguage(context.getString(R.string.almanac_huangli_ji), languageType);
    }

    private static String inLanguage(String text, int languageType) {
        // Only languageType 1 converts; every other value, not just 0, returns the resource text
        // unchanged.
        return languageType == 1 ? ChineseConverter.toTraditional(text) : text;
    }

    /**
     * 七天的星期简称，从 weekStart（Calendar.SUNDAY 为 1 … SATURDAY 为 7）那天排起
     */
    public static String[] getWeekDays(Context context, int weekStart) {
        String[] names = context.getResources().getStringArray(R.array.alc_week_short);
        String[] days = new String[7];
        for (int i = 0; i < 7; i++) {
            // names[0] must be the Sunday entry to match Calendar numbering; weekStart 2 gives
            // names[1..6] then names[0], and weekStart 0 would index -1.
            days[i] = names[(weekStart - 1 + i) % 7];
        }
        return days;
    }
}
