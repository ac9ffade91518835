/*
 * Supplies display text for twelve solar terms. getJieName reads a name from a string-array
 * resource. getJieDateText computes one year's term dates through SolarTerms and formats the
 * chosen one as month and day.
 */
package oms.mmc.app.eightcharacters.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.numerology.SolarTerms;

public class JieQiUtils {

    /**
     * index must lie within the resource array, otherwise an ArrayIndexOutOfBoundsException is
     * thrown.
     */
    public static String getJieName(Context context, int index) {
        return context.getResources().getStringArray(R.array.oms_mmc_12_jie)[index];
    }

    /**
     * Builds all twelve dates on every call, though only texts[jie] is returned; a jie outside
     * 0–11 throws.
     */
    public static String getJieDateText(int year, int jie) {
        List<Calendar> jieDates = new ArrayList<Calendar>();
        // The loop variable is passed as the SolarTerms index; only the even values 2 through 22
        // add a date, giving eleven entries in ascending index order.
        for(int hour=2; hour<24; hour++) {
            if(hour == 2) jieDates.add(SolarTerms.getSolarTermDate(year, hour));
            if(hour == 4) jieDates.add(SolarTerms.getSolarTermDate(year, hour));
            if(hour == 6) jieDates.add(SolarTerms.getSolarTermDate(year, hour));
            if(hour == 8) jieDates.add(SolarTerms.getSolarTermDate(year, hour));
            if(hour == 10) jieDates.add(SolarTerms.getSolarTermDate(year, hour));
            if(hour == 12) jieDates.add(SolarTerms.getSolarTermDate(year, hour));
            if(hour == 14) jieDates.add(SolarTerms.getSolarTermDate(year, hour));
            if(hour == 16) jieDates.add(SolarTerms.getSolarTermDate(year, hour));
            if(hour == 18) jieDates.add(SolarTerms.getSolarTermDate(year, hour));
            if(hour == 20) jieDates.add(SolarTerms.getSolarTermDate(year, hour));
            if(hour == 22) jieDates.add(SolarTerms.getSolarTermDate(year, hour));
        }
        // Index 0 of the following year is appended as the twelfth entry.
        jieDates.add(SolarTerms.getSolarTermDate(year + 1, 0));
        String[] texts = new String[jieDates.size()];
        for(int i=0; i<jieDates.size(); i++) {
            String text = "";
            // Calendar.MONTH is zero-based, hence the +1; a date with MONTH 2 and DATE 6 yields
            // 3月6日.
            text = jieDates.get(i).get(Calendar.MONTH) + 1 + "月";
            text += jieDates.get(i).get(Calendar.DATE) + "日";
            texts[i] = text;
        }

        return texts[jie];
    }

}
