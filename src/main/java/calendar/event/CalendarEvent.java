/*
 * Base calendar event holding a public mutable Calendar; toString prints it through the calendar
 * utility's tag formatter.
 */
package calendar.event;

import java.util.Calendar;

import app.calendar.CalendarUtils;

public class CalendarEvent {

    public Calendar date;

    public CalendarEvent(Calendar date) {
        this.date = date;
    }

    @Override
    public String toString() {
        return "[ems] date: " + CalendarUtils.formatCalendarTag(date);
    }
}
