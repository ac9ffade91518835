/*
 * Draws the inherited progress value as a ring: a full circle in the unreached colour, a clockwise
 * arc in the reached colour starting at the top, and a filled inner disc. The number and a unit
 * string are drawn in the centre of that disc. The radius comes from the radius styled attribute,
 * defaulting to 30dp, and sets both the drawing and the measured size. The paint, colours, bar
 * heights and dp/sp helpers come from HorizontalProgressBarWithNumber, and the paint's style,
 * colour and text size are reset on every draw.
 */
package oms.mmc.app.eightcharacters.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import oms.mmc.app.eightcharacters.R;

public class RoundProgressBarWidthNumber extends HorizontalProgressBarWithNumber {
    private int radius = dp(30);

    public RoundProgressBarWidthNumber(Context context, AttributeSet attrs) {
        super(context, attrs);
        // recycle releases the TypedArray, so the radius must be read before it.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBarWidthNumber);
        radius = (int) ta.getDimension(R.styleable.RoundProgressBarWidthNumber_radius, radius);
        ta.recycle();

        textSize = dp(23);//设置textSize
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setDither(true);
        // Round caps give the reached arc rounded ends.
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    private String progressText;

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        progressText = getProgress() + "";
        float textWidth = paint.measureText(progressText);
        // ascent is negative, so half of descent+ascent is negative; subtracting it from the
        // centre y moves the baseline down and centres the text vertically.
        float textHeight = (paint.descent() + paint.ascent()) / 2.0f;

        String str = "分";
        float unitWidth = paint.measureText(str);
        float unitHeight = (paint.descent() + paint.ascent()) / 2.0f;
        // save/restore keeps the padding translation from leaking past onDraw.
        canvas.save();

        canvas.translate(getPaddingLeft(), getPaddingTop());
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(unreachedColor);
        canvas.drawCircle(radius, radius, radius, paint);
        paint.setColor(reachedColor);
        paint.setStrokeWidth(reachedBarHeight);
        // Example: progress 25 of max 100 gives 90 degrees; starting at -90 (the top) the arc ends
        // at the right-hand side.
        float sweepAngle = 1.0f * getProgress() / getMax() * 360;
        RectF oval = new RectF(0, 0, radius * 2, radius * 2);
        canvas.drawArc(oval, -90, sweepAngle, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xfffefefe);
        // Fills the centre 7dp inside the radius, leaving only the outer band of the ring visible.
        canvas.drawCircle(radius, radius, radius - dp(7), paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(reachedColor);
        paint.setTextSize(sp(23));
        // The number is shifted 10dp left of centre to leave room for the unit, which is drawn
        // just right of centre.
        canvas.drawText(progressText, radius - textWidth / 2 - dp(10), radius - textHeight, paint);
        paint.setTextSize(dp(15));
        canvas.drawText(str, radius + unitWidth / 2 + dp(2), radius - unitHeight, paint);

        canvas.restore();
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getMode(heightMeasureSpec);
        int width = MeasureSpec.getMode(widthMeasureSpec);
        int max = Math.max(this.reachedBarHeight, unreachedBarHeight);
        if (height != MeasureSpec.EXACTLY) {
            // The wanted size is the diameter plus padding plus the thicker bar height, so the
            // stroke is not clipped, and it is forced to EXACTLY.
            int exceptHeight = getPaddingTop() + getPaddingBottom() + radius * 2 + max;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(exceptHeight, MeasureSpec.EXACTLY);
        }
        if (width != MeasureSpec.EXACTLY) {
            int exceptWidth = getPaddingLeft() + getPaddingRight() + radius * 2 + max;
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(exceptWidth, MeasureSpec.EXACTLY);
        }
        super.onMeasure(heightMeasureSpec, heightMeasureSpec);
    }
}
