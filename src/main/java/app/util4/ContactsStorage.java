package app.util4;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The fortune contacts kept in the "alc_yunshi" preferences, and the app version that they were stored
 * under.
 */
public final class ContactsStorage {

    private ContactsStorage() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("alc_yunshi", Context.MODE_PRIVATE);
    }

    public static int getStoredVersion(Context context) {
        return prefs(context).getInt("alc_yunshi_version", 0);
    }

    public static void setStoredVersion(Context context, int version) {
        prefs(context).edit().putInt("alc_yunshi_version", version).apply();
    }

    /**
     * Drops every stored contact.
     */
    public static void resetStorage(Context context) {
        prefs(context).edit().clear().apply();
    }
}
