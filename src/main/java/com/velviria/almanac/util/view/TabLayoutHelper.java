/*
 * Converts dip values with the screen density from an Activity's window, and uses reflection to
 * reach the tab strip inside a TabLayout. Every tab then gets equal width with the requested start
 * and end margins.
 */
package com.velviria.almanac.util.view;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

/**
 * 黄历TabLayout util
 */
public class TabLayoutHelper {

    /**
     * 获取displayMetrics
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        // The context must be an Activity, since any other Context fails the cast.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    /**
     * 设置tab的左右间距
     * @param layout TabLayout
     * @param leftDip tab左边间距
     * @param rightDip 右边间距
     */
    public static void setTabIndicatorSpacing(Context context, TabLayout layout, int leftDip, int rightDip) {
        Class<?> tabLayout = layout.getClass();
        Field tabStrip = null;
        try {
            // getDeclaredField searches only the runtime class itself, so the field must be
            // declared there. If it is missing, the error is printed and the method returns
            // without changing anything.
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
            tabStrip.setAccessible(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        // Truncates rather than rounds, e.g. 10 dip at density 2.75 gives 27 px.
        int left = (int) (getDisplayMetrics(context).density * leftDip);
        int right = (int) (getDisplayMetrics(context).density * rightDip);

        try {
            LinearLayout tabStrips = null;
            if (tabStrip != null) {
                tabStrips = (LinearLayout) tabStrip.get(layout);
            }
            if(null == tabStrips) return;
            for (int i = 0; i < tabStrips.getChildCount(); i++) {
                View tabView = tabStrips.getChildAt(i);
                tabView.setPadding(0, 0, 0, 0);

                // A width of 0 with weight 1 makes the tabs share the strip equally, and the
                // padding is cleared so only the margins separate them.
                final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
                params.setMarginStart(left);
                params.setMarginEnd(right);
                tabView.setLayoutParams(params);
                tabView.invalidate();
            }

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
