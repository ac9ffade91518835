/*
 * Returns the stem and branch of the last dayun whose start age the current calendar-year age has
 * reached.
 */
package oms.mmc.app.eightcharacters.utils;

import android.content.Context;

import com.velviria.alg.lunar.Lunar;

import java.util.Calendar;

import oms.mmc.numerology.DaYun;

/**
 * 命主今年所行的大运。
 */
public class DaYunUtils {

    /** 今年所行大运的 {天干, 地支}，顺逆按当前命主的性别；起运之前为月柱 */
    public static int[] getGanZhi(Context context, Lunar lunar) {
        DaYun dayun = new DaYun(lunar, PayManager.getCurrentPerson(context).getGender());
        int age = Calendar.getInstance().get(Calendar.YEAR) - lunar.getSolarYear();
        int[] ages = dayun.getDayunStartAges();
        int cyclical = lunar.getCyclicalMonth();
        // For example, start ages {3, 13, 23} with age 15 pick entry 1; age 2 keeps the month
        // pillar.
        for (int i = 0; i < ages.length && ages[i] <= age; i++) {
            cyclical = dayun.getDayunCyclicals()[i];
        }
        return new int[]{Lunar.getTianGanIndex(cyclical), Lunar.getDiZhiIndex(cyclical)};
    }
}
