/*
 * Process-wide store for this install's tracking ids, kept as strings in the app context's private
 * preferences file "channel_info". Every getter and setter goes through get and put, which look
 * the context up on each call. With no context, reads give "" and writes are dropped. A missing
 * key also reads as "". Writes use apply, so the in-memory value changes at once and reaches disk
 * in the background.
 */
package channel;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.AppContext;

/**
 * What the tracking SDK keeps about this install: the channel it was set up with, the ids it read
 * from the device once, and the user it last reported. Kept in the preferences "channel_info", so
 * they are read from the device only once.
 */
public class ChannelInfo {

    private static final ChannelInfo INSTANCE = new ChannelInfo();

    private ChannelInfo() {
    }

    public static ChannelInfo getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        // Looked up on each call rather than held, so it follows whatever context AppContext holds
        // at that moment.
        return AppContext.getInstance().getContext().getSharedPreferences("channel_info", Context.MODE_PRIVATE);
    }

    private String get(String key) {
        Context context = AppContext.getInstance().getContext();
        return context == null ? "" : prefs().getString(key, "");
    }

    private void put(String key, String value) {
        if (AppContext.getInstance().getContext() != null) {
            prefs().edit().putString(key, value).apply();
        }
    }

    public void setChannelId(String channelId) {
        put("channel_id", channelId);
    }

    /** The channel id that the SDK was set up with; the same id names the app to the log server. */
    public String getChannel() {
        return get("channel_id");
    }

    public String getAppId() {
        // Reads the same "channel_id" key as getChannel, so setChannelId sets both values.
        return get("channel_id");
    }

    public String getProductId() {
        // The package name of the app context, not a stored value; "" when there is no context.
        return AppContext.getInstance().getContext() == null ? "" : AppContext.getInstance().getContext().getPackageName();
    }

    public String getAppProductId() {
        return getProductId();
    }

    public String getDeviceId() {
        return get("device_id");
    }

    public void setDeviceId(String deviceId) {
        put("device_id", deviceId);
    }

    public String getDeviceKey() {
        return get("device_key");
    }

    public void setDeviceKey(String deviceKey) {
        put("device_key", deviceKey);
    }

    public String getMacAddress() {
        return get("mac_address");
    }

    public void setMacAddress(String macAddress) {
        put("mac_address", macAddress);
    }

    public String getUserId() {
        return get("user_id");
    }

    public void setUserId(String userId) {
        put("user_id", userId);
    }

    public String getUserCenterId() {
        return get("user_center_id");
    }

    public void setUserCenterId(String userCenterId) {
        put("user_center_id", userCenterId);
    }
}
