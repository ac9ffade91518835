/*
 * A centred text view whose left and right compound drawables are set one at a time. Each setter
 * keeps the drawable already on the other side.
 */
package com.velviria.almanac.liteversion.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 冲煞: the clash text between the day's animal (left) and the animal it clashes with (right).
 */
public class ZodiacsAfoulView extends AppCompatTextView {

    public ZodiacsAfoulView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setDrawableLeft(Drawable drawable) {
        // Reads the current drawables, at indexes 0 and 2, so the right side survives; top and
        // bottom are always cleared.
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawablesWithIntrinsicBounds(drawable, null, drawables[2], null);
    }

    public void setDrawableRight(Drawable drawable) {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawablesWithIntrinsicBounds(drawables[0], null, drawable, null);
    }
}
