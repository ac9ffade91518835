/*
 * Holds one activity set by attach and forwards each call to Umeng with it: MobclickAgent for
 * session resume and pause, UmengAnalytics for pages and events. attach must run first, because
 * every method except the two page calls reads that activity.
 */
package helper;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import app.sdk.UmengAnalytics;
import oms.mmc.app.MMCApplication;
import pay.core.PayVersionRegistry;

/**
 * What the base activities and fragments share: their application, the session and page
 * statistics, and analytics events, all for the activity attached.
 */
public class ActivityHelper {

    private Activity activity;

    public void attach(Activity activity) {
        this.activity = activity;
    }

    public MMCApplication getMMCApplication() {
        // Throws ClassCastException when the application is not an MMCApplication.
        return (MMCApplication) activity.getApplication();
    }

    public PayVersionRegistry getVersionHelper() {
        return getMMCApplication().getVersionHelper();
    }

    public void onResume() {
        MobclickAgent.onResume(activity);
    }

    public void onPause() {
        MobclickAgent.onPause(activity);
    }

    public void onPageStart(String page) {
        UmengAnalytics.onPageStart(page);
    }

    public void onPageEnd(String page) {
        UmengAnalytics.onPageEnd(page);
    }

    public void onEvent(Object key) {
        // Keys of any type become strings through String.valueOf, so a null key is sent as "null".
        UmengAnalytics.onEvent(activity, String.valueOf(key));
    }

    public void onEvent(Object key, String label) {
        UmengAnalytics.onEventWithValue(activity, String.valueOf(key), label);
    }

    public void onEvent(Object key, HashMap<String, String> map) {
        UmengAnalytics.onEventWithMap(activity, String.valueOf(key), map);
    }
}
