/*
 * Builds a white row of seven centered labels, each a seventh of the screen width, whose text and
 * colors are filled in later by setLabels.
 */
package com.velviria.almanac.widget.monthview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 周栏
 */
public class WeekLabelLayout extends LinearLayout {

    public static class WeekLabel {
        public String text;
        public int colorRes;
    }

    private int[] dayWeights = new int[]{7, 1};

    public WeekLabelLayout(Context context) {
        super(context);
        buildLabels(context);
    }

    public WeekLabelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        buildLabels(context);
    }

    public WeekLabelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        buildLabels(context);
    }

    private void buildLabels(Context context) {
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);

        int weekdayCount = 7;
        // Rounded to the nearest pixel, e.g. 1080/7 = 154.29 becomes 154.
        int widthPerDay = (int) (((float) this.getResources().getDisplayMetrics().widthPixels) / weekdayCount + 0.5f);

        for (int i = 0; i < weekdayCount; i++) {
            TextView tv = new TextView(context);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(widthPerDay, LayoutParams.MATCH_PARENT);

            tv.setLayoutParams(lp);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);

            addView(tv);
        }
    }

    /**
     * 该方法应该在{@link #buildLabels(Context)}方法之后执行
     */
    public void setLabels(WeekLabel[] labels) {
        final int childCount = getChildCount();
        // Labels are applied only when the array has exactly one entry per child, normally seven;
        // a null or differently sized array leaves the row unchanged.
        if (labels != null && labels.length == childCount) {
            for (int i = 0; i < childCount; i++) {
                WeekLabel label = labels[i];
                TextView tv = (TextView) getChildAt(i);
                tv.setText(label.text);
                // colorRes is a color resource id, resolved through the resources rather than used
                // as a color value.
                tv.setTextColor(this.getResources().getColor(label.colorRes));
            }
        }
    }
}
