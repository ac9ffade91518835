/*
 * Wraps a single mutable int so callers can share and update it.
 */
package app.calendar.model;

/**
 * 实现一个position
 */
public class PositionHolder {
    public int value;

    public PositionHolder(int position) {
        this.value = position;
    }
}
