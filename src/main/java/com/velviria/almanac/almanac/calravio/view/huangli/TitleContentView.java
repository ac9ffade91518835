/*
 * Draws a bold title with one or more content lines stacked beneath it, each line centred
 * horizontally and the whole block centred vertically. When the measure spec is not exact, the
 * view sizes itself from these texts. setContent supplies the title and lines and triggers a
 * remeasure and redraw; onMeasure and onDraw size the block from getMaxHeight and getMaxWidth.
 * Both fall back to plain View behaviour while the title or the first content line is empty. The
 * textColor attribute colours the title and, with wrapWords, the part of each line after its last
 * space; other content text uses the fixed colour 0xff151515.
 */
package com.velviria.almanac.almanac.calravio.view.huangli;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.velviria.almanac.almanac.R;

public class TitleContentView extends View {

    boolean wrapWords;
    ColorStateList textColor = null;
    /**
     * The text size defaults to 15 pixels. linePadding adds extra pixels before each content line.
     */
    int textSize = 15;
    int linePadding = 0;
    String title;
    String[] contents;
    TextPaint titlePaint, contentPaint;

    public TitleContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleContentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The TypedArray is recycled as soon as the three values are read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HLTitleContentView);
        textColor = a.getColorStateList(R.styleable.HLTitleContentView_android_textColor);
        textSize = a.getDimensionPixelSize(R.styleable.HLTitleContentView_android_textSize, textSize);
        linePadding = a.getDimensionPixelSize(R.styleable.HLTitleContentView_twotextPadding, linePadding);
        a.recycle();

        if (textColor == null) {
            textColor = ColorStateList.valueOf(0xff151515);
        }
        initPaints();
    }

    private void initPaints() {
        titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG | Paint.LINEAR_TEXT_FLAG);
        titlePaint.setColor(textColor.getColorForState(getDrawableState(), 0));
        titlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        titlePaint.setTextSize(textSize);

        contentPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG | Paint.LINEAR_TEXT_FLAG);
        contentPaint.setColor(0xff151515);
        contentPaint.setTextSize(textSize);
    }
    /**
     * Content size depends on the text, so a new layout is requested as well as a redraw.
     */
    public void setContent(boolean wrapWords, String title, String... contentTexts) {
        this.wrapWords = wrapWords;
        this.title = title;
        this.contents = contentTexts;
        requestLayout();
        invalidate();
    }

    /**
     * Only invalidates. The paints pick up the new colour in onDraw, which resolves it for the
     * current drawable state.
     */
    public void setTextColor(int color) {
        this.textColor = ColorStateList.valueOf(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!TextUtils.isEmpty(title) && contents != null && contents.length > 0 && !TextUtils.isEmpty(contents[0])) {
            int count = canvas.save();
            titlePaint.setColor(textColor.getColorForState(getDrawableState(), 0));
            // Centres a block of getMaxHeight vertically and subtracts the ascent, which is
            // negative, to reach the title baseline. For example, a height of 200, a block of 80
            // and an ascent of -14 give 100-40+14=74.
            float startY = getHeight() / 2 - getMaxHeight() / 2 - titlePaint.getFontMetrics().ascent;
            canvas.drawText(title, getWidth() / 2 - titlePaint.measureText(title) / 2, startY, titlePaint);
            for (int i = 0; i < contents.length; i++) {
                String content = contents[i];
                // Both halves of a wrapped line start from this x, so together they stay centred.
                float startX = getWidth() / 2 - contentPaint.measureText(content) / 2;
                if (wrapWords) {
                    // Splits at the last space. For example, "lucky day" draws "lucky " in the
                    // fixed colour, then "day" in textColor right after the measured width of
                    // "lucky ". A line with no space or a trailing space is drawn in one colour.
                    int index = content.lastIndexOf(" ");
                    if (index >= 0 && index + 1 < content.length()) {
                        String line1 = content.substring(0, index + 1);
                        contentPaint.setColor(0xff151515);
                        drawLine(canvas, line1, startX, i, startY);
                        String line2 = content.substring(index + 1, content.length());
                        contentPaint.setColor(textColor.getColorForState(getDrawableState(), 0));
                        drawLine(canvas, line2, startX + contentPaint.measureText(line1), i, startY);
                    } else {
                        contentPaint.setColor(0xff151515);
                        drawLine(canvas, content, startX, i, startY);
                    }
                } else {
                    contentPaint.setColor(0xff151515);
                    drawLine(canvas, content, startX, i, startY);
                }
            }
            canvas.restoreToCount(count);
        } else {
            super.onDraw(canvas);
        }
    }

    private void drawLine(Canvas canvas, String content, float startX, int i, float startY) {
        // Line i sits (i+1) times (font spacing + linePadding) below the title baseline.
        canvas.drawText(content, startX, startY + (contentPaint.getFontSpacing() + linePadding) * (i + 1), contentPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!TextUtils.isEmpty(title) && contents != null && contents.length > 0 && !TextUtils.isEmpty(contents[0])) {
            setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * EXACTLY uses the given size. Otherwise the size is the padding plus the text block, capped
     * by the spec size under AT_MOST and uncapped under UNSPECIFIED.
     */
    private int measureHeight(int heightMeasureSpec) {
        int result;
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int size = MeasureSpec.getSize(heightMeasureSpec);
        if (mode != MeasureSpec.EXACTLY) {
            result = (int) (getPaddingTop() + getPaddingBottom() + getMaxHeight());
            if (mode == MeasureSpec.AT_MOST) {
                result = Math.min(result, size);
            }
        } else {
            result = size;
        }
        return result;
    }

    private int measureWidth(int widthMeasureSpec) {
        int result;
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int size = MeasureSpec.getSize(widthMeasureSpec);
        if (mode != MeasureSpec.EXACTLY) {
            result = (int) (getPaddingLeft() + getPaddingRight() + getMaxWidth());
            if (mode == MeasureSpec.AT_MOST) {
                result = Math.min(result, size);
            }
        } else {
            result = size;
        }
        return result;
    }

    private float getMaxHeight() {
        // Measured from the title's descent up to the content font's ascent.
        float hTitlePaint = titlePaint.getFontMetrics().descent - contentPaint.getFontMetrics().ascent;
        // hContentPaint = 每行高度 * 行数  + 间距 * 间距数量
        float hContentPaint = (contentPaint.getFontMetrics().descent - contentPaint.getFontMetrics().ascent) * contents.length + linePadding * contents.length;
        return hTitlePaint + hContentPaint;
    }

    private float getMaxWidth() {
        // Returns the widest of the content lines and the title. For example, a title of 60px with
        // lines of 45px and 72px gives 72.
        float wContentPaint = contentPaint.measureText(contents[0]);
        if (contents.length > 1) {
            for (int i = 1; i < contents.length; i++) {
                float wTmp = contentPaint.measureText(contents[i]);
                if (wTmp > wContentPaint) {
                    wContentPaint = wTmp;
                }
            }
        }
        return Math.max(titlePaint.measureText(title), wContentPaint);
    }
}
