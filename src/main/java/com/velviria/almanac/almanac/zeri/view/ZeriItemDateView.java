/*
 * Draws one fixed-height list item: a thin border, a left column with the day number, a large text
 * and a day label, and a right column of up to four small text rows. setDayInfo stores every
 * string and flag, then reapplies colors and requests a redraw. onDraw skips any text that is
 * empty. isSimple switches the left column between showing minorText large and showing
 * activityText with a yi or ji icon. The left and right columns are anchored at padding1 and
 * padding2, in dp units.
 */
package com.velviria.almanac.almanac.zeri.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.Nullable;

import com.velviria.almanac.almanac.R;

public class ZeriItemDateView extends View {

    private float density;
    private Paint dayPaint, largePaint, smallPaint;

    private String dayText;
    private String ganzhiText;
    private String starGodText;
    private String dayGodText;
    private String minorText;
    private String dayLabel;
    private String lunarDateText;
    private String weekdayText;
    private String clashText;
    private String mansionText;
    private boolean isYi, isSimple;
    private Bitmap yiBitmap, jiBitmap;
    private Paint linePaint;
    private String activityText;
    /**
     * Both paddings are in dp units and are multiplied by density at draw time. They can be
     * overridden through the view's styleable attributes.
     */
    private float padding1 = 48; // 左边的padding
    private float padding2 = 116; // 右边的padding
    private Context context;
    private int mode = 0; // 配色模式，取 0 或 1

    /**
     * Reads the paddings from XML, falling back to 48 and 116, then builds the paints. Preview
     * data is loaded only in the layout editor.
     */
    public ZeriItemDateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ZeriItemDateView);
        padding1 = a.getFloat(R.styleable.ZeriItemDateView_padding1, 48);
        padding2 = a.getFloat(R.styleable.ZeriItemDateView_padding2, 116);
        a.recycle();
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        density = dm.density;
        initPaints(context);
        if (isInEditMode()) {
            loadPreviewData();
        }
    }

    /**
     * Simple mode colors the day and large text by mode. Otherwise only the large text changes,
     * taking one color for yi and another for ji in either mode. A mode other than 0 or 1 leaves
     * the colors unchanged.
     */
    private void updateColors() {
        if (mode == 0) {
            if (isSimple) {
                dayPaint.setColor(0xFF333333);
                largePaint.setColor(0xFF333333);
            } else {
                if (isYi) {
                    largePaint.setColor(0xFFBB353E);
                } else {
                    largePaint.setColor(0xFF47885E);
                }
            }
        } else if (mode == 1) {
            if (isSimple) {
                dayPaint.setColor(0xFFBB353E);
                largePaint.setColor(0xFFBB353E);
            } else {
                if (isYi) {
                    largePaint.setColor(0xFFBB353E);
                } else {
                    largePaint.setColor(0xFF47885E);
                }
            }
        }
        invalidate();
    }

    private Bitmap loadYiJiBitmap(boolean isYi) {
        int res = isYi ? R.drawable.almanac_zeri_yi : R.drawable.almanac_zeri_ji;
        return BitmapFactory.decodeResource(getResources(), res);
    }

    /**
     * Both yi and ji icons are decoded once up front, so onDraw only chooses between them.
     */
    private void initPaints(Context context) {
        dayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        largePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        smallPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        linePaint.setStrokeWidth(1);
        linePaint.setTextSize(1);
        linePaint.setColor(0xFFB5B5B5);


        yiBitmap = loadYiJiBitmap(true);
        jiBitmap = loadYiJiBitmap(false);


        if (mode == 0) {
            dayPaint.setColor(0xFF333333);
            largePaint.setColor(0xFF333333);
        } else if (mode == 1) {
            dayPaint.setColor(0xFFBB353E);
            largePaint.setColor(0xFFBB353E);
        }

        // Text sizes are in dp: 13 for day and small text, 45 for large text. The day and large
        // paints are center-aligned, so their x is a column center.
        dayPaint.setTextSize(13 * density);
        largePaint.setTextSize(45 * density);
        smallPaint.setTextSize(13 * density);

        dayPaint.setTextAlign(Paint.Align.CENTER);
        largePaint.setTextAlign(Paint.Align.CENTER);

    }

    private void loadPreviewData() {
        setDayInfo("24", "7", "明天", "九月初五", "星期二", "冲虎", "丁酉年 庚戌月 甲申日",
                "星神：金匮", "十二神：开日", 1, false, "二十八宿：虚", true, "结婚");
    }

    /**
     * Height is always 126 dp regardless of the height spec. Width follows the parent's spec size.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = (int) (126 * density);
        setMeasuredDimension(w, h);
    }

    public void setDayInfo(String minorText,
                           String dayText,
                           String dayLabel,
                           String lunarDateText,
                           String weekdayText,
                           String clashText,
                           String ganzhiText, String starGodText,
                           String dayGodText, int mode, boolean isSimple, String mansionText,
                           boolean isYi,
                           String activityText) {
        this.minorText = minorText;
        this.dayText = dayText;
        this.dayLabel = dayLabel;
        this.lunarDateText = lunarDateText;
        this.weekdayText = weekdayText;
        this.clashText = clashText;
        this.starGodText = starGodText;
        this.dayGodText = dayGodText;
        this.ganzhiText = ganzhiText;
        this.mode = mode;
        this.isYi = isYi;
        this.activityText = activityText;
        this.isSimple = isSimple;
        this.mansionText = mansionText;

        // In edit mode the colors set in initPaints are kept.
        if (!isInEditMode()) {
            updateColors();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int mWidth = getMeasuredWidth();
        int mHeight = getMeasuredHeight();

        // Four 1 px lines along the edges, placed at half-pixel coordinates, form the border.
        canvas.drawLine(0.5f, 0.5f, mWidth, 0.5f, linePaint);
        canvas.drawLine(0.5f, mHeight - 0.5f, mWidth - 0.5f, mHeight - 0.5f, linePaint);
        canvas.drawLine(0.5f, 0.5f, 0.5f, mHeight - 0.5f, linePaint);
        canvas.drawLine(mWidth - 0.5f, 0.5f, mWidth - 0.5f, mHeight - 0.5f, linePaint);

        if (!TextUtils.isEmpty(dayText)) {
            String temp = dayText;
            // Outside simple mode, the day text is shown as dayText, a dot, then minorText.
            if (!isSimple) {
                temp += "." + minorText;
            }
            canvas.drawText(temp, padding1 * density, 72 * density, dayPaint);
        }
        float diff = 0;
        if (isSimple) {
            if (!TextUtils.isEmpty(minorText)) {
                canvas.drawText(minorText, padding1 * density, 50 * density, largePaint);
            }
        } else {
            // Here the large paint's size is set to 14 dp for the activity text, and the paint
            // keeps that size afterwards.
            largePaint.setTextSize(14 * density);
            canvas.drawText(activityText, (0 + padding1 + 10) * density, 50 * density, largePaint);
            Bitmap bitmap;
            if (isYi) {
                bitmap = yiBitmap;
            } else {
                bitmap = jiBitmap;
            }
            if (bitmap != null) {
                float textW = largePaint.measureText(activityText);
                // The text is centered at padding1 + 10 dp, so its left edge is textW / 2 to the
                // left of that center. Subtracting textW / 2 plus the icon width from padding1 + 8
                // dp puts the icon's right edge 2 dp left of the text.
                diff = textW / 2 + bitmap.getWidth();
                canvas.drawBitmap(bitmap, (padding1 + 8) * density - diff, 36 * density, largePaint);
            }
        }
        if (!TextUtils.isEmpty(dayLabel)) {
            canvas.drawText(dayLabel, padding1 * density, 90 * density, dayPaint);
        }
        // 右侧描述
        if ((!TextUtils.isEmpty(lunarDateText)) && (!TextUtils.isEmpty(weekdayText))) {
            smallPaint.setColor(0xFF666666);
            canvas.drawText((lunarDateText + "  " + weekdayText), padding2 * density, 31 * density, smallPaint);
            diff = smallPaint.measureText(lunarDateText + "  " + weekdayText + "  ");
        }
        if (!TextUtils.isEmpty(ganzhiText)) {
            smallPaint.setColor(0xFF333333);
            canvas.drawText(ganzhiText, padding2 * density, 56 * density, smallPaint);
            diff = smallPaint.measureText(ganzhiText + "  ");
        }
        if (!TextUtils.isEmpty(starGodText)) {
            smallPaint.setColor(0xFF333333);
            canvas.drawText(starGodText, padding2 * density, 81 * density, smallPaint);
            diff = smallPaint.measureText(starGodText + "    ");
        }
        if (!TextUtils.isEmpty(dayGodText)) {
            smallPaint.setColor(0xFF333333);
            // The day god is placed after the star god using diff. When starGodText is empty, diff
            // holds whatever an earlier row or the icon step left.
            canvas.drawText(dayGodText, diff + padding2 * density, 81 * density, smallPaint);
        }
        if (!TextUtils.isEmpty(mansionText)) {
            smallPaint.setColor(0xFF333333);
            canvas.drawText(mansionText, padding2 * density, 106 * density, smallPaint);
            diff = smallPaint.measureText(mansionText + "    ");
        }
        if (!TextUtils.isEmpty(clashText)) {
            smallPaint.setColor(0xFF333333);
            // The clash text is formatted into a string resource and drawn after the mansion text
            // on the same row, offset by diff.
            String str = context.getString(R.string.alc_almanac_zeri_item_no_animal, clashText);
            canvas.drawText(str, diff + padding2 * density, 106 * density, smallPaint);
        }


    }

}
