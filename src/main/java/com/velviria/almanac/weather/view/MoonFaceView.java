/*
 * Draws a moon phase: a dark full disk, then the lit part as a path made of half the rim and half
 * of a terminator ellipse. setPhase turns a phase value and a waning flag into the lit fraction
 * and the lit side, then redraws.
 */
package com.velviria.almanac.weather.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 月相：暗色的月盘上画出被照亮的部分
 */
public class MoonFaceView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * 被照亮的比例，0 至 1
     */
    private float lit = 1f;
    private boolean litOnLeft;

    public MoonFaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 下半月（waning 为 true）传入被照亮的比例，亮面在左；上半月传入未照亮的比例，亮面在右
     */
    public void setPhase(float value, boolean waning) {
        litOnLeft = waning;
        // Waxing with value 0.25 gives lit 0.75 on the right; values outside the range are
        // clamped.
        lit = Math.max(0f, Math.min(1f, waning ? value : 1f - value));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setColor(0xFF4A4A4A);
        canvas.drawCircle(cx, cy, r, paint);

        // Half-width of the terminator: 0 at lit 0.5, which gives a straight edge, and 0.5r at lit
        // 0.75.
        float w = r * Math.abs(1f - 2f * lit);
        RectF circle = new RectF(cx - r, cy - r, cx + r, cy + r);
        RectF terminator = new RectF(cx - w, cy - r, cx + w, cy + r);
        path.reset();
        if (litOnLeft) {
            path.arcTo(circle, 90, 180);
            // A +180 sweep bulges the terminator into the dark half for a gibbous shape, and -180
            // bends it toward the lit rim for a crescent; at lit 0 the two arcs coincide and
            // enclose nothing.
            path.arcTo(terminator, -90, lit > 0.5f ? 180 : -180);
        } else {
            path.arcTo(circle, -90, 180);
            path.arcTo(terminator, 90, lit > 0.5f ? 180 : -180);
        }
        path.close();
        paint.setColor(0xFFF3E3A1);
        canvas.drawPath(path, paint);
    }
}
