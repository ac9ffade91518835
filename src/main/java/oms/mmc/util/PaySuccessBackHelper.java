/*
 * Decides whether to show a redirect offer for a remote-config key and records each time it is
 * shown. tryBackData reads a JSON config and stops if the activity is finishing, the offer is off,
 * the url or package is empty, today's count has reached maxCount, or the target package is
 * already installed. Otherwise it calls the listener now or after "second" seconds, through
 * recordShown, which stores today's date and the new count under keys suffixed with the config
 * key.
 */
package oms.mmc.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

import app.sdk.UmengAnalytics;
import app.sdk.OnlineParams;

/**
 * 导流
 */

public class PaySuccessBackHelper {

    public interface BackDataListener {

        void onBackData(Context context, String defaultUrl);
    }

    /**
     * Called by the delayed runnable and delegates directly to recordShown.
     */
    static void notifyAndRecord(Activity activity, String url, int todayCount, String key, BackDataListener listener) {
        recordShown(activity, url, todayCount, key, listener);
    }

    private static boolean showBackIfNeeded(final Activity activity, final String key, final BackDataListener listener) {
        if (BrowserUtil.isActivityFinishing(activity)) {
            return false;
        }
        // An empty string means no config for the key, so nothing is shown.
        String onlineParams = OnlineParams.getInstance().getParam(key, "");
        if (TextUtils.isEmpty(onlineParams)) {
            return false;
        }

        try {
            JSONObject jsonObject = new JSONObject(onlineParams);

            boolean isOpen = jsonObject.optBoolean("isOpen");
            if (!isOpen) {
                return false;
            }
            final String url = jsonObject.getString("url");
            final String packageName = jsonObject.getString("packageName");
            final int second = jsonObject.getInt("second");
            // Without maxCount, the offer is shown at most once a day.
            final int maxCount = jsonObject.optInt("maxCount", 1);

            if (TextUtils.isEmpty(url) || TextUtils.isEmpty(packageName)) {
                return false;
            }

            // The stored date is compared as a yyyyMMdd string; a different or missing date resets
            // today's count to 0.
            Object dateValue = StartupHelper.getValue(activity, "daoliang_date_key" + key, "");

            final int todayCount;

            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
            final String todayDate = format.format(new Date(System.currentTimeMillis()));
            if (dateValue.equals(todayDate)) {
                todayCount = (int) StartupHelper.getValue(activity, "daoliang_today_count_key" + key, 0);
            } else {
                todayCount = 0;
            }

            if (todayCount >= maxCount) {
                return false;
            }

            // Only packages that are not yet installed are offered.
            if (isPackageInstalled(activity, packageName)) {
                return false;
            }

            // The Handler is bound to the calling thread's looper, and the activity is checked
            // again when the delay ends, because it may have finished in the meantime.
            if (second != 0) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (BrowserUtil.isActivityFinishing(activity)) {
                            return;
                        }
                        notifyAndRecord(activity, url, todayCount, key, listener);
                    }
                }, second * 1000);
            } else {
                recordShown(activity, url, todayCount, key, listener);
            }
            // True means the offer was shown or scheduled, not that the listener has already run.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The listener runs first; the date and the incremented count are stored after it, and an
     * analytics event tagged with the key is sent last.
     */
    private static void recordShown(Activity activity, String url, int todayCount, String key, BackDataListener listener) {
        listener.onBackData(activity, url);

        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");

        String todayDate = format.format(new Date(System.currentTimeMillis()));
        StartupHelper.putValue(activity, "daoliang_date_key" + key, todayDate);
        StartupHelper.putValue(activity, "daoliang_today_count_key" + key, ++todayCount);

        UmengAnalytics.onEventWithValue(activity, "daoliang_data", key);
    }

    private static String backDataKey = "daoliang_plug_pay_success_back_data";

    public static boolean tryBackData(Activity activity, BackDataListener listener) {
        return showBackIfNeeded(activity, backDataKey, listener);

    }

    private static boolean isPackageInstalled(Activity activity, String packagename) {
        PackageManager pm = activity.getPackageManager();
        try {
            return pm.getPackageInfo(packagename, PackageManager.GET_GIDS) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
