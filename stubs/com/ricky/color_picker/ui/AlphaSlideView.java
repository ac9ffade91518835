// Stand-in for the colour picker's alpha slider (com.ricky.color_picker, not served): a bar from
// transparent to the base colour with a thumb at the position, 0 to 1, that the finger moves.
package com.ricky.color_picker.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import colorpicker.AlphaSelectedListener;

public class AlphaSlideView extends View {
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int baseColor = Color.BLACK;
    private float position = 1f;
    private AlphaSelectedListener listener;

    public AlphaSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbPaint.setColor(Color.WHITE);
        thumbPaint.setStyle(Paint.Style.STROKE);
        thumbPaint.setStrokeWidth(4f);
    }

    public void setBaseColor(int color) {
        baseColor = color | 0xFF000000;
        updateShader();
        invalidate();
    }

    public void setOnAlphaSelectedListener(AlphaSelectedListener listener) {
        this.listener = listener;
    }

    public void setPosition(float position) {
        this.position = Math.max(0f, Math.min(1f, position));
        invalidate();
    }

    private void updateShader() {
        barPaint.setShader(new LinearGradient(0, 0, Math.max(1, getWidth()), 0, baseColor & 0x00FFFFFF, baseColor, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        updateShader();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        canvas.drawRoundRect(0, 0, getWidth(), h, h / 2, h / 2, barPaint);
        canvas.drawCircle(position * getWidth(), h / 2, h / 2 - 2, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        setPosition(event.getX() / Math.max(1, getWidth()));
        if (listener != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) listener.onAlphaSelected(position);
            else listener.onAlphaChanged(position);
        }
        return true;
    }
}
