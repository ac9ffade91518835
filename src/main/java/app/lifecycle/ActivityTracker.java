/*
 * Turns activity lifecycle callbacks into analytics events sent through the EventTracker
 * singleton. Creating a TrackedActivity retries failed log uploads and may log $StartApp. Every
 * activity start begins a timer keyed by the activity's describeInstance string, and the stop
 * handler builds the same key when it logs a $Scan page event. Destroying a TrackedActivity clears
 * super properties, logs $EndApp, then disables tracking and stops uploads.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Map;

import org.json.JSONObject;

import channel.ChannelInfo;
import app.tracking.EventTracker;
import app.tracking2.DeviceInfo;
import app.tracking2.Logger;
import app.tracking2.PageTitles;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    // 是否是自动埋点页面
    private boolean isTrackedActivity(Activity activity) {
        return activity instanceof TrackedActivity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (isTrackedActivity(activity)) {
            // 日志上传检查
            EventTracker.getInstance().uploadFailedLogs();

            ((TrackedActivity)activity).onActivityTracked();

            // $StartApp is skipped for the "O01" channel and when force upload is on; otherwise it
            // is sent with an empty property object.
            if (!"O01".equals(ChannelInfo.getInstance().getChannel()) && !EventTracker.getInstance().isForceUpload()) {
                JSONObject jsonObject = new JSONObject();
                EventTracker.getInstance().trackAutoEvent("$StartApp", jsonObject);
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        String screen = DeviceInfo.describeInstance(activity);
        // This key is built the same way in onActivityStopped, so the start timer and the $Scan
        // event refer to the same screen string.
        EventTracker.getInstance().startEventTimer(screen);
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        try {
            String viewTitle = PageTitles.getViewTitle(activity, null);
            String screenName = DeviceInfo.describeObject(activity);
            Map<String, String> superProperties = EventTracker.getInstance().getSuperProperties();
            // A title stored in the super properties under the describeObject name overrides the
            // PageTitles title, but only when non-empty; a stored empty string keeps the
            // PageTitles value.
            if (superProperties.containsKey(screenName)) {
                String title = superProperties.get(screenName);
                if (!TextUtils.isEmpty(title)) {
                    viewTitle = title;
                }
            }

            String screen = DeviceInfo.describeInstance(activity);
            JSONObject extraProp = new JSONObject();
            extraProp.put("$title", viewTitle);
            extraProp.put("$screen_name", activity.getClass().getCanonicalName());

            Logger.debugWithCaller("自动埋点:onActivityStopped:"+extraProp.toString());
            EventTracker.getInstance().trackAuto(screen, "$Scan", extraProp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (isTrackedActivity(activity)) {
            // This also removes the per-screen titles that onActivityStopped reads as overrides.
            EventTracker.getInstance().getSuperProperties().clear();

            JSONObject properties = new JSONObject();
            // 应用退出埋点
            EventTracker.getInstance().trackAutoEvent("$EndApp", properties);

            // Disabling comes after the $EndApp call, so that call runs while tracking is still
            // enabled.
            EventTracker.getInstance().setEnabled(false);
            EventTracker.getInstance().stopUpload();
        }
    }
}
