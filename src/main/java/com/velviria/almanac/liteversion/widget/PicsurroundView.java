/*
 * Builds a vertical, centred LinearLayout of two centred TextViews and forwards text, colour and a
 * left picture to them. Subclasses such as LiteWeekView add to this, so the two lines are made
 * once here and never replaced.
 */
package com.velviria.almanac.liteversion.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * 上下两行文字（如黄道/黑道、冲煞）
 */
public class PicsurroundView extends LinearLayout {

    private final TextView topView;
    private final TextView bottomView;

    public PicsurroundView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        topView = new TextView(context);
        bottomView = new TextView(context);
        topView.setGravity(Gravity.CENTER);
        bottomView.setGravity(Gravity.CENTER);
        // Adding top first puts it above the bottom line.
        addView(topView);
        addView(bottomView);
    }

    public void setTopText(CharSequence text) {
        topView.setText(text);
    }

    public void setBottomText(CharSequence text) {
        bottomView.setText(text);
    }

    public void setTopTextColor(int color) {
        topView.setTextColor(color);
    }

    public void setBottomTextColor(int color) {
        bottomView.setTextColor(color);
    }

    /**
     * The picture beside the bottom line.
     */
    public void setDrawableLeft(Drawable drawable) {
        // With intrinsic bounds the picture keeps its own size; null removes it, and the top,
        // right and bottom drawables are cleared each time.
        bottomView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }
}
