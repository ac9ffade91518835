/*
 * Pairs an event name with an insertion-ordered property map that the constructor creates empty.
 */
package app.analytics;

import java.util.LinkedHashMap;

public class EventPayload {

    private String eventName;

    private LinkedHashMap<String, String> properties;

    public EventPayload(String eventName) {
        this.eventName = eventName;
        properties = new LinkedHashMap<String, String>();
    }


}
