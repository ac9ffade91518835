/*
 * Draws a horizontally laid-out multi-day weather strip: each column holds a weekday, a date with
 * optional holiday or working-day badge, the lunar day, the day icon and text, the night text and
 * icon, and a point on a high and a low temperature polyline. setData stores the list, derives the
 * temperature extremes and triggers a new layout and redraw. onMeasure sizes the width as one
 * itemWidth per day plus padding. onDraw lays each column out top to bottom; while drawing the
 * first column it fixes the chart band and pixels-per-degree scale, and every later column reuses
 * them.
 */
package com.velviria.almanac.weather.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.velviria.almanac.base.algorithmic.AlmanacDataManager;
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData;
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherDaliy;
import com.velviria.almanac.util.res.ResourceUtils;
import com.velviria.almanac.weather.R;
import com.velviria.almanac.weather.util.WeatherUtils;

import app.calendar.CalendarUtils;
import app.weather2.WethUtils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import oms.mmc.util.BrowserUtil;

import display.DensityUtil;

public class WeatherLineChartView extends View {

    private float dateTextSize;
    private float lunarTextSize;
    private float itemWidth;
    private float itemHeight;
    private float marginSize;
    private float weatherTextSize;
    private float tempTextSize;
    /**
     * Defaults used until setData receives a non-empty list; onDraw also substitutes them for
     * empty high or low strings.
     */
    private float maxTemp = 50f;
    private float minTemp = 0f;
    /**
     * Pixels per degree, recomputed only while drawing column 0.
     */
    private float scaleFactor;
    /**
     * Derived from column 0's icons: chartTop from the night icon near the bottom and chartBottom
     * from the day icon near the top.
     */
    private float chartTop, chartBottom;
    private float chartHeightOffset;
    /**
     * Held by reference from setData; while null, onDraw draws nothing and the width is padding
     * only.
     */
    private List<WeatherDaliy> dailyList;

    private TextPaint textPaint;
    private TextPaint lunarPaint;
    private Paint iconPaint;
    private Paint markerTextPaint;
    private Paint markerCirclePaint;
    private Paint datePaint;

    private Paint linePaint;
    private Paint gridPaint;
    private Path highPath;
    private Path lowPath;

    /**
     * Attributes must be read before initPaints, because the text paints copy weatherTextSize and
     * dateTextSize when they are created.
     */
    public WeatherLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
        initPaints();
    }

    private void initPaints() {
        iconPaint = new Paint();
        iconPaint.setAntiAlias(true);

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(weatherTextSize);
        textPaint.setFlags(TextPaint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);


        // Takes a fixed 12dp size rather than a value read from the attributes.
        lunarPaint = new TextPaint();
        lunarPaint.setTextSize(DensityUtil.dp2px(getContext(), 12));
        lunarPaint.setColor(Color.WHITE);
        lunarPaint.setColor(Color.WHITE);
        lunarPaint.setFlags(TextPaint.ANTI_ALIAS_FLAG);
        lunarPaint.setAntiAlias(true);
        textPaint.setAntiAlias(true);

        markerTextPaint = new Paint();
        markerTextPaint.setTextSize(DensityUtil.dp2px(getContext(), 10));
        markerTextPaint.setColor(Color.WHITE);

        markerCirclePaint = new Paint();
        markerCirclePaint.setColor(Color.RED);

        datePaint = new Paint();
        datePaint.setTextSize(dateTextSize);
        datePaint.setColor(Color.WHITE);
        datePaint.setTextAlign(Paint.Align.CENTER);
        datePaint.setAntiAlias(true);


        gridPaint = new Paint();
        // The column separators in onDraw are drawn with this paint, so they take a transparent
        // colour.
        gridPaint.setColor(Color.TRANSPARENT);
        gridPaint.setAntiAlias(true);
        gridPaint.setStrokeWidth(BrowserUtil.dpToPx(getContext(), 1));

        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(BrowserUtil.dpToPx(getContext(), 1f));
        linePaint.setAntiAlias(true);

        // Reused on every draw; onDraw resets both before appending points.
        highPath = new Path();
        lowPath = new Path();
    }

    /**
     * dimension 0 is width and 1 is height. EXACTLY returns size unchanged; otherwise the content
     * size is used, clamped to size under AT_MOST and unclamped under UNSPECIFIED. Example:
     * itemWidth 80px, 7 days, no padding gives 560, and AT_MOST 400 returns 400. The cast
     * truncates any fractional pixels.
     */
    public int measureDimension(int mode, int size, int dimension) {
        int result = size;
        if (mode != MeasureSpec.EXACTLY) {
            if (dimension == 0) {// width
                if (dailyList == null) {
                    result = getPaddingLeft() + getPaddingRight();
                } else {
                    result = (int) (itemWidth * dailyList.size() + getPaddingLeft() + getPaddingRight());
                }
            } else { // height
                result = (int) (itemHeight + getPaddingTop() + getPaddingBottom());
            }

            if (mode == MeasureSpec.AT_MOST) {// wrap_content
                result = Math.min(result, size);
            }
        }
        return result;

    }

    public void initAttributes(Context context, AttributeSet attrs) {
        // Every dimension falls back to a resource value when the attribute is absent.
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.WeatherLineChartViewStyle);
        weatherTextSize = t.getDimension(R.styleable.WeatherLineChartViewStyle_weatherTextSize,
                ResourceUtils.getDimensionPixelSize2(R.dimen.mmc_text_size_14));
        dateTextSize = t.getDimension(R.styleable.WeatherLineChartViewStyle_dateTextSize,
                ResourceUtils.getDimensionPixelSize2(R.dimen.mmc_text_size_14));
        // Reads the same weatherTextSize attribute as weatherTextSize.
        lunarTextSize = t.getDimension(R.styleable.WeatherLineChartViewStyle_weatherTextSize,
                ResourceUtils.getDimensionPixelSize2(R.dimen.mmc_text_size_14));
        tempTextSize = t.getDimension(R.styleable.WeatherLineChartViewStyle_tempTextSize,
                ResourceUtils.getDimensionPixelSize2(R.dimen.mmc_text_size_14));

        itemWidth = t.getDimension(R.styleable.WeatherLineChartViewStyle_itemWidth, ResourceUtils.getDimensionPixelSize2(R.dimen.mmc_text_size_80));
        // The column height comes from the itemHigh attribute.
        itemHeight = t.getDimension(R.styleable.WeatherLineChartViewStyle_itemHigh, ResourceUtils.getDimensionPixelSize2(R.dimen.mmc_text_size_250));

        marginSize = t.getDimension(R.styleable.WeatherLineChartViewStyle_marginSize, ResourceUtils.getDimensionPixelSize2(R.dimen.mmc_text_size_10));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Reused for every text-bounds measurement in the loop.
        Rect bounds = new Rect();
        // With no data nothing is drawn, but the drawing cache is still enabled as at the end of a
        // full draw.
        if (dailyList == null) {
            setDrawingCacheEnabled(true);
            return;
        }
        // Paths accumulate points across draws, so they must start empty.
        highPath.reset();
        lowPath.reset();
        // Separators sit on the boundaries between columns, so none is drawn at x=0.
        for (int i = 1; i < dailyList.size(); i++) {
            canvas.drawLine(i * itemWidth, 0, i * itemWidth, itemHeight, gridPaint);
        }
        Resources res = getResources();
        getContext().getPackageName();
        for (int i = 0; i < dailyList.size(); i++) {
            //drawWeekTitle
            WeatherDaliy daliy = dailyList.get(i);
            // The date string must match yyyy-MM-dd; the millis feed both the almanac lookup and
            // the labels.
            long daytime = CalendarUtils.parseTime("yyyy-MM-dd", daliy.date);

            Calendar t = Calendar.getInstance();
            t.setTimeInMillis(daytime);

            // Supplies the holiday flag, the adjusted-working-day flag and the lunar day string
            // for this date.
            AlmanacData almanacData = AlmanacDataManager.getCachedAlmanacData(getContext(), t);
            String week = WeatherUtils.getWeekdayLabel(daytime);
            textPaint.getTextBounds(week, 0, week.length(), bounds);
            float top = 0;
            // textPaint is centre-aligned, so the weekday is centred on the column's middle.
            float left = itemWidth * i + itemWidth / 2 - bounds.left;
            // The weekday baseline is 3dp plus one margin from the top; the date baseline is one
            // more margin below it.
            top += DensityUtil.dp2px(getContext(), 3);
            top += marginSize;
            textPaint.setColor(Color.WHITE);
            canvas.drawText(week, left, top, textPaint);
            // formatTime takes seconds, hence the division by 1000.
            String date = CalendarUtils.formatTime(daytime / 1000, "MM-dd");
            datePaint.getTextBounds(date, 0, date.length(), bounds);
            top += marginSize;
            left = itemWidth * i + itemWidth / 2 - bounds.left;
            canvas.drawText(date, left, top, datePaint);

            // Because datePaint is centre-aligned, left plus the full text width puts the 7dp
            // badge half a text width past the date's right end. The character is shifted left by
            // half its width and down by a quarter of it to sit inside the circle. If both flags
            // are set, the working-day badge is drawn over the holiday one.
            if (almanacData.isPublicHoliday) {
                markerCirclePaint.setColor(Color.parseColor("#34C77B"));
                canvas.drawCircle(left + datePaint.measureText(date), top, DensityUtil.dp2px(getContext(), 7), markerCirclePaint);
                canvas.drawText("休", left + datePaint.measureText(date) - markerTextPaint.measureText("休") / 2,
                        top + markerTextPaint.measureText("休") / 4, markerTextPaint);
            }
            if (almanacData.isTiaoXiu) {
                markerCirclePaint.setColor(Color.parseColor("#E04F4C"));
                canvas.drawCircle(left + datePaint.measureText(date), top, DensityUtil.dp2px(getContext(), 7), markerCirclePaint);
                canvas.drawText("班", left + datePaint.measureText(date) - markerTextPaint.measureText("班") / 2,
                        top + markerTextPaint.measureText("班") / 4, markerTextPaint);
            }
            //drawLunar
            String content = daliy.text_day;
            textPaint.getTextBounds(content, 0, content.length(), bounds);
            left = itemWidth * i + itemWidth / 2 - bounds.left;
            // Kept as the x origin for the day text layout further down.
            float dayTextLeft = left;
            canvas.save();
            StaticLayout tipsName;
            // The layout is exactly as wide as the measured lunar text, so it stays on one line;
            // the translate shifts it left by half that width to centre it.
            tipsName = new StaticLayout(almanacData.lunarDayStr, lunarPaint
                    , (int) lunarPaint.measureText(almanacData.lunarDayStr), Layout.Alignment.ALIGN_NORMAL, 0.8f, 0.0f, false);

            canvas.translate(left - (int) lunarPaint.measureText(almanacData.lunarDayStr) / 2, top + marginSize / 3);
            tipsName.draw(canvas);
            canvas.restore();
            // draw day icon
            int weatherCode = Integer.parseInt(daliy.code_day);
            int resid = WethUtils.getWeatherIconRes(getContext(), weatherCode);
            // A resource id of 0 means no icon matched the code, so a fixed fallback icon is used.
            resid = resid == 0 ? R.mipmap.wel_code_99 : resid;
            Bitmap oldBitmap = BitmapFactory.decodeResource(res, resid);
            Bitmap newIcon = null;
            Matrix matrix = new Matrix();
            // Icons are decoded on every draw and scaled to 70% of their resource size.
            matrix.postScale(0.7f, 0.7f);
            newIcon = Bitmap.createBitmap(oldBitmap, 0, 0,
                    oldBitmap.getWidth(), oldBitmap.getHeight(), matrix, true);
            matrix.reset();
            // The day icon top sits a third of a margin plus 23dp below the date baseline; that
            // value is kept as dayIconTop for the chart band.
            top += marginSize / 3;

            int iconTop = newIcon == null ? 0 : newIcon.getHeight();
            left = itemWidth * i + itemWidth / 2 - iconTop / 2;
            top += DensityUtil.dp2px(getContext(), 23);
            float dayIconTop = top;
            if (newIcon != null) {
                canvas.drawBitmap(newIcon, left, top, iconPaint);
            }

            // The day text starts 6dp below the day icon.
            top += newIcon.getHeight() + DensityUtil.dp2px(getContext(), 6);

            //draw day Text
            textPaint.setColor(Color.WHITE);
            canvas.save();
            StaticLayout tipsName2 = new StaticLayout(content
                    , textPaint
                    , (int) itemWidth, Layout.Alignment.ALIGN_NORMAL, 0.8f, 0.0f, false);
            canvas.translate(dayTextLeft, top);
            tipsName2.draw(canvas);
            canvas.restore();

            // draw night text
            canvas.save();
            content = daliy.text_night;
            textPaint.getTextBounds(content, 0, content.length(), bounds);
            StaticLayout tipsName1 = new StaticLayout(content
                    , textPaint
                    , (int) itemWidth, Layout.Alignment.ALIGN_NORMAL, 0.8f, 0.0f, false);

            float currentRight = itemWidth * i + itemWidth / 2 - bounds.left;
            // The night text is pinned near the bottom: one margin up from itemHeight, raised by
            // half its layout height, then lowered by 4dp when drawn.
            float currentTop = itemHeight - marginSize - tipsName1.getHeight() / 2;
            textPaint.setColor(Color.WHITE);
            canvas.translate(currentRight, currentTop + DensityUtil.dp2px(getContext(), 4));
            tipsName1.draw(canvas);
            canvas.restore();
            int currentIcon2 = WethUtils.getWeatherIconRes(getContext(), Integer.parseInt(daliy.code_night));
            // A resource id of 0 falls back to wel_code_99 for the night icon, as for the day
            // icon.
            currentIcon2 = currentIcon2 == 0
                    ? R.mipmap.wel_code_99 : currentIcon2;
            oldBitmap = BitmapFactory.decodeResource(res, currentIcon2);
            newIcon = null;
            matrix = new Matrix();
            matrix.postScale(0.7f, 0.7f);
            newIcon = Bitmap.createBitmap(oldBitmap, 0, 0,
                    oldBitmap.getWidth(), oldBitmap.getHeight(), matrix, true);
            matrix.reset();

            int icon2Height = newIcon == null ? 0 : newIcon.getHeight();

            // The night icon rests directly on top of the night text.
            float top1 = (currentTop) - icon2Height;
            left = itemWidth * i + itemWidth / 2 - icon2Height / 2;
            // iconPaint is shared, so filtering also applies to every later icon, including the
            // next columns' day icons.
            iconPaint.setFilterBitmap(true);
            if (newIcon != null) {
                canvas.drawBitmap(newIcon, left, top1, iconPaint);
            }


            float y;
            float y1;
            if (i == 0) {
                // The band lies 20dp plus a margin inside the two icons, and chartHeightOffset
                // adds 50px to their distance. With both extremes negative, |min|-|max| equals
                // max-min: max -2, min -10 gives 10-2=8.
                chartTop = top1 - marginSize - DensityUtil.dp2px(getContext(), 20);
                chartBottom = dayIconTop + newIcon.getHeight() + marginSize + DensityUtil.dp2px(getContext(), 20);
                chartHeightOffset = chartTop - chartBottom + 50;
                // scaleFactor is set only in the three listed sign cases. If both extremes are
                // exactly 0, the value from a previous draw is kept. For maxTemp=30 and
                // minTemp=10 with an offset of -200, the scale is -10 px per degree.
                if (maxTemp <= 0 && minTemp < 0) {
                    scaleFactor = chartHeightOffset / (Math.abs(minTemp) - Math.abs(maxTemp));
                } else if (maxTemp > 0 && minTemp <= 0) {
                    scaleFactor = chartHeightOffset / (maxTemp - minTemp);
                } else if (maxTemp > 0 && minTemp > 0) {
                    scaleFactor = chartHeightOffset / (maxTemp - minTemp);
                }
            }

            // An empty high maps to maxTemp and an empty low to minTemp, which places the point
            // exactly on the band edge.
            float currentHighTemp = TextUtils.isEmpty(daliy.high) ? maxTemp : Float.parseFloat(daliy.high);
            float currentLowTemp = TextUtils.isEmpty(daliy.low) ? minTemp : Float.parseFloat(daliy.low);
            // The day's high is offset from chartBottom by the degrees below maxTemp, scaled by
            // 70%. Example: maxTemp 30, high 25, scaleFactor 4 gives chartBottom + 5*4*0.7 =
            // chartBottom + 14.
            y = chartBottom + (maxTemp - currentHighTemp) * scaleFactor * 0.7f;
            // The day's low is offset the other way from chartTop by the degrees above minTemp.
            // Example: minTemp 10, low 15, scaleFactor 4 gives chartTop - 14; a low equal to
            // minTemp stays on chartTop.
            y1 = chartTop - (currentLowTemp == minTemp ? 0 : scaleFactor * (currentLowTemp - minTemp)) * 0.7f;

            if (i == 0) {
                // The high point is drawn 10dp below y, and its label's baseline sits half a
                // margin above that point.
                highPath.moveTo(itemWidth / 2, y + DensityUtil.dp2px(getContext(), 10));
                lowPath.moveTo(itemWidth / 2, y1);
            } else {
                highPath.lineTo(itemWidth * i + itemWidth / 2, y + DensityUtil.dp2px(getContext(), 10));
                lowPath.lineTo(itemWidth * i + itemWidth / 2, y1);
            }
            textPaint.setColor(Color.WHITE);
            canvas.drawCircle(itemWidth * i + itemWidth / 2, y + DensityUtil.dp2px(getContext(), 10), 5, textPaint);
            // An empty high prints the day's weather text instead of a temperature.
            canvas.drawText(TextUtils.isEmpty(daliy.high) ? daliy.text_day
                            : WethUtils.formatTemperature(daliy.high), itemWidth * i + itemWidth / 2
                    , y - marginSize / 2 + DensityUtil.dp2px(getContext(), Float.valueOf(10f))
                    , textPaint);

            textPaint.setColor(Color.WHITE);
            canvas.drawCircle(itemWidth * i + itemWidth / 2, y1, 5, textPaint);
            // The low label's baseline sits one margin below its point.
            canvas.drawText(TextUtils.isEmpty(daliy.low) ? daliy.text_day
                            : WethUtils.formatTemperature(daliy.low), itemWidth * i + itemWidth / 2
                    , y1 + (marginSize)
                    , textPaint);
        }
        linePaint.setColor(Color.WHITE);
        // The lines are stroked after the loop, so they lie over the 5px point circles.
        canvas.drawPath(highPath, linePaint);

        linePaint.setColor(Color.WHITE);
        canvas.drawPath(lowPath, linePaint);

        // The cache is enabled after each draw; setData turns it off before requesting the next
        // one.
        setDrawingCacheEnabled(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default measurement is replaced by setMeasuredDimension below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int width = measureDimension(widthMode, widthSize, 0);
        int height = measureDimension(heightMode, heightSize, 1);
        setMeasuredDimension(width, height);
    }

    /**
     * Stores the list by reference and derives maxTemp and minTemp from the integer high and low
     * values. A null or empty list leaves the previous extremes in place.
     */
    public void setData(List<WeatherDaliy> daliyWeather) {
        this.dailyList = daliyWeather;

        if (dailyList != null && !dailyList.isEmpty()) {
            Integer[] mMax = new Integer[dailyList.size()];
            Integer[] mMin = new Integer[dailyList.size()];
            // Seed values used only if the first entry fails to parse.
            int h = 20;
            int l = 15;
            for (int i = 0; i < dailyList.size(); i++) {
                WeatherDaliy wd = dailyList.get(i);
                // high is assigned before low is parsed, so when only low fails the new high is
                // kept and low carries over from the previous entry.
                try {
                    h = Integer.parseInt(wd.high);
                    l = Integer.parseInt(wd.low);
                } catch (Exception e) {
                    // unparsable values keep the previous ones
                }
                mMax[i] = h;
                mMin[i] = l;
            }
            List<Integer> wrapMax = Arrays.asList(mMax);
            List<Integer> wrapMin = Arrays.asList(mMin);
            // Extremes are taken across all days: highs 28, 31, 27 and lows 19, 22, 18 give
            // maxTemp 31 and minTemp 18.
            maxTemp = Collections.max(wrapMax);
            minTemp = Collections.min(wrapMin);
        }
        // Layout is requested as well as a redraw, because the measured width depends on the list
        // size.
        setDrawingCacheEnabled(false);
        invalidate();
        requestLayout();
    }
}
