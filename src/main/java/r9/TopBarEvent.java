/*
 * Pairs an immutable flag with a type code; how the flag is read depends on the type.
 */
package r9;

/**
 * Posted on the event bus for the perpetual calendar's top bar: type 0 carries whether the day
 * shown is not today (the "today" button shows), type 2 the ganzhi switch.
 */
public class TopBarEvent {
    public final boolean flag;
    public final int type;

    public TopBarEvent(boolean flag, int type) {
        this.flag = flag;
        this.type = type;
    }
}
