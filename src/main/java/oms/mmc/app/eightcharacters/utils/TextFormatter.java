/*
 * Joins lists from a chart result into display text, with 、 between short items and a line break
 * between analysis entries.
 */
package oms.mmc.app.eightcharacters.utils;

import android.text.TextUtils;

import java.util.List;

/**
 * 把排盘结果里的列表排成一段文字；列表为 null 时为空文字。
 */
public class TextFormatter {

    /** 生肖，如“鼠、龙、猴” */
    public static String formatShengXiao(List<String> shengXiao) {
        return join("、", shengXiao);
    }

    /** 年份，如“2025、2027” */
    public static String formatYears(List<String> years) {
        return join("、", years);
    }

    /** 分析，每条一段 */
    public static String formatAnalysis(List<String> analysis) {
        return join("\n", analysis);
    }

    private static String join(String separator, List<String> items) {
        // A null list gives an empty string, and so does an empty list.
        return items == null ? "" : TextUtils.join(separator, items);
    }
}
