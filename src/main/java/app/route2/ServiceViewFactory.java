package app.route2;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import ad.AdCallback;
import services.AppServices;
import i3.RouteChecker;

/**
 * Factory for views contributed by the main service.
 *
 * <p>All methods return {@code null} (or do nothing) when the service is unavailable.</p>
 */
public final class ServiceViewFactory {

    /** First slot view. Returns null if unavailable. */
    public static View createFirstView(Context context, String sceneId, String jsonParams) {
        // Every factory method checks availability first, so callers must handle null views and a
        // -1 status.
        if (!isServiceAvailable()) return null;
        return AppServices.getInstance().getGmService().createNativeAdView(context, sceneId, jsonParams);
    }

    /** Second slot view. Returns null if unavailable. */
    public static View createSecondView(Context context, String sceneId, String jsonParams) {
        if (!isServiceAvailable()) return null;
        return AppServices.getInstance().getGmService().createBannerAdView(context, sceneId, jsonParams);
    }

    /** A view created with an extra data object. Returns null if unavailable. */
    public static View createViewWithData(Context context, String sceneId, String jsonParams, Object adView) {
        if (!isServiceAvailable()) return null;
        return AppServices.getInstance().getGmService().createNativeAdViewWithListener(context, sceneId, jsonParams, adView);
    }

    /** Shows a service page from an activity. No-op if unavailable. */
    public static void openFromActivity(Activity activity, String extConfigId, String notificationTypes,
                                        String popupViewStyle, AdCallback adCallback) {
        if (!isServiceAvailable()) return;
        AppServices.getInstance().getGmService().showAutoFullAdView(activity, extConfigId, notificationTypes, popupViewStyle, adCallback);
    }

    /** Service status, or {@code -1} if unavailable. */
    public static int getServiceStatus() {
        // -1 is the unavailable marker, so a real status from the provider should not use -1 or
        // callers cannot tell the two apart.
        if (!isServiceAvailable()) return -1;
        return AppServices.getInstance().getGmService().getAdItemLayout();
    }

    /**
     * The availability check uses the same route path as AlmanacLauncher; changing one without the
     * other makes them disagree.
     */
    private static boolean isServiceAvailable() {
        return RouteChecker.hasRoute("/gm/app/service/main");
    }
}
