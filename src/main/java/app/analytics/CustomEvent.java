/*
 * Builds an analytics event whose page name is the caller-supplied event name. CustomBuilder takes
 * the name in its constructor and gathers properties in insertion order. build() may log the name,
 * only when an app context exists and Logger.enabled is true, and then passes the name and the map
 * to the private constructor.
 */
package app.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

import app.tracking3.PageEventTracker;
import app.tracking2.LogWindow;
import app.core.AppContext;
import app.tracking2.Logger;

/**
 * 注释： 自定义事件
 *
 */
public class CustomEvent extends PageEventTracker {

    private CustomEvent(LinkedHashMap<String, String> properties, String eventName) {
        setPageName(eventName);
        for (Map.Entry<String, String> stringStringEntry : properties.entrySet()) {
            putParam(stringStringEntry.getKey(), stringStringEntry.getValue());
        }
        // Clearing empties the builder's map, so reusing the builder after build() starts from no
        // properties.
        properties.clear();
    }

    public static class CustomBuilder {
        private String eventName;
        private LinkedHashMap<String, String> properties;

        public CustomBuilder(String eventName) {
            this.eventName = eventName;
            properties = new LinkedHashMap<String, String>();
        }

        /**
         * 自定义参数
         */
        public CustomBuilder addProperty(String property, String value) {
            properties.put(property, value);
            return this;
        }

        public CustomEvent build() {
            if (AppContext.getInstance().getContext() != null) {
                if (Logger.enabled) {
                    LogWindow.getInstance().append("自定义事件：" + eventName);
                }
            }
            return new CustomEvent(properties, eventName);
        }
    }


}
