/*
 * Maps a month and day to one of twelve zodiac signs, returned as a drawable id, a table index or
 * a Chinese name. Each lookup takes month minus one, adds one when the day is past that month's
 * cutoff day, and reads a 13-entry table at that position, so December dates after the cutoff land
 * on entry 12. The Calendar variants convert the zero-based Calendar.MONTH to 1–12 before
 * delegating.
 */
package com.velviria.almanac.base.util;

import com.velviria.almanac.base.R;

import java.util.Calendar;

public class ConstellationUtils {

    /**
     * 各星座的显示图片
     */
    public static int[] CONSTELLATION_IMAGES = new int[]{
            R.drawable.consellation_code_9,
            R.drawable.consellation_code_10,
            R.drawable.consellation_code_11,
            R.drawable.consellation_code_0,
            R.drawable.consellation_code_1,
            R.drawable.consellation_code_2,
            R.drawable.consellation_code_3,
            R.drawable.consellation_code_4,
            R.drawable.consellation_code_5,
            R.drawable.consellation_code_6,
            R.drawable.consellation_code_7,
            R.drawable.consellation_code_8,
            R.drawable.consellation_code_9,};


    /**
     * The value from getConstellationIndex (0–11, read from CONSTELLATION_INDEX_BY_MONTH) indexes
     * CONSTELLATION_IMAGES; for example, January 10 gives index 9 and so the tenth image.
     */
    public static int getConstellationImage(int m, int d){
        int index = getConstellationIndex(m,d);
        return CONSTELLATION_IMAGES[index];
    }

    public static int getConstellationIndex(int m, int d) {
        try {
            // A day equal to the cutoff still counts as the earlier sign; for example, March 20
            // gives offset 0, while March 25 gives 25 > 20, offset 1, position 3, result 0.
            int offset = (d <= CONSTELLATION_CUTOFF_DAYS[m - 1]) ? 0 : 1;
            int index = m - 1 + offset;
            if (index >= 0) {
                return CONSTELLATION_INDEX_BY_MONTH[index];
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Reached when a lookup throws, e.g. month 0 reads CONSTELLATION_CUTOFF_DAYS[-1], or month
        // 13 with a late day reads position 13; both return CONSTELLATION_INDEX_BY_MONTH[11],
        // which is 8.
        return CONSTELLATION_INDEX_BY_MONTH[11];
    }

    /**
     * 日期对应的星座索引
     */
    public static int getConstellationIndexByDate(Calendar cal) {
        return getConstellationIndex(cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * 日期对应的星座图片
     */
    public static int getConstellationImageByDate(Calendar cal) {
        return getConstellationImage(cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * 各月份对应的星座索引
     */
    public static int[] CONSTELLATION_INDEX_BY_MONTH = {9, 10, 11, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9};

    /**
     * 每月分界日
     */
    public static int[] CONSTELLATION_CUTOFF_DAYS = {19, 18, 20, 19, 20, 21, 22, 22, 22, 23, 22, 21, 19};

    /**
     * 各星座的名字
     */
    public static String[] CONSTELLATION_NAMES = new String[]{"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};

    /**
     * 月*日对应的星座名
     */
    public static String getConstellationName(int m, int d) {
        String name;
        try {
            // Same position rule as getConstellationIndex, but the position indexes the name table
            // directly; December 25 gives position 12, the repeated first name.
            int offset = (d <= CONSTELLATION_CUTOFF_DAYS[m - 1]) ? 0 : 1;
            int index = m - 1 + offset;
            if (index >= 0) {
                name = CONSTELLATION_NAMES[index];
            } else {
                name = CONSTELLATION_NAMES[11];
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // Out-of-range months fall back to entry 11 of the name table instead of throwing.
            name = CONSTELLATION_NAMES[11];
        }
        return name;
    }

    /**
     * 日期对应的星座名
     */
    public static String getConstellationNameByDate(Calendar cal) {
        return getConstellationName(cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
    }
}
