/*
 * Carries one immutable flag, set in the constructor.
 */
package r9;

/**
 * EventBus event posted when a screen's state changes; false when the screen stops.
 */
public class StatusEvent {
    public final boolean status;

    public StatusEvent(boolean status) {
        this.status = status;
    }
}
