/*
 * Callback that tells a listener whether the daily view may be dragged.
 */
package calendar.router;

public interface DailyDragListener {
    void canDragDaily(boolean isCan);
}
