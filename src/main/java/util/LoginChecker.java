/*
 * True means skip the popup; the null test comes first, so a null activity never reaches
 * isFinishing.
 */
package util;

import android.app.Activity;

/**
 * Whether a popup must not be shown over the given screen: there is none, or it is going away.
 */
public final class LoginChecker {

    private LoginChecker() {
    }

    public static boolean check(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
