/*
 * Returns the Application held by ApplicationHolder and tracks the most recently created or
 * resumed Activity. The static block runs on the first use of this class and registers lifecycle
 * callbacks, so an activity started before then is seen only when it next resumes. The current
 * Activity is held through a WeakReference and cleared when that Activity is destroyed.
 */
package com.velviria.almanac.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.velviria.almanac.util.ApplicationHolder;

import java.lang.ref.WeakReference;

/**
 * 全局的 Application 与当前前台 Activity。
 */
public class Utils {

    /**
     * Starts empty, so getTopActivity returns null until a callback fires.
     */
    private static WeakReference<Activity> topActivity = new WeakReference<>(null);

    static {
        // Tracks the resumed activity from the first use of this class on.
        getApp().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Clears only when the destroyed Activity is the current one, so a newer one
                // stays.
                if (topActivity.get() == activity) topActivity.clear();
            }
        });
    }

    public static Application getApp() {
        return ApplicationHolder.getApplication();
    }

    /**
     * getApplication, getContext and getAppContext all return the same object as getApp.
     */
    public static Application getApplication() {
        return getApp();
    }

    public static Application getContext() {
        return getApp();
    }

    public static Application getAppContext() {
        return getApp();
    }

    /**
     * 最近一个在前台的 Activity，没有时为 null
     */
    public static Activity getTopActivity() {
        return topActivity.get();
    }
}
