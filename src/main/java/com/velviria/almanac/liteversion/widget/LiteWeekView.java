/*
 * Reuses the two text lines of PicsurroundView and puts a drawable behind them as the whole view's
 * background, chosen by resource id or given directly.
 */
package com.velviria.almanac.liteversion.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

/**
 * The weekday in two lines, with the holiday or make-up-day mark behind it (none on other days).
 */
public class LiteWeekView extends PicsurroundView {

    public LiteWeekView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawable(int resId) {
        // Resolves the resource id with the view's own context before it reaches the Drawable
        // overload.
        setDrawable(ContextCompat.getDrawable(getContext(), resId));
    }

    public void setDrawable(Drawable drawable) {
        // The background spans both lines; null removes any mark.
        setBackground(drawable);
    }
}
