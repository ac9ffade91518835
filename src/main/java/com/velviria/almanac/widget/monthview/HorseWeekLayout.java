/*
 * Builds a horizontal header row of six empty, centered, single-line labels that share the screen
 * width evenly after side padding and gaps; no text is set here.
 */
package com.velviria.almanac.widget.monthview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velviria.almanac.base.R;
import display.DensityUtil;

/**
 * 周栏
 */
public class HorseWeekLayout extends LinearLayout {

    public static class HorseWeekLabel {
        public String text;
        public int colorRes;
    }

    /**
     * Assigned before buildWeekLabels in each constructor, because that method reads it for the
     * row padding and the width.
     */
    private int padding;

    public HorseWeekLayout(Context context) {
        super(context);
        padding = DensityUtil.dp2px(2.5f);
        buildWeekLabels(context);
    }

    public HorseWeekLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        padding = DensityUtil.dp2px(2.5f);
        buildWeekLabels(context);
    }

    public HorseWeekLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        padding = DensityUtil.dp2px(2.5f);
        buildWeekLabels(context);
    }

    private void buildWeekLabels(Context context) {
        setOrientation(HORIZONTAL);
        final int paddingTop = padding;
        setPadding(padding, paddingTop, padding, 0);

        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        // Screen width less 6dp and both side paddings, divided by six and truncated; e.g. 1080 px
        // less 18 and 2×8 gives 1046/6 = 174.
        int width = (int) (((float) (dm.widthPixels - DensityUtil.dp2px(6f) - padding * 2)) / 6f);

        for (int i = 0; i < 6; i++) {
            TextView tv = new TextView(context);
            // Only the first label gets the white week background.
            if (i == 0) {
                tv.setBackgroundResource(R.drawable.calendar_bg_week_white);
            } else {
                tv.setBackgroundResource(R.drawable.calendar_bg_week);
            }

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
            // The first five labels get a 1.2dp right margin; the last has none.
            if (i < 5) {
                lp.rightMargin = DensityUtil.dp2px(1.2f);
            }

            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            // These vertical paddings are raw pixels, not dp.
            tv.setPadding(0, 5, 0, 5);
            tv.setSingleLine(true);
            tv.setMaxLines(1);

            addView(tv, lp);
        }
    }
}
