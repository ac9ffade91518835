package app.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

import tracking.BaseEvent;

/**
 * 注释： 登录
 */
public class LoginEvent extends BaseEvent {
    private LoginEvent(LinkedHashMap<String, String> properties) {
        setEventName("$Login");
        for (Map.Entry<String, String> stringStringEntry : properties.entrySet()) {
            putProperty(stringStringEntry.getKey(), stringStringEntry.getValue());
        }
        // Empties the builder's map, so reusing the builder yields an event with no properties.
        properties.clear();
    }

    public static class LoginBuilder {
        private LinkedHashMap<String, String> properties = new LinkedHashMap<String, String>();

        /**
         * 登录方式
         */
        public LoginBuilder setLoginWay(String loginWay) {
            // Calling this again replaces the earlier login way.
            properties.put("$login_way", loginWay);
            return this;
        }

        public LoginEvent build() {
            // Builds without debug logging, unlike the click and custom events.
            return new LoginEvent(properties);
        }
    }
}
