/*
 * Builds a registration analytics event named "$Regist". RegistBuilder records registration way,
 * category and custom pairs. build() passes them to the private constructor, which copies each
 * into the event's parameters in insertion order and then clears the builder's map.
 */
package app.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

import app.tracking3.PageEventTracker;

public class RegistEvent extends PageEventTracker {
    private RegistEvent(LinkedHashMap<String, String> properties) {
        setPageName("$Regist");
        for (Map.Entry<String, String> stringStringEntry : properties.entrySet()) {
            putParam(stringStringEntry.getKey(), stringStringEntry.getValue());
        }
        properties.clear();
    }

    public static class RegistBuilder {
        private LinkedHashMap<String, String> properties = new LinkedHashMap<String, String>();

        /**
         * 注册方式
         */
        public RegistBuilder setRegistWay(String registWay) {
            properties.put("$regist_way", registWay);
            return this;
        }

        public RegistBuilder setCategory(String category) {
            properties.put("$category", category);
            return this;
        }

        /**
         * Later puts win: a custom "$category" entry replaces the value from setCategory, while
         * the key keeps its first position.
         */
        public RegistBuilder addProperty(String property, String value) {
            properties.put(property, value);
            return this;
        }

        public RegistEvent build() {
            return new RegistEvent(properties);
        }
    }
}
