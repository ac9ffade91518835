/*
 * Stateless singleton: each call builds fresh card data from the date passed in. The top card
 * walks forward through the solar terms from the date's month until it has three. The bottom card
 * buckets the month's feasts by type and hands them to FeastSectionBuilder.
 */
package f9;

import android.content.Context;
import android.util.SparseArray;

import com.velviria.alg.lunar.Lunar;
import com.velviria.almanac.base.bean.CalendarCardBean;
import com.velviria.almanac.base.bean.FeastDetails;
import com.velviria.almanac.perpetualcalendar.R;
import com.velviria.almanac.util.res.ResourceUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import almanac.festival.FeastCalendar;
import app.calendar.CalendarUtils;
import app.calendar2.FeastSectionBuilder;
import cardbean.ImportantBean;

/**
 * Builds the perpetual calendar's day cards: the coming solar terms above the list, the month's
 * festivals below it.
 */
public final class CardFactory {

    public static final CardFactory instance = new CardFactory();

    /**
     * The number of terms the top card always collects before the walk stops.
     */
    private static final int TERM_COUNT = 3;

    private CardFactory() {
    }

    /**
     * The next solar terms from the day on (the day's own term included when it falls on it).
     */
    public ImportantBean createTopCard(Context context, Calendar date) {
        String[] names = ResourceUtils.getStringArray4(R.array.oms_mmc_jieqi);
        List<CalendarCardBean.CalendarCardKind> items = new ArrayList<>();
        int year = date.get(Calendar.YEAR);
        // There are two terms per month, so the walk starts at the first term index of the date's
        // month; MONTH is 0-based, so month 5 starts at index 10.
        int index = date.get(Calendar.MONTH) * 2;
        while (items.size() < TERM_COUNT) {
            Calendar term = Lunar.getSolarTermCalendar(year, index);
            int days = CalendarUtils.compareDays(term, date);
            // Terms that fall before the date are skipped, so a date past both of its month's
            // terms moves on to the next month's.
            if (days >= 0) {
                CalendarCardBean.CalendarCardKind kind = new CalendarCardBean.CalendarCardKind();
                kind.setContent(names[index]);
                kind.setJieqiTime(term.getTimeInMillis());
                // A gap of zero days shows the today text; any other gap fills the interval text
                // with the day count.
                kind.setTimeStr(days == 0 ? context.getString(R.string.calendar_today)
                        : context.getString(R.string.calendar_day_interval, String.valueOf(days)));
                items.add(kind);
            }
            // After the last of the 24 terms the walk wraps to index 0 of the following year, so a
            // date late in the year still gets three terms.
            if (++index == 24) {
                index = 0;
                year++;
            }
        }
        return new ImportantBean(items);
    }

    /**
     * The festivals from the day to the month's end, grouped by festival type.
     */
    public FeastSectionBuilder createBottomCard(Context context, Calendar date) {
        SparseArray<List<FeastDetails>> feastMap = new SparseArray<>();
        // Passes a clone, so whatever getMonthFeasts does to its calendar leaves the caller's date
        // unchanged.
        for (FeastDetails feast : FeastCalendar.INSTANCE.getMonthFeasts(context, (Calendar) date.clone())) {
            // Buckets feasts by festivalType; inside a bucket they keep the order getMonthFeasts
            // returned.
            List<FeastDetails> feasts = feastMap.get(feast.getFeast().festivalType);
            if (feasts == null) {
                feasts = new ArrayList<>();
                feastMap.put(feast.getFeast().festivalType, feasts);
            }
            feasts.add(feast);
        }
        return new FeastSectionBuilder(date, feastMap);
    }
}
