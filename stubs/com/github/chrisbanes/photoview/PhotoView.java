// Stand-in for PhotoView (com.github.chrisbanes:PhotoView, not served): an ImageView that pinch-zooms
// between 1x and 3x around the fingers; taps still reach its click listener.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 3f;
    private final ScaleGestureDetector scaleDetector;
    private float scale = 1f;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setPivotX(detector.getFocusX());
                setPivotY(detector.getFocusY());
                setScale(scale * detector.getScaleFactor(), false);
                return true;
            }
        });
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale, boolean animate) {
        // This stub clamps a scale outside 1 to 3, so 5 becomes 3, whereas PhotoView throws
        // IllegalArgumentException for a scale outside its minimum and maximum.
        this.scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
        if (animate) {
            animate().scaleX(this.scale).scaleY(this.scale).setDuration(200).start();
        } else {
            setScaleX(this.scale);
            setScaleY(this.scale);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) super.onTouchEvent(event);
        return true;
    }
}
