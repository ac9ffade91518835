/*
 * Carries only the page index, in a public field that receivers read directly.
 */
package event;

/**
 * Posted on the EventBus when the weather page at position is to be shared.
 */
public class PageSelectedEvent {

    public int position;

    public PageSelectedEvent(int position) {
        this.position = position;
    }
}
