/*
 * Supplies a year and its neighbours: the year starts as the current calendar year and every
 * getInstance call overwrites it with the online parameter current_show_main_year when that parses
 * as an integer.
 */
package app.year;

import android.text.TextUtils;

import app.sdk.OnlineParams;

import java.util.Calendar;

public class ShowYear {
    private static ShowYear req = null;
    private static int year = Calendar.getInstance().get(Calendar.YEAR);

    private ShowYear() {
    }

    /***
     * 创建对象
     * @return 当前ShowYear对象
     */
    public static ShowYear getInstance() {
        if (req == null) {
            req = new ShowYear();
        }
        String strYear = OnlineParams.getInstance().getParam("current_show_main_year", String.valueOf(year));
        if (!TextUtils.isEmpty(strYear)) {
            try {
                year = Integer.parseInt(strYear);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return req;
    }

    public int getYear() {
        return year;
    }

    public int getPreviousYear() {
        return year - 1;
    }

    public int getNextYear() {
        return year + 1;
    }

}
