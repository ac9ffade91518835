/*
 * Builds a login analytics event named "$Login". LoginBuilder records the login way under
 * "$login_way", and build() passes the map to the private constructor. The constructor copies each
 * entry into the event's parameters and then clears the builder's map.
 */
package app.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

import app.tracking3.PageEventTracker;

/**
 * 注释： 登录
 */
public class LoginEvent extends PageEventTracker {
    private LoginEvent(LinkedHashMap<String, String> properties) {
        setPageName("$Login");
        for (Map.Entry<String, String> stringStringEntry : properties.entrySet()) {
            putParam(stringStringEntry.getKey(), stringStringEntry.getValue());
        }
        properties.clear();
    }

    public static class LoginBuilder {
        private LinkedHashMap<String, String> properties = new LinkedHashMap<String, String>();

        /**
         * 登录方式
         */
        public LoginBuilder setLoginWay(String loginWay) {
            properties.put("$login_way", loginWay);
            return this;
        }

        public LoginEvent build() {
            return new LoginEvent(properties);
        }
    }
}
