/*
 * Static date helpers for the calendar screens: week and month grid offsets, day, week, month and
 * year comparisons, elapsed-time values, and formatting and parsing. Comparisons come in two
 * families: getDaysBetween, difference and getDaysUntil work on raw milliseconds, while
 * getDayDiff, getMillisDiffDays, compareDays, compareDate and isSameWeek go through epochDay,
 * which counts calendar dates so time of day and zone offsets do not matter. Every method that
 * adjusts fields works on a copy, never the caller's Calendar, and SimpleDateFormat instances are
 * built per call.
 */
package app.calendar;

import android.content.Context;
import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import com.velviria.alg.lunar.Lunar;
import com.velviria.alg.lunar.LunarCalendarUtils;

public class CalendarUtils {


    /**
     * 获取所在周的结束日
     */
    public static int getWeekEndDay(Calendar calendar, int startDay) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(calendar.getTimeInMillis());
        c.setFirstDayOfWeek(startDay);
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        // Sets DAY_OF_WEEK to the day before the week start. With startDay = MONDAY (2) that is 1,
        // SUNDAY. With startDay = SUNDAY (1) it is 7, SATURDAY.
        c.set(Calendar.DAY_OF_WEEK, (startDay + 5) % 7 + 1);
        // Only the day of month is returned, so a week that runs into the next month gives a small
        // number such as 3.
        return c.get(Calendar.DAY_OF_MONTH);
    }


    /**
     * 将周一作为 1，周末作为 0
     *
     * @return {@code Calendar.SUNDAY:0, Calendar.MONDAY:1, ..., Calendar.SATURDAY:6}
     */
    public static int getMondayFirstIndex(int dayOfWeek) {
        return (dayOfWeek + 6) % 7;
    }

    public static int getWeekStartDay(Calendar calendar, int startDay) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(calendar.getTimeInMillis());
        c.setFirstDayOfWeek(startDay);
        c.set(Calendar.HOUR_OF_DAY, 1);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        int index = c.get(Calendar.DAY_OF_WEEK);
        // Steps back the number of days since the week start, wrapping when index is below
        // startDay (Sunday=1 with a Monday start).
        c.add(Calendar.DAY_OF_MONTH, -((index - startDay + 7) % 7));
        // Example with a Monday start: a Sunday gives index 1, (1 - 2 + 7) % 7 = 6, so six days
        // back to Monday; if that Monday is in the previous month, its day of month is returned.
        return c.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 计算该月第一天的星期偏移量
     */
    public static int getFirstDayOffset(Calendar calendar, int firstDayOfWeek) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(calendar.getTimeInMillis());
        cal.setFirstDayOfWeek(firstDayOfWeek);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        int day = cal.get(Calendar.DAY_OF_WEEK);
        // Leading blank cells before day 1 in a grid whose first column is firstDayOfWeek: a month
        // starting on Sunday (1) with a Monday (2) start gives (1 - 2 + 7) % 7 = 6.
        return (day - firstDayOfWeek + 7) % 7;
    }

    /**
     * 两者的时间间隔天数
     */
    public static long getDaysBetween(Calendar c1, Calendar c2) {
        // Elapsed milliseconds divided by a day and truncated toward zero, so 23 hours counts 0
        // and a DST change can move the count; positive when c1 is later.
        return (c1.getTimeInMillis() - c2.getTimeInMillis()) / (3600 * 24 * 1000);
    }

    /**
     * 该月最后一个空的数量
     */
    public static int getLastWeekDayOffset(Calendar calendar, int firstDayOfWeek) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(calendar.getTimeInMillis());
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        // Steps to the first day of the next month; the day on which that week ends equals how
        // many next-month days fill the final row. With a Monday start, a next month beginning on
        // Thursday ends its week on Sunday the 4th, giving 4; one beginning on Monday gives 7,
        // which % 7 turns into 0.
        cal.add(Calendar.DAY_OF_MONTH, 1);
        return getWeekEndDay(cal, firstDayOfWeek) % 7;
    }


    /**
     * Compares local fields from year down to second in each calendar's own zone; milliseconds are
     * ignored, and values equal to the second give false.
     */
    public static boolean isBefore(Calendar cal1, Calendar cal2) {
        if (cal1.get(Calendar.YEAR) != cal2.get(Calendar.YEAR))
            return cal1.get(Calendar.YEAR) < cal2.get(Calendar.YEAR);
        if (cal1.get(Calendar.MONTH) != cal2.get(Calendar.MONTH))
            return cal1.get(Calendar.MONTH) < cal2.get(Calendar.MONTH);
        if (cal1.get(Calendar.DAY_OF_MONTH) != cal2.get(Calendar.DAY_OF_MONTH))
            return cal1.get(Calendar.DAY_OF_MONTH) < cal2.get(Calendar.DAY_OF_MONTH);

        if (cal1.get(Calendar.HOUR_OF_DAY) != cal2.get(Calendar.HOUR_OF_DAY))
            return cal1.get(Calendar.HOUR_OF_DAY) < cal2.get(Calendar.HOUR_OF_DAY);
        if (cal1.get(Calendar.MINUTE) != cal2.get(Calendar.MINUTE))
            return cal1.get(Calendar.MINUTE) < cal2.get(Calendar.MINUTE);

        return cal1.get(Calendar.SECOND) < cal2.get(Calendar.SECOND);
    }

    public static boolean isSameDay(Calendar calendar, Calendar calendar2) {
        boolean result = true;
        result &= calendar.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR);
        result &= calendar.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH);
        result &= calendar.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH);
        return result;
    }

    private static final long DAY_MILLIS = 24L * 3600 * 1000;

    /**
     * Days since 1970-01-01 of the calendar's own date fields, so time of day, DST and time zone
     * offsets do not change the count.
     */
    private static long epochDay(Calendar calendar) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.clear();
        // After clear() the UTC calendar sits at midnight, so its millis are an exact multiple of
        // DAY_MILLIS and the division is exact even before 1970.
        utc.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        return utc.getTimeInMillis() / DAY_MILLIS;
    }

    private static Calendar toCalendar(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c;
    }

    /**
     * 从 from 到 to 相隔的天数（按日期计），to 在后为正。
     */
    public static int getDayDiff(Calendar from, Calendar to) {
        // Example: 23:00 on one day to 01:00 the next gives 1, although only two hours apart.
        return (int) (epochDay(to) - epochDay(from));
    }

    public static int getAbsDayDiff(Calendar c1, Calendar c2) {
        return Math.abs(getDayDiff(c1, c2));
    }

    /**
     * 按日期比较：c1 早于 c2 为负，同一天为 0，晚于为正（相差的天数）。
     */
    public static long getMillisDiffDays(Calendar c1, Calendar c2) {
        return epochDay(c1) - epochDay(c2);
    }

    public static int compareDays(Calendar c1, Calendar c2) {
        return (int) getMillisDiffDays(c1, c2);
    }

    public static int compareDate(Calendar c1, Calendar c2) {
        // Long.signum reduces the day difference to -1, 0 or 1.
        return Long.signum(getMillisDiffDays(c1, c2));
    }

    /**
     * 两个时刻相差的毫秒数，c1 在后为正。
     */
    public static long difference(Calendar c1, Calendar c2) {
        return c1.getTimeInMillis() - c2.getTimeInMillis();
    }

    /**
     * 距 millis 所在时刻还有几个整天，已过去的时刻为负。
     */
    public static long getDaysUntil(long millis) {
        // floorDiv rounds toward negative infinity: one millisecond in the past gives -1, and 36
        // hours ahead gives 1.
        return Math.floorDiv(millis - System.currentTimeMillis(), DAY_MILLIS);
    }

    /**
     * 整年数（未到周年的不计），to 在后为正。
     */
    public static int getYearDiff(Calendar from, Calendar to) {
        // The two instants are put in order first, whole years are counted between them, and the
        // sign is restored at the end.
        boolean forward = !to.before(from);
        Calendar early = forward ? from : to;
        Calendar late = forward ? to : from;
        int years = late.get(Calendar.YEAR) - early.get(Calendar.YEAR);
        // One year is taken off when the later month and day have not reached the earlier ones; 15
        // March to 14 March three years on gives 2, and 29 February to 28 February of the next
        // year gives 0.
        if (late.get(Calendar.MONTH) < early.get(Calendar.MONTH)
                || (late.get(Calendar.MONTH) == early.get(Calendar.MONTH)
                && late.get(Calendar.DAY_OF_MONTH) < early.get(Calendar.DAY_OF_MONTH))) {
            years--;
        }
        return forward ? years : -years;
    }

    public static boolean isSameDayMillis(long millis1, long millis2) {
        return isSameDay(toCalendar(millis1), toCalendar(millis2));
    }

    public static boolean isToday(Calendar calendar) {
        return isSameDay(calendar, Calendar.getInstance());
    }

    public static boolean isTodayMillis(long millis) {
        return isSameDayMillis(millis, System.currentTimeMillis());
    }

    public static boolean isSameMonth(Calendar c1, Calendar c2) {
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH);
    }

    /**
     * 是否同一周（以 c1 的一周起始日计）。
     */
    public static boolean isSameWeek(Calendar c1, Calendar c2) {
        // Days since c1's week start; with a Monday start a Wednesday (4) gives (4 - 2 + 7) % 7 =
        // 2, and c2 matches when its epoch day lies in the seven days from there.
        int offset = (c1.get(Calendar.DAY_OF_WEEK) - c1.getFirstDayOfWeek() + 7) % 7;
        long weekStart = epochDay(c1) - offset;
        long day = epochDay(c2);
        return day >= weekStart && day < weekStart + 7;
    }

    public static boolean isSameMinute(Calendar c1, Calendar c2) {
        return isSameDay(c1, c2) && c1.get(Calendar.HOUR_OF_DAY) == c2.get(Calendar.HOUR_OF_DAY)
                && c1.get(Calendar.MINUTE) == c2.get(Calendar.MINUTE);
    }

    public static boolean isSameMinuteMillis(long millis1, long millis2) {
        return isSameMinute(toCalendar(millis1), toCalendar(millis2));
    }

    /**
     * 当天零点的秒数
     */
    public static long getStartOfDay(Calendar calendar) {
        // Cloned so the caller's calendar keeps its time; the result is in seconds, not
        // milliseconds.
        Calendar c = (Calendar) calendar.clone();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() / 1000;
    }

    public static long getDayStartSeconds(long seconds) {
        return getStartOfDay(toCalendar(seconds * 1000));
    }

    /**
     * Calendar.DAY_OF_WEEK 转为周数组下标：周日 0 ... 周六 6
     */
    public static int weekToIndex(int dayOfWeek) {
        return dayOfWeek - Calendar.SUNDAY;
    }

    public static String padTwoDigits(int n) {
        // Only 0 to 9 get a leading zero: 7 becomes 07, while -3 and 12 stay as they are.
        return n >= 0 && n < 10 ? "0" + n : String.valueOf(n);
    }

    /**
     * @param seconds 秒
     */
    public static String formatTime(long seconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(seconds * 1000));
    }

    public static String formatNow(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    public static String formatTimestamp(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(millis));
    }

    public static String formatCalendarTag(Calendar calendar) {
        return formatTimestamp(calendar.getTimeInMillis());
    }

    public static String formatHourMinute(Calendar calendar) {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(calendar.getTime());
    }

    public static String formatDateMonthDay(Context context, Calendar calendar) {
        return DateUtils.formatDateTime(context, calendar.getTimeInMillis(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR);
    }

    public static String formatYearMonth(Context context, Calendar calendar) {
        return DateUtils.formatDateTime(context, calendar.getTimeInMillis(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_MONTH_DAY);
    }

    /**
     * @return 毫秒，解析失败为 0
     */
    public static long parseTime(String pattern, String text) {
        try {
            // A malformed text raises ParseException and a null pattern or text raises
            // NullPointerException; both yield 0.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * 解析失败时为当前时间
     */
    public static Calendar parseCalendar(String text, String pattern) {
        Calendar c = Calendar.getInstance();
        long millis = parseTime(pattern, text);
        // Zero is read as failure, so text that parses to exactly the epoch instant also yields
        // the current time.
        if (millis != 0) c.setTimeInMillis(millis);
        return c;
    }

    /**
     * 距今多久之前，如“5分钟前”
     */
    public static String getTimeBeforeText(Context context, long seconds) {
        // Seconds elapsed; a future time gives a negative value and falls into the first branch.
        // Example: 7200 gives 2小时前 and 90000 gives 1天前.
        long passed = System.currentTimeMillis() / 1000 - seconds;
        if (passed < 60) return "刚刚";
        if (passed < 3600) return passed / 60 + "分钟前";
        if (passed < 24 * 3600) return passed / 3600 + "小时前";
        return passed / (24 * 3600) + "天前";
    }

    /**
     * 公历日期加农历月日，如“2024年2月10日 正月初一”
     */
    public static String getDateWithLunar(Context context, Calendar calendar) {
        Lunar lunar = LunarCalendarUtils.solarToLunar(calendar);
        // Locale.CHINA keeps the year-month-day pattern independent of the device locale.
        return new SimpleDateFormat("yyyy年M月d日", Locale.CHINA).format(calendar.getTime()) + " "
                + Lunar.getLunarMonthString(context, lunar) + Lunar.getLunarDayString(context, lunar);
    }

}
