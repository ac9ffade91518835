/*
 * Unit tests for CalendarUtils built on fixed wall-clock times from at(), except getDaysUntil,
 * which works from the current clock. They pin down sign conventions, day boundaries across month
 * and year ends, week-start handling, and which helpers work in seconds or in milliseconds.
 */
package app.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;

public class CalendarUtilsTest {

    /**
     * Month is one-based here and is shifted for Calendar's zero-based field, so month 3 becomes
     * index 2. clear() zeroes seconds and milliseconds, so two calls with the same arguments give
     * equal millis in the default time zone.
     */
    private static Calendar at(int year, int month, int day, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day, hour, minute);
        return c;
    }

    @Test
    public void dayDifferencesCountCalendarDaysAcrossMonthAndYearEnds() {
        Calendar newYearsEve = at(2023, 12, 31, 23, 30);
        Calendar newYearsDay = at(2024, 1, 1, 0, 15);
        // 45 minutes apart, but one calendar day.
        assertEquals(1, CalendarUtils.getDayDiff(newYearsEve, newYearsDay));
        // Reversing the arguments flips the sign; getAbsDayDiff drops it.
        assertEquals(-1, CalendarUtils.getDayDiff(newYearsDay, newYearsEve));
        assertEquals(1, CalendarUtils.getAbsDayDiff(newYearsDay, newYearsEve));
        // Leap February: Feb 28 to Mar 1 is two days in 2024.
        assertEquals(2, CalendarUtils.getDayDiff(at(2024, 2, 28, 12, 0), at(2024, 3, 1, 8, 0)));
        // getMillisDiffDays and compareDays are first minus second.
        assertTrue(CalendarUtils.getMillisDiffDays(newYearsEve, newYearsDay) < 0);
        assertEquals(0, CalendarUtils.compareDays(at(2024, 5, 5, 1, 0), at(2024, 5, 5, 23, 0)));
        // Two hours apart but on different days, an earlier first argument makes compareDate
        // negative.
        assertTrue(CalendarUtils.compareDate(at(2024, 5, 4, 23, 0), at(2024, 5, 5, 1, 0)) < 0);
    }

    @Test
    public void sameDayMonthWeekAndMinuteChecks() {
        // One minute apart across a year end still counts as two different days.
        assertFalse(CalendarUtils.isSameDayMillis(at(2023, 12, 31, 23, 59).getTimeInMillis(),
                at(2024, 1, 1, 0, 0).getTimeInMillis()));
        assertTrue(CalendarUtils.isSameDayMillis(at(2024, 1, 1, 0, 0).getTimeInMillis(),
                at(2024, 1, 1, 23, 59).getTimeInMillis()));
        // Same month number in another year is another month.
        assertFalse(CalendarUtils.isSameMonth(at(2023, 1, 10, 0, 0), at(2024, 1, 10, 0, 0)));

        Calendar sunday = at(2024, 3, 31, 10, 0);
        // Only the first calendar gets a Monday week start; the other keeps the locale default.
        sunday.setFirstDayOfWeek(Calendar.MONDAY);
        // Monday-start week of Sunday Mar 31 runs Mar 25 to Mar 31.
        assertTrue(CalendarUtils.isSameWeek(sunday, at(2024, 3, 25, 0, 0)));
        assertFalse(CalendarUtils.isSameWeek(sunday, at(2024, 4, 1, 0, 0)));

        assertTrue(CalendarUtils.isSameMinute(at(2024, 6, 1, 8, 30), at(2024, 6, 1, 8, 30)));
        assertFalse(CalendarUtils.isSameMinute(at(2024, 6, 1, 8, 30), at(2024, 6, 2, 8, 30)));
    }

    @Test
    public void daysUntilIsNegativeForThePast() {
        long now = System.currentTimeMillis();
        assertEquals(0, CalendarUtils.getDaysUntil(now + 3600 * 1000L));
        // 49 hours ahead is 2.04 days, and it counts as 2.
        assertEquals(2, CalendarUtils.getDaysUntil(now + 49 * 3600 * 1000L));
        // One hour in the past gives -1, not 0, so a past time counts as a day back even within a
        // day.
        assertEquals(-1, CalendarUtils.getDaysUntil(now - 3600 * 1000L));
    }

    @Test
    public void formattingAndParsing() {
        Calendar c = at(2024, 3, 5, 7, 8);
        // formatTime takes seconds, hence the division by 1000.
        assertEquals("2024-03-05 07:08", CalendarUtils.formatTime(c.getTimeInMillis() / 1000, "yyyy-MM-dd HH:mm"));
        assertEquals("07:08", CalendarUtils.formatHourMinute(c));
        assertEquals("05", CalendarUtils.padTwoDigits(5));
        assertEquals("12", CalendarUtils.padTwoDigits(12));
        assertEquals(c.getTimeInMillis(), CalendarUtils.parseTime("yyyy-MM-dd HH:mm", "2024-03-05 07:08"));
        // An unparseable string gives 0 instead of an exception.
        assertEquals(0, CalendarUtils.parseTime("yyyy-MM-dd HH:mm", "not a date"));
        // parseCalendar takes the text first and the pattern second, the reverse of parseTime.
        assertEquals(c.getTimeInMillis(), CalendarUtils.parseCalendar("2024-03-05 07:08:00", "yyyy-MM-dd HH:mm:ss").getTimeInMillis());
        // Start of day is in seconds.
        assertEquals(at(2024, 3, 5, 0, 0).getTimeInMillis() / 1000, CalendarUtils.getStartOfDay(c));
    }
}
