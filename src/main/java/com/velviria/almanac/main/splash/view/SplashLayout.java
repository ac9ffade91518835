/*
 * A FrameLayout that shows a centred splash image fading in. The constructor reads an optional
 * layout resource from the splash_logo attribute and adds it over an initially invisible logo
 * ImageView. Each layout pass that changes the bounds posts layoutTask, which decodes the
 * drawable, scales it to cover the view, shrinks it by 0.8, centres it with margins and fades it
 * in over 1.3 seconds. The listener from setAnimatorListener is attached to that fade, or is
 * called with onAnimationEnd(null) when no bitmap results.
 */
package com.velviria.almanac.main.splash.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.velviria.almanac.main.R;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

public class SplashLayout extends FrameLayout {
    private ImageView logoView;

    private View customView;

    private int logoRes;

    private Animator.AnimatorListener animatorListener;

    private Runnable layoutTask = new Runnable() {

        @Override
        public void run() {
            // A GONE layout skips all work, and the listener is not notified.
            if (getVisibility() == View.GONE) return;
            float viewW = getWidth();
            float viewH = getHeight();

            LayoutParams param = (LayoutParams) logoView.getLayoutParams();

            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.alc_splash_man);

            float bmpW = bmp.getWidth();
            float bmpH = bmp.getHeight();

            // When the bitmap already equals the view size it is not scaled, but the margins below
            // still use this 0.8.
            float resultScale = 0.8f;

            if (bmpW != viewW || bmpH != viewH) {
                float scaleW = viewW / bmpW;
                float scaleH = viewH / bmpH;
                // Taking the larger ratio makes the image cover the view. For a 1080x1920 view and
                // a 540x800 bitmap: scaleW 2.0, scaleH 2.4, the result is 2.4 and then 1.92 after
                // the 0.8, giving a 1036.8x1536 image.
                resultScale = scaleW > scaleH ? scaleW : scaleH;

                // 为了图片不顶格，再缩小点
                resultScale *= 0.8f;
                Matrix matrix = new Matrix();
                matrix.postScale(resultScale, resultScale);

                // A zero-sized bitmap cannot be scaled, so bmp becomes null and the listener is
                // ended directly.
                if (bmp.getWidth() > 0 && bmp.getHeight() > 0) {
                    bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
                } else {
                    bmp = null;
                }
            }

            if (bmp != null) {
                // Adding 0.5 before the int cast rounds to the nearest pixel. In the example, left
                // is (1080-1036.8)/2+0.5, which gives 22, and top is (1920-1536)/2+0.5, which
                // gives 192.
                param.leftMargin = (int) ((viewW - (bmpW * resultScale)) / 2f + 0.5f);
                param.topMargin = (int) ((viewH - (bmpH * resultScale)) / 2f + 0.5f);
                logoView.setImageBitmap(bmp);
                logoView.setLayoutParams(param);
                logoView.setVisibility(View.VISIBLE);

                // The keyframes 0, 1, 1 reach full opacity halfway, at 650 ms, and hold it to the
                // end.
                ObjectAnimator alpha = ObjectAnimator.ofFloat(logoView, "alpha", 0, 1, 1);
                alpha.setDuration(1300);
                if (animatorListener != null) alpha.addListener(animatorListener);
                alpha.start();
            } else {
                if (animatorListener != null) animatorListener.onAnimationEnd(null);
            }
        }
    };

    public SplashLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SplashLayoutStyle);
        // -1 marks an absent attribute; initViews then adds no custom view.
        logoRes = ta.getResourceId(R.styleable.SplashLayoutStyle_splash_logo, -1);
        ta.recycle();

        initViews(context);
    }

    private ImageView createImageView(Context context, int imgResId) {
        ImageView imgView = new ImageView(context);
        imgView.setImageResource(imgResId);
        return imgView;
    }

    private void initViews(Context context) {
        logoView = createImageView(context, R.drawable.alc_splash_man);
        logoView.setLayoutParams(generateDefaultLayoutParams());
        logoView.setVisibility(INVISIBLE);
        addView(logoView);

        // Added after the logo, so the custom view draws above it.
        if (-1 != logoRes) {
            customView = View.inflate(context, logoRes, null);
            customView.setLayoutParams(generateDefaultLayoutParams());
            addView(customView);
        }
    }

    private void scheduleLayout(Context context) {
        // Posting defers the work until after the current layout pass, so getWidth and getHeight
        // hold the new size and setLayoutParams is not called during layout.
        postDelayed(layoutTask, 0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Only a change of bounds schedules the task, so repeated layouts at the same size do not
        // restart the fade.
        if (changed) {
            scheduleLayout(getContext());
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    public void setAnimatorListener(Animator.AnimatorListener listener) {
        animatorListener = listener;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        LayoutParams param = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // TOP|LEFT gravity makes the margins set in layoutTask measure from the top-left corner.
        param.gravity = Gravity.TOP | Gravity.LEFT;
        return param;
    }
}
