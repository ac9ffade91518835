/*
 * Reports the app user ID through EventTracker.infoLink; the Builder collects it and build() moves
 * it into the event, emptying the builder's map.
 */
package app.tracking3;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import app.tracking.EventTracker;

public class UserIdEvent extends BaseEventParams {
    private String[] keys = new String[]{
            "$app_userid"
    };

    public void send() {
        // A missing $app_userid is sent as an empty string.
        for (String key : keys) {
            if (!getParams().containsKey(key)) {
                putParam(key, "");
            }
        }
        EventTracker.getInstance().infoLink(new JSONObject(getParams()));
    }

    private UserIdEvent(LinkedHashMap<String, String> params) {
        for (Map.Entry<String, String> next : params.entrySet()) {
            putParam(next.getKey(), next.getValue());
        }
        // Clearing makes a reused Builder produce an event without a user ID.
        params.clear();
    }

    public static class Builder {
        private LinkedHashMap<String, String> params = new LinkedHashMap<>();

        public UserIdEvent build() {
            return new UserIdEvent(this.params);
        }

        public Builder setAppUserId(String app_userid) {
            this.params.put("$app_userid", app_userid);
            return this;
        }
    }
}
