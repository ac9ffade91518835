/*
 * An image view whose height is derived from its drawable's aspect ratio, with the last height it
 * computed kept for callers.
 */
package com.velviria.almanac.base.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 按图片宽高比随宽度取高度的图片
 */
public class ResizableImageView extends AppCompatImageView {

    private int resizeHeight;

    public ResizableImageView(Context context) {
        this(context, null);
    }

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        // Drawables without an intrinsic size, such as colour drawables, report -1, so they fall
        // back to normal ImageView measuring.
        if (drawable != null && drawable.getIntrinsicWidth() > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Takes the width from the spec whatever its mode; width 1080 with a 600x300 image
            // gives 1080*300/600 = 540. Integer division truncates any remainder.
            resizeHeight = width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
            setMeasuredDimension(width, resizeHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * 最近一次按宽高比算出的高度，尚未测量时为 0
     */
    public int getResizeHeight() {
        return resizeHeight;
    }
}
