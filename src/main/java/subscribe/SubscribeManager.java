package subscribe;

import android.content.Context;

/**
 * The subscription (habit) module's entry.
 */
public final class SubscribeManager {

    private static final String PREFS = "subscribe_flags";

    /**
     * Keeps a flag for the page of that name.
     */
    public static void setFlag(Context context, String name, boolean flag) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(name, flag).apply();
    }
}
