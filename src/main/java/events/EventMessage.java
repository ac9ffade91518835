/*
 * Carries one public, mutable flag that receivers read directly; there is no other payload.
 */
package events;

/**
 * Posted on the EventBus to show or hide the share button of the fortune-stick screens.
 */
public class EventMessage {

    public boolean showShare;

    public EventMessage(boolean showShare) {
        this.showShare = showShare;
    }
}
