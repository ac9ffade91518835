/*
 * Calendar event with a null date, built through a protected constructor.
 */
package calendar.event;

public class EmptyEvent extends CalendarEvent {
    protected EmptyEvent() {
        super(null);
    }
}
