/*
 * Checks the module's service route before it navigates, so the call returns quietly when that
 * route was never registered or does not resolve to a provider.
 */
package mingdeng;

import android.content.Context;

import core.RouteBuilder;
import i3.RouteChecker;

/**
 * Opens the prayer-lamp (祈福明灯) module's pages; it does nothing where that module is not installed.
 */
public final class MingDengLauncher {

    private static final String PATH = "/mingdeng/service/main";

    private MingDengLauncher() {
    }

    /** The lamp page, or the lamp that data names. */
    public static void open(Context context, String data) {
        if (!RouteChecker.hasRoute(PATH)) {
            return;
        }
        // The page path differs from the service path checked above; data goes in as ext_data and
        // may be null.
        RouteBuilder.build("/mingdeng/act/main").withString("ext_data", data).navigate(context);
    }
}
