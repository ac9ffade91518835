/*
 * Calendar event with a null date, built through a protected constructor.
 */
package calendar.event;

public class DefaultEvent extends CalendarEvent {
    protected DefaultEvent() {
        super(null);
    }
}
