/*
 * Only setFlag has an effect: it stores a boolean under the page name in the private
 * "subscribe_flags" preferences, written in the background by apply, and replaces any earlier
 * value for that name. The remaining static methods take their arguments and return at once.
 */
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

    /*
     * The subscriptions' cloud copy lives on the habit server, which this build does not have: the
     * sync calls below have nothing to reach and change nothing here.
     */
    public static void restoreSubscriptions(Context context, String key, boolean overwrite) {
    }

    public static void discardCloudData(Context context) {
    }

    public static void refreshConfig(Context context) {
    }

    public static void refreshMessages(Context context) {
    }
}
