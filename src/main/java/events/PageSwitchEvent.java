/*
 * Carries only the target page index, in a public field that receivers read directly.
 */
package events;

/**
 * Posted on the EventBus to switch the widget screen to the page at position.
 */
public class PageSwitchEvent {

    public int position;

    public PageSwitchEvent(int position) {
        this.position = position;
    }
}
