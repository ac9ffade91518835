package app.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

import tracking.BaseEvent;

/**
 * 注释： 注销
 *
 */
public class LogoutEvent extends BaseEvent {
    private LogoutEvent(LinkedHashMap<String, String> properties) {
        setEventName("$Logout");
        for (Map.Entry<String, String> stringStringEntry : properties.entrySet()) {
            putProperty(stringStringEntry.getKey(), stringStringEntry.getValue());
        }
        // Clears the builder's map, which is always empty here since the builder has no setters.
        properties.clear();
    }

    public static class LogoutBuilder {
        /**
         * Has no setters, so the logout event carries no properties.
         */
        private LinkedHashMap<String, String> properties = new LinkedHashMap<String, String>();

        public LogoutEvent build() {
            return new LogoutEvent(properties);
        }
    }
}
