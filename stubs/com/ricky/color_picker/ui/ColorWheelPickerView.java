// Stand-in for the colour picker's wheel (com.ricky.color_picker, not served): a hue and saturation wheel;
// the touched colour goes to the listener, and with hasScaleMirror a circle of mirrorRadius shows it at
// the finger.
package com.ricky.color_picker.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import colorpicker.ColorListener;

public class ColorWheelPickerView extends View {
    private final Paint huePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint saturationPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mirrorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean hasScaleMirror;
    private float mirrorRadius;
    private ColorListener listener;
    private float touchX = -1;
    private float touchY = -1;
    private int touchColor;

    public ColorWheelPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean getHasScaleMirror() {
        return hasScaleMirror;
    }

    public void setHasScaleMirror(boolean hasScaleMirror) {
        this.hasScaleMirror = hasScaleMirror;
    }

    public float getMirrorRadius() {
        return mirrorRadius;
    }

    public void setMirrorRadius(float mirrorRadius) {
        this.mirrorRadius = mirrorRadius;
    }

    public void setOnColorSelectedListener(ColorListener listener) {
        this.listener = listener;
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        float cx = w / 2f, cy = h / 2f;
        int[] hues = new int[13];
        for (int i = 0; i < hues.length; i++) hues[i] = Color.HSVToColor(new float[]{i * 30 % 360, 1f, 1f});
        huePaint.setShader(new SweepGradient(cx, cy, hues, null));
        saturationPaint.setShader(new RadialGradient(cx, cy, Math.max(1f, radius()), Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, radius(), huePaint);
        canvas.drawCircle(cx, cy, radius(), saturationPaint);
        if (hasScaleMirror && touchX >= 0) {
            mirrorPaint.setColor(touchColor);
            canvas.drawCircle(touchX, touchY, mirrorRadius, mirrorPaint);
        }
    }

    /** The colour at (x, y): hue from the angle, saturation from the distance to the middle. */
    private int colorAt(float x, float y) {
        float dx = x - getWidth() / 2f, dy = y - getHeight() / 2f;
        float hue = (float) Math.toDegrees(Math.atan2(dy, dx));
        if (hue < 0) hue += 360;
        float saturation = Math.min(1f, (float) Math.hypot(dx, dy) / Math.max(1f, radius()));
        return Color.HSVToColor(new float[]{hue, saturation, 1f});
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2f, dy = event.getY() - getHeight() / 2f;
        float distance = (float) Math.hypot(dx, dy);
        float scale = distance > radius() ? radius() / distance : 1f;
        touchX = getWidth() / 2f + dx * scale;
        touchY = getHeight() / 2f + dy * scale;
        touchColor = colorAt(touchX, touchY);
        invalidate();
        if (listener != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) listener.onColorSelected(touchColor);
            else listener.onColorChanged(touchColor);
        }
        return true;
    }
}
