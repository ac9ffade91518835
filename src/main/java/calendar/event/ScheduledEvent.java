/*
 * Calendar event type that passes its date straight to the base.
 */
package calendar.event;

import java.util.Calendar;

public class ScheduledEvent extends CalendarEvent {
    public ScheduledEvent(Calendar date) {
        super(date);
    }
}
