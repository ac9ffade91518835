/*
 * Draws a vertical text block on top of this ImageView's image: a label with the wish name, then
 * the birthday string, both taken from a ShengPin. Characters run top to bottom in columns that
 * move leftward from x = 123. The paint takes an optional font from an XML attribute, a colour
 * from a resource and a size of 14 sp. setUserShengPinMessage stores the data and requests a
 * redraw.
 */
package com.velviria.callerel.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import com.velviria.callerel.R;
import com.velviria.callerel.model.bean.ShengPin;

import oms.mmc.util.StringUtils;

public class ShengPinView extends ImageView {

    private Context context;
    private ShengPin shengPin;
    private Paint mPaint = new Paint();


    public ShengPinView(Context context,
                               AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // The TypedArray is recycled below, after the font path has been read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.OMSMMCFontText);
        String fontpath = typedArray.getString(R.styleable.OMSMMCFontText_MMCFont);
        if (!StringUtils.isEmpty(fontpath)) {
            mPaint.setTypeface(Typeface.createFromAsset(context
                    .getAssets(), fontpath));
        }
        typedArray.recycle();


        mPaint.setColor(this.context.getResources().getColor(R.color.cbg_top_layout_title));
        float fontSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                14, getResources().getDisplayMetrics());

        mPaint.setTextSize(fontSize);
    }

    private void drawShengPin(Canvas canvas) {
        if (shengPin == null) {
            return;
        }


        getTextWidth();
        String text = buildWishText(shengPin);

        if (!TextUtils.isEmpty(text)) {
            drawWrappedText(canvas, text, 123, 0);
        }


    }

    /**
     * The first character's width is used as the column width for all characters. A newline starts
     * a new column at y 0. A space or the first character of a column moves down by the 23 px
     * spacing, and any other character moves down by the text height. When y passes the view
     * height minus the text height minus 23, drawing continues at the top of a new column to the
     * left.
     */
    private void drawWrappedText(Canvas canvas, String text, float xStart, float yStart) {
        float textColumnInterval =7; //列间隔
        float textInterval =23;//字符间隔
        //行附加值
        float paddingRow = 0;

        //列附加值
        float paddingColumn = 0;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float yStartTmp = yStart;
        float xStartTmp = xStart;
        char[] chars = text.toCharArray();
        float textWidth = 0;
        for (char ch : chars) {
            String mText = String.valueOf(ch);
            if (textWidth == 0) {
                textWidth = mPaint.measureText(mText);
                // Shifts left by one width so that the first column's right edge sits at xStart.
                xStartTmp -= textWidth;
            }

            //如果包含换行符需要处理
            if ("\n".equals(mText)) {
                // Example: with a width of 14 and a gap of 7, each new column starts 21 px further
                // left.
                paddingColumn = textWidth + textColumnInterval;
                xStartTmp -= paddingColumn;
                // Setting y to 0 marks the start of a column, so the next character takes the 23
                // px step.
                yStartTmp = 0;
                continue;
            }

            //空格或列首字符只前进一个字符间隔
            if (" ".equals((mText)) || yStartTmp == 0) {
                paddingRow = textInterval;
                yStartTmp += paddingRow;

            } else {
                yStartTmp += getTextHeight();
            }

            //如果放不下需要绘制的字符需要进行换列操作
            if (yStartTmp > getHeight() - getTextHeight() - textInterval) {
                yStartTmp = getTextHeight();
                paddingColumn = textWidth + textColumnInterval;
                xStartTmp -= paddingColumn;
            }
            // drawText expects a baseline, and subtracting the negative ascent turns the top y
            // into that baseline.
            canvas.drawText(mText, xStartTmp, yStartTmp - fm.ascent, mPaint);
        }
    }

    /**
     * Joins the non-empty parts with "\n". When both parts are empty the result is "" and nothing
     * is drawn.
     */
    private String buildWishText(ShengPin shengPin) {
        String result = "";
        if (!TextUtils.isEmpty(shengPin.wish_name)) {
            String prefix = "";
            if (!TextUtils.isEmpty(result)) {
                prefix = "\n";
            }
            result += prefix + context.getString(R.string.cbg_shengpin_sign_yuanzhu_name) + " " + shengPin.wish_name;
        }

        if (!TextUtils.isEmpty(shengPin.wish_birthday_str)) {

            String prefix = "";
            if (!TextUtils.isEmpty(result)) {
                prefix = "\n";
            }

            result += prefix + shengPin.wish_birthday_str;
        }

        return result;
    }


    private float getTextHeight() {
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // Rounds the full height, from ascent to descent, up to whole pixels.
        return (float) Math.ceil(fm.descent - fm.ascent);
    }

    private float getTextWidth() {
        return mPaint.measureText("字");
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();

        drawShengPin(canvas);

        canvas.restore();
    }


    /**
     * Multiplies the current size, so effects compound: two calls with 1.5 give 2.25 times the
     * size. This does not invalidate, so the change shows only on the next draw.
     */
    public void setFontSize(float scale) {
        mPaint.setTextSize(mPaint.getTextSize() * scale);
    }


    public void setUserShengPinMessage(ShengPin shengPin) {
        this.shengPin = shengPin;
        invalidate();
    }
}
