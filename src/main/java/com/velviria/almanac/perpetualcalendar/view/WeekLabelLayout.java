/*
 * Builds a horizontal row of seven empty, centred TextViews with 16dp text, meant to be filled in
 * as week-day labels. Each cell's width is the screen width divided by seven, not this layout's
 * own width, so the cells line up with other rows sized the same way. All cells fill the layout's
 * height.
 */
package com.velviria.almanac.perpetualcalendar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class WeekLabelLayout extends LinearLayout {
    private int[] dayCounts = {7, 1};

    public WeekLabelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        buildViews(context);
    }

    public WeekLabelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        buildViews(context);
    }

    private void buildViews(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);

        // Rounded to the nearest pixel: a 1080px-wide display gives (int)(154.29 + 0.5) = 154.
        int width = (int) (getResources().getDisplayMetrics().widthPixels / 7f + 0.5f);

        for (int i = 0; i < 7; i++) {
            // 调整高和宽
            TextView textView = new TextView(context);
            LayoutParams layoutParams = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
            textView.setLayoutParams(layoutParams);
            // 字体居中
            textView.setGravity(Gravity.CENTER);
            // 字体大小
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
            addView(textView);
        }
    }
}
