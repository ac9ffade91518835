/*
 * Gives a screen its status bar colour from the theme, and works out the pixel heights of the
 * status bar and the title bar. The heights are static lookups needing no instance; of(activity)
 * wraps one activity so that init() can be called on it, normally once while the screen is being
 * set up.
 */
package com.velviria.almanac.base.util;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import display.DensityUtil;

/**
 * Sets up a screen's status bar, and gives the heights of the status bar and of the title bar
 * below it.
 */
public class ActivityInitHelper {

    /**
     * The only screen this helper touches; it is fixed at creation, and there is one helper per
     * call to of.
     */
    private final Activity activity;

    private ActivityInitHelper(Activity activity) {
        this.activity = activity;
    }

    public static ActivityInitHelper of(Activity activity) {
        return new ActivityInitHelper(activity);
    }

    /**
     * Colours the status bar with the theme's colorPrimaryDark, when the theme has one.
     */
    public void init() {
        TypedValue value = new TypedValue();
        // When colorPrimaryDark is missing from the theme, the status bar keeps its current colour
        // and nothing is changed.
        if (activity.getTheme().resolveAttribute(android.R.attr.colorPrimaryDark, value, true)) {
            Window window = activity.getWindow();
            // setStatusBarColor has no effect unless the window draws the system bar backgrounds,
            // so this flag must be set first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(value.data);
        }
    }

    public static int getStatusBarHeight(Activity activity) {
        return DensityUtil.getStatusBarHeight(activity);
    }

    /**
     * The shown action bar's height, else the theme's action bar size.
     */
    public static int getTitleBarHeight(Activity activity) {
        if (activity instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
            // Before layout the action bar reports a height of 0, so a 0 falls through to the
            // theme's value instead of being returned.
            if (actionBar != null && actionBar.getHeight() > 0) {
                return actionBar.getHeight();
            }
        }
        TypedValue value = new TypedValue();
        if (activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            // actionBarSize is a dimension, for example 56dp; on a display with density 3 this
            // converts it to 168 pixels.
            return TypedValue.complexToDimensionPixelSize(value.data, activity.getResources().getDisplayMetrics());
        }
        // Reached when the theme defines no action bar size.
        return 0;
    }
}
