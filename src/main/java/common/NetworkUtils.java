/*
 * Wraps the network check and the system screens in static calls that report failure instead of
 * throwing when no app can take the request. Every screen opens through start, which adds the
 * new-task flag for non-Activity contexts.
 */
package common;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import oms.mmc.util.BrowserUtil;
import oms.mmc.util.StringUtils;

/**
 * Network state, and the system screens (browser, app market, network settings) the app hands
 * links to.
 */
public class NetworkUtils {

    public static boolean isUnavailable(Context context) {
        return !StringUtils.isNetworkAvailable(context);
    }

    public static boolean openUrl(Context context, String url) {
        return BrowserUtil.openUrl(context, url);
    }

    /**
     * Opens the package's page in whichever app market the device has.
     */
    public static boolean openMarket(Context context, String packageName) {
        // The market scheme has no package set, so any app that handles it may open, and false
        // comes back when none does.
        return start(context, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }

    /**
     * Google Play first, then its web page.
     */
    public static boolean openOverseasMarket(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // Limits the intent to the Play Store app. When that app is missing, start returns false
        // and the || falls through to the web page in a browser.
        intent.setPackage("com.android.vending");
        return start(context, intent)
                || openUrl(context, "https://play.google.com/store/apps/details?id=" + packageName);
    }

    public static boolean openNetworkSettings(Context context) {
        return start(context, new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }

    public static void startService(Context context, Intent intent) {
        // The exception is printed and not passed on, so the caller gets no sign that the service
        // did not start.
        try {
            context.startService(intent);
        } catch (IllegalStateException e) {
            // Background start is refused from Android 8 on while the app is in the background.
            e.printStackTrace();
        }
    }

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A null view or a missing input service is ignored.
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private static boolean start(Context context, Intent intent) {
        if (!(context instanceof android.app.Activity)) {
            // Starting an activity from a non-Activity context without this flag throws, so
            // application or service contexts get a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            // Only a missing handler is caught; other exceptions from startActivity still
            // propagate.
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
