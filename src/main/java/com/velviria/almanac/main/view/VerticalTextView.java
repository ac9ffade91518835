/*
 * Draws the text one character per line, top to bottom, with each character centred across the
 * width. onMeasure sizes the view from the widest single character and the font's line spacing.
 * onDraw uses the same spacing and does not call TextView's own drawing, so the measure and the
 * draw must keep the same layout.
 */
package com.velviria.almanac.main.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 竖排文字，每个字一行
 */
public class VerticalTextView extends AppCompatTextView {

    public VerticalTextView(Context context) {
        super(context);
    }

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        TextPaint paint = getPaint();
        CharSequence text = getText();
        float charWidth = 0;
        for (int i = 0; i < text.length(); i++) {
            // The width is the widest single character, so narrow and wide glyphs share one
            // centred column.
            charWidth = Math.max(charWidth, paint.measureText(text, i, i + 1));
        }
        int width = (int) Math.ceil(charWidth) + getPaddingLeft() + getPaddingRight();
        // For example, 3 characters at a spacing of 20.5 give ceil(61.5) = 62 plus the padding;
        // empty text gives only the padding.
        int height = (int) Math.ceil(paint.getFontSpacing() * text.length()) + getPaddingTop() + getPaddingBottom();
        // resolveSize lets an exact or smaller parent spec override the wanted size.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.setTextAlign(Paint.Align.CENTER);
        CharSequence text = getText();
        // Centre of the content area, which Align.CENTER uses as each glyph's middle.
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        // ascent is negative, so subtracting it puts the first baseline just low enough for the
        // tops of the glyphs to meet the top padding.
        float y = getPaddingTop() - paint.getFontMetrics().ascent;
        for (int i = 0; i < text.length(); i++) {
            canvas.drawText(text, i, i + 1, x, y, paint);
            // Steps by the same font spacing that onMeasure used for the height.
            y += paint.getFontSpacing();
        }
    }
}
