/*
 * Builds a logout analytics event named "$Logout". LogoutBuilder has no setters and its map starts
 * empty, so the map passed to the constructor is always empty and the loop copies nothing.
 */
package app.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

import app.tracking3.PageEventTracker;

/**
 * 注释： 注销
 *
 */
public class LogoutEvent extends PageEventTracker {
    private LogoutEvent(LinkedHashMap<String, String> properties) {
        setPageName("$Logout");
        for (Map.Entry<String, String> stringStringEntry : properties.entrySet()) {
            putParam(stringStringEntry.getKey(), stringStringEntry.getValue());
        }
        properties.clear();
    }

    public static class LogoutBuilder {
        private LinkedHashMap<String, String> properties = new LinkedHashMap<String, String>();

        public LogoutEvent build() {
            return new LogoutEvent(properties);
        }
    }
}
