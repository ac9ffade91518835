/*
 * Static routing helpers with no state: the payload goes to ModuleRouter, the other two go to
 * HomeLauncher.
 */
package app.services;

import android.content.Context;

import app.push.ModuleRouter;
import home.HomeLauncher;

/**
 * The pages that a push message of the old numbered form opens.
 */
public final class PushHelper {

    /**
     * Private so that no instance is ever made.
     */
    private PushHelper() {
    }

    /** The module that the message's extra JSON names. */
    public static void openPayload(Context context, String extra) {
        ModuleRouter.openModule(context, extra);
    }

    /** The discovery tab, where the news items are. */
    public static void openInfo(Context context) {
        // The key must match the one HomeLauncher uses for the discovery tab.
        HomeLauncher.openFragment(context, "key_discover_fragment");
    }

    public static void openHome(Context context) {
        HomeLauncher.launch(context);
    }
}
