/*
 * Builds the seven labels of a week header, starting from the user's chosen first weekday. It
 * cycles through the short weekday string array and colours the array's first and last entries red
 * and the rest black.
 */
package app.calendar.card;

import android.content.Context;

import com.velviria.almanac.perpetualcalendar.R;
import com.velviria.almanac.util.res.AlmanacPreferences;
import com.velviria.almanac.widget.monthview.WeekLabelLayout;

public class WeekLabelFactory {


    public static WeekLabelLayout.WeekLabel[] buildWeekLabels(Context context) {
        // 一周的起始日
        int weekHead = AlmanacPreferences.getWeekHead(context);
        String[] weekArray = context.getResources().getStringArray(R.array.alc_week_short);
        WeekLabelLayout.WeekLabel[] labels = new WeekLabelLayout.WeekLabel[7];
        // 索引，weekHead为1列表从0开始
        int index = weekHead - 1;
        for (int i = 0; i < 7; i++) {
            WeekLabelLayout.WeekLabel label = new WeekLabelLayout.WeekLabel();
            labels[i] = label;
            label.text = weekArray[index];
            // The colour depends on the array position, not on the slot in the header, so the red
            // entries move with the starting day.
            label.colorRes = index == 0 || index == 6 ? R.color.oms_mmc_red : R.color.oms_mmc_black;
            // Wraps from 6 back to 0. For example, weekHead 2 gives entries 1, 2, 3, 4, 5, 6, 0.
            // weekHead must be 1 to 7, or the first array read is out of range.
            index = ++index % 7;
        }

        return labels;
    }

}
