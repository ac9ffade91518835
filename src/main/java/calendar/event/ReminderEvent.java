/*
 * Calendar event type that passes its date straight to the base.
 */
package calendar.event;

import java.util.Calendar;

public class ReminderEvent extends CalendarEvent {
    public ReminderEvent(Calendar date) {
        super(date);
    }
}
