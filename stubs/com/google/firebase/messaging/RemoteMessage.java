// Stand-in for Firebase Cloud Messaging's RemoteMessage: one push message, made from the Bundle
// it arrives in ("from" is the sender, every other string entry is data). The stand-in delivers
// none; a message carries no notification part here.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final String from;
    private final Map<String, String> data = new HashMap<>();

    public RemoteMessage(Bundle bundle) {
        from = bundle.getString("from");
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            // Only "from" is held back; the real getData also drops collapse_key, message_type and
            // google. or gcm. keys.
            if (!"from".equals(key) && value instanceof String) {
                data.put(key, (String) value);
            }
        }
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return null;
    }

    public static class Notification {
        private Notification() {
        }

        public String getBody() {
            return null;
        }
    }
}
