/*
 * Builds a pinned home-screen shortcut from the package's own launch intent, label and icon, and
 * asks the launcher to pin it. It returns without doing anything when there is no launch intent or
 * the launcher cannot pin.
 */
package shortcut;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

/**
 * Puts the app's shortcut on the home screen, opening the app as its launcher icon does.
 */
public final class ShortcutHelper {

    private ShortcutHelper() {
    }

    public static void addShortcut(Context context) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null || !ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            return;
        }
        // The id is fixed, so every call describes the same shortcut rather than adding a new one.
        ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "launcher")
                .setShortLabel(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setIcon(IconCompat.createWithResource(context, context.getApplicationInfo().icon))
                .setIntent(launch.setAction(Intent.ACTION_MAIN))
                .build();
        // The callback is null, so the caller is never told whether the user accepted the pin.
        ShortcutManagerCompat.requestPinShortcut(context, shortcut, null);
    }
}
