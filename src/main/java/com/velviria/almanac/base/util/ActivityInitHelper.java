package com.velviria.almanac.base.util;

import android.app.Activity;
import android.util.TypedValue;

import display.DensityUtil;

/**
 * Sizes of an activity's system bars.
 */
public class ActivityInitHelper {

    public static int getStatusBarHeight(Activity activity) {
        return DensityUtil.getStatusBarHeight(activity);
    }

    /**
     * The height of the activity's title bar, its theme's action bar size.
     */
    public static int getTitleBarHeight(Activity activity) {
        TypedValue value = new TypedValue();
        if (activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            return TypedValue.complexToDimensionPixelSize(value.data, activity.getResources().getDisplayMetrics());
        }
        return 0;
    }
}
