/*
 * Forwards page and settings-home requests, with their arguments unchanged, to the account
 * provider of the shared AppServices instance.
 */
package app.router2;

import android.content.Context;

import services.AppServices;

public final class SettingsService {
    public static void openPage(Context context, String url, String title, int type) {
        AppServices.getInstance().getAccountProvider().openPage(context, url, title, type);
    }

    public static void openSettingsHome(Context context) {
        AppServices.getInstance().getAccountProvider().openSettings(context);
    }
}
