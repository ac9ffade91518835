/*
 * Builds label arrays for a month view's headers: one holds the month name followed by
 * week-of-year numbers, the other holds the seven short weekday names starting from the first
 * weekday stored in preferences.
 */
package almanac.weeklabel;

import android.content.Context;

import com.velviria.almanac.base.R;
import com.velviria.almanac.utils.Utils;
import com.velviria.almanac.util.res.AlmanacPreferences;
import com.velviria.almanac.widget.monthview.HorseWeekLayout;
import com.velviria.almanac.widget.monthview.WeekLabelLayout;

import java.util.Calendar;

/**
 * 横排月标签和周标签
 *
 */

public class CalendarLabels {

    /**
     * 获取横排月标签（月份 + 各周周数）
     */
    public static HorseWeekLayout.HorseWeekLabel[] buildMonthLabels(Calendar calendar) {
        String[] monts = Utils.getContext().getResources().getStringArray(R.array.almanac_month_en_l);
        HorseWeekLayout.HorseWeekLabel[] labels = new HorseWeekLayout.HorseWeekLabel[6];

        int month = calendar.get(Calendar.MONTH);
        // There are five slots, one for each start day 1, 8, 15, 22 and 29; these days are seven
        // apart, so each one falls in a different week.
        int[] weeks = new int[5];

        int startDay = 1;
        for (int i=0; i<5; i++) {
            // Only year, month and day are copied into a new Calendar, so WEEK_OF_YEAR follows the
            // default locale's week rules. Because the calendar is lenient by default, day 29 of a
            // 28-day February rolls into March.
            Calendar c = Calendar.getInstance();
            c.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
            c.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
            c.set(Calendar.DAY_OF_MONTH, startDay);

            weeks[i] = c.get(Calendar.WEEK_OF_YEAR);
            startDay += 7;
        }

        for(int i=0; i<6; i++) {
            labels[i] = new HorseWeekLayout.HorseWeekLabel();
            if (i == 0) {
                labels[i].text = monts[month];
            } else {
                labels[i].text = "WEEK "+weeks[i-1];
            }

            labels[i].colorRes = R.color.alc_base_black;
        }
        return labels;
    }

    /**
     * 获取横排周标签
     */
    public static WeekLabelLayout.WeekLabel[] buildWeekLabels(Context context) {

        int head = AlmanacPreferences.getWeekHead(context);
        String[] weeks = context.getResources().getStringArray(R.array.alc_week_short);
        WeekLabelLayout.WeekLabel[] labels = new WeekLabelLayout.WeekLabel[7];

        // Head is expected in 1..7, which gives a start index of 0..6. With head 2 the loop starts
        // at index 1, and the modulo wraps the order to 1, 2, 3, 4, 5, 6, 0.
        int weekIndex = head-1;
        for(int i=0; i<7; i++) {
            labels[i] = new WeekLabelLayout.WeekLabel();
            labels[i].text = weeks[weekIndex];
            labels[i].colorRes = (weekIndex==0 || weekIndex==6) ? R.color.alc_base_red_text : R.color.alc_base_black; //周六和周日是红色，其他是黑色
            weekIndex += 1;
            weekIndex %= 7;
        }
        return labels;
    }
}
