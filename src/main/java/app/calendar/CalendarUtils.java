package app.calendar;

import java.util.Calendar;

public class CalendarUtils {


    /**
     * 获取所在周的结束日
     */
    public static int getWeekEndDay(Calendar calendar, int startDay) {
        // Works on a copy so the caller's calendar is not changed.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(calendar.getTimeInMillis());
        c.setFirstDayOfWeek(startDay);
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        // Sets DAY_OF_WEEK to (startDay + 6) % 7. With startDay = MONDAY (2) that is 1, SUNDAY,
        // the day before the week start. With startDay = SUNDAY (1) it gives 0, which is not a
        // Calendar day constant.
        c.set(Calendar.DAY_OF_WEEK, getMondayFirstIndex(startDay));
        return c.get(Calendar.DAY_OF_MONTH);
    }


    /**
     * 将周一作为 1，周末作为 0
     *
     * @return {@code Calendar.SUNDAY:0, Calendar.MONDAY:1, ..., Calendar.SATURDAY:6}
     */
    public static int getMondayFirstIndex(int dayOfWeek) {
        // Example: SUNDAY(1) becomes 0 and SATURDAY(7) becomes 6.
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
        // Steps back index - startDay days. If index is below startDay (Sunday=1 with a Monday
        // start) this moves forward instead.
        c.add(Calendar.DAY_OF_MONTH, -(index - startDay));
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
        // Number of blank cells before day 1. Example: day 1 on Wednesday (4) with a Monday start
        // (2) gives (4-2+7)%7 = 2.
        return (day - firstDayOfWeek + 7) % 7;
    }

    /**
     * 两者的时间间隔天数
     */
    public static long getDaysBetween(Calendar c1, Calendar c2) {
        // Whole days truncated toward zero; negative when c1 is earlier. A DST shift of one hour
        // can drop a day.
        return (c1.getTimeInMillis() - c2.getTimeInMillis()) / (3600 * 24 * 1000);
    }

    /**
     * 该月最后一个空的数量
     */
    public static int getLastWeekDayOffset(Calendar calendar, int firstDayOfWeek) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(calendar.getTimeInMillis());
        // Moves to the last day of the month; the add below then lands on the 1st of the next
        // month.
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.add(Calendar.DAY_OF_MONTH, 1);
        // Takes the day-of-month of that week's end date modulo 7, not a weekday count.
        return getWeekEndDay(cal, firstDayOfWeek) % 7;
    }


    /**
     * Compares fields from year down to second; milliseconds and time zone are ignored, so equal
     * seconds return false.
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
        // Compares calendar fields, so a different time zone on either calendar can change the
        // result.
        result &= calendar.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR);
        result &= calendar.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH);
        result &= calendar.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH);
        return result;
    }


}
