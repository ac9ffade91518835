/*
 * Calendar event with a null date, built through a protected constructor.
 */
package calendar.event;

public class BaseNullEvent extends CalendarEvent {
    protected BaseNullEvent() {
        super(null);
    }
}
