/*
 * Rounded-corner variant of the realtime blur view. The constructor reads the corner radius, which
 * defaults to 0, and the overridden draw hook paints the blurred bitmap and then the overlay
 * colour as two stacked rounded rectangles.
 */
package com.velviria.almanac.main.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.github.mmin18.widget.RealtimeBlurView;
import com.velviria.almanac.main.R;

/**
 * 圆角背景
 */
public class RoundCornerBlurView extends RealtimeBlurView {

    private RectF cornerRect = new RectF();
    private Paint paint = new Paint();
    private float cornerRadius;//圆角大小

    public RoundCornerBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BlurView);
        cornerRadius = ta.getDimension(R.styleable.BlurView_blurRoundCornerRadius,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, context.getResources().getDisplayMetrics()));
    }

    @Override
    protected void drawBlurredBitmap(Canvas canvas, Bitmap overlay, int overlayColor) {
        // Left and top stay 0, so the rectangle covers the whole measured view.
        cornerRect.right = getMeasuredWidth();
        cornerRect.bottom = getMeasuredHeight();

        paint.reset();
        paint.setAntiAlias(true);
        //利用#BitmapShader创建带模糊背景的画笔.
        BitmapShader shader = new BitmapShader(overlay, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // The overlay bitmap can be smaller than the view: a 75x50 overlay under a 300x200 view is
        // scaled by 4 on each axis to fill it.
        matrix.postScale(cornerRect.width() / overlay.getWidth(), cornerRect.height() / overlay.getHeight());
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);

        //绘制圆角
        canvas.drawRoundRect(cornerRect, cornerRadius, cornerRadius, paint);

        //绘制color
        paint.reset();
        // The shader is cleared first, so the colour pass draws a flat tint over the same rounded
        // shape.
        paint.setAntiAlias(true);
        paint.setColor(overlayColor);
        canvas.drawRoundRect(cornerRect, cornerRadius, cornerRadius, paint);
    }
}
