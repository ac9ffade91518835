/*
 * Thin wrapper over the log_store preferences with two string slots, cache and failed. Each getter
 * returns an empty string when its slot is unset or cleared, never null.
 */
package data;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.AppContext;

/**
 * The tracking logs kept on the device: the logs written since the last upload (the cache) and
 * the upload that failed, sent again with the next one. Kept in the preferences "log_store".
 */
public class LogStore {

    private static final LogStore INSTANCE = new LogStore();

    public static LogStore getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        // Looked up on every call rather than kept; the framework hands back the same preferences
        // object for the same name.
        return AppContext.getInstance().getContext().getSharedPreferences("log_store", Context.MODE_PRIVATE);
    }

    public String getCache() {
        return prefs().getString("cache", "");
    }

    public void saveCache(String logs) {
        // apply saves in the background, and a getCache right after already sees the new value.
        prefs().edit().putString("cache", logs).apply();
    }

    public void clearCache() {
        // Removes the key instead of storing an empty string; getCache then falls back to its
        // default.
        prefs().edit().remove("cache").apply();
    }

    public String getFailedLog() {
        return prefs().getString("failed", "");
    }

    public void saveFailedLog(String logs) {
        prefs().edit().putString("failed", logs).apply();
    }

    public void clearFailedLog() {
        prefs().edit().remove("failed").apply();
    }
}
