/*
 * Draws a sunrise-to-sunset dome: a dashed half circle standing on a horizontal line, with the
 * sunrise and sunset times under its two feet. setWeatherSunsetSun stores the day's data and asks
 * for a redraw. onDraw draws the line, then drawArcBackground draws the dome and picks one of
 * three states. isSunUp parses the day's times into startTime and endTime, which drawProgressArc
 * turns into an angle for the filled part and the sun's position. All steps share one Paint, so
 * each one sets the style, colour and width it needs, and onMeasure sizes the view from arcRadius
 * when the layout wraps it.
 */
package com.velviria.almanac.weather.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.velviria.almanac.modelnterface.module.weather.bean.WeatherSunsetSun;
import com.velviria.almanac.weather.R;

import java.util.Calendar;

import app.calendar.CalendarUtils;

public class SunsetView extends View {

    /**
     * Null until setWeatherSunsetSun is called, or after it is given null; the dome then shows
     * only emptyTextTips.
     */
    private WeatherSunsetSun sunsetSun;

    /**
     * One Paint for every drawing step. Colour, style, stroke width, text size and path effect
     * carry over from one step to the next, so each step sets what it relies on.
     */
    private Paint paint;

    private String emptyTextTips;

    /**
     * arcColor paints the dashed dome, and arcSolidColor paints the filled daylight part under it.
     */
    private int arcColor;
    private int arcSolidColor;
    /**
     * 虚线的宽带
     */
    private float arcDashWidth;
    /**
     * 虚线空余的宽带
     */
    private float arcDashGapWidth;
    /**
     * 虚线的高度
     */
    private float arcDashHeight;
    /**
     * 圆弧的半径
     */
    private float arcRadius;

    /**
     * Sunrise and sunset of sunsetSun's day in epoch milliseconds, written by isSunUp and read by
     * drawProgressArc.
     */
    private long startTime;
    private long endTime;

    /**
     * When set, it is drawn at the sun's position; when null, a sun is drawn from sunColor and
     * sunRadius.
     */
    private Drawable weatherDrawable;

    /**
     * 太阳的半径
     */
    private float sunRadius;
    private int sunColor;

    /**
     * timeTextSize sizes both the time texts and the row height that getTextHeight reports, and
     * that height places the line and the dome.
     */
    private int timeTextColor;
    private float timeTextSize;
    private float textPadding;

    /**
     * Thickness and colour of the horizontal line the dome stands on.
     */
    private float bottomLineHeight;
    private int bottomLineColor;

    public SunsetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public SunsetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * isSunUp and drawProgressArc each read the clock, so their two readings can differ slightly
     * within one frame.
     */
    private long getCurrentTimeMillis() {
        return Calendar.getInstance().getTimeInMillis();
    }


    /**
     * 绘制圆弧
     *
     * @param canvas
     */
    private void drawArcBackground(Canvas canvas) {
        if (arcRadius == 0) {
            // This writes the 200 px default back into the field. From then on onMeasure no longer
            // takes its unset-radius branch.
            arcRadius = 200;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(arcColor);
        paint.setStrokeWidth(arcDashHeight);
        // getWidth() / 2 is integer division, so a 301 px view centres the dome at 150.
        float left = getWidth() / 2 - arcRadius;
        float right = getWidth() / 2 + arcRadius;
        // The line the dome stands on. With height 200, no bottom padding, an 18 px text row and
        // textPadding 6, it lies at y 176, and the time texts' baseline lands at 200.
        float baseline = getHeight() - getPaddingBottom() - getTextHeight() - textPadding;
        float top = baseline - arcRadius;
        // The oval is a circle of arcRadius centred on the baseline just above the text row.
        // Drawing from 180 degrees with a 180 degree sweep then shows only the upper half as the
        // dome.
        float bottom = baseline + arcRadius;
        RectF rectF = new RectF(left, top, right, bottom);
        // The dash pattern is arcDashWidth on and arcDashGapWidth off, repeated and shifted by a
        // phase of 6 px.
        DashPathEffect effect = new DashPathEffect(
                new float[]{arcDashWidth, arcDashGapWidth, arcDashWidth, arcDashGapWidth}, 6);
        paint.setPathEffect(effect);
        // Starts at the left foot at 180 degrees and sweeps clockwise over the top to the right
        // foot.
        canvas.drawArc(rectF, 180, 180, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(arcSolidColor);

        // Three cases. With no data only the tip text shows. With data outside daylight only the
        // sunrise and sunset times show. During daylight the filled progress and the sun are drawn
        // as well.
        if (sunsetSun == null && !isSunUp()) {//没数据
            drawEmptyText(canvas, rectF);
        } else if (sunsetSun != null && !isSunUp()) {// 没有初升的太阳
            // Outside daylight, or when isSunUp could not parse the sunrise, only the two time
            // texts are drawn.
            drawSunriseSunsetText(canvas, rectF, sunsetSun.sunrise, sunsetSun.sunset);
        } else {
            // Reached only when isSunUp returned true, which needs a non-null sunsetSun; that call
            // has just stored startTime and endTime for drawProgressArc.
            drawSunriseSunsetText(canvas, rectF, sunsetSun.sunrise, sunsetSun.sunset);
            // The radius is truncated to whole pixels for placing the sun.
            int mRadius = (int) arcRadius;
            drawProgressArc(canvas, mRadius, (int) left, rectF);
        }
    }

    private void drawEmptyText(Canvas canvas, RectF rectF) {
        // Without a tip text from the attributes, nothing is drawn for the empty state.
        if (emptyTextTips == null) {
            return;
        }
        // Measured with the shared paint, whose text size getTextHeight has already set to
        // timeTextSize in drawArcBackground.
        int emptyWidth = measureTextWidth(paint, emptyTextTips);

        Paint textPaint = new Paint();
        textPaint.setColor(timeTextColor);
        textPaint.setTextSize(timeTextSize);
        // Centred on the dome's middle, one text row above the line, inside the dome.
        canvas.drawText(emptyTextTips, rectF.centerX() - emptyWidth / 2,
                rectF.centerY() - getTextHeight(), textPaint);
    }

    private void drawBottomLine(Canvas canvas) {
        paint.setColor(bottomLineColor);
        // drawLine takes its thickness from the stroke width; the FILL style does not change that.
        paint.setStrokeWidth(bottomLineHeight);
        paint.setStyle(Paint.Style.FILL);
        // The line runs just above the text row at the bottom, inside the horizontal padding.
        canvas.drawLine(getPaddingLeft(), getHeight() - getPaddingBottom() - getTextHeight() - textPadding,
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom() - getTextHeight() - textPadding,
                paint);
    }

    /**
     * 画实心部分
     *
     * @param canvas
     * @param radius
     * @param rectWidth
     * @param rectF
     */
    private void drawProgressArc(Canvas canvas, int radius, int rectWidth, RectF rectF) {
        long currentTimeMillis = getCurrentTimeMillis();
        // Daylight elapsed, scaled to 0..180 degrees. For sunrise 06:00, sunset 18:00 and now
        // 12:00, this is 6h / 12h * 180 = 90, which puts the sun at the top.
        int start = (int) (1.0f * (currentTimeMillis - startTime) / (endTime - startTime) * 180);
        // During daylight startTime is at or before now, so start is not negative and abs leaves
        // it unchanged.
        int sweep = Math.abs(start);;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(arcSolidColor);
        // With FILL and no centre, this fills the segment between the chord and the arc. The extra
        // 2 degrees lets the fill reach a little past the sun, except at exactly 180 degrees.
        canvas.drawArc(rectF, 180f, sweep == 180 ? 180f : sweep + 2, false, paint);
        // The sun sits on a circle of arcRadius around the oval's centre. That circle matches the
        // dashed arc.
        PointF sunRect = calculatePointOnArc(rectF.centerX(), rectF.centerY(), radius, 180 + sweep);
        //画阴影
        drawProgressFill(canvas, rectF, sunRect);
        //画太阳
        drawSunDrawable(canvas, sunRect);
    }

    private void drawSunIcon(Canvas canvas, PointF sunRect) {
        //画太阳
        paint.setColor(sunColor);
        paint.setStyle(Paint.Style.FILL);
        // The disk's radius is half of sunRadius. The rays are dashes stroked on a circle of the
        // full sunRadius, a third of sunRadius thick.
        canvas.drawCircle(sunRect.x, sunRect.y, sunRadius / 2, paint);
        //画外围圆
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(sunRadius / 3);
        float perimeter = (float) (sunRadius * 2f * Math.PI);
        int num = 12;
        // Twelve rays share the circumference, and 5 px of each slot is reserved for a ray. For
        // sunRadius 20, the perimeter is about 125.7, so the gap is (125.7 - 60) / 12, about 5.47.
        float interval = (perimeter - 5 * num) / num;
        // The path effect stays on the shared paint after this call, and later draws with this
        // paint inherit it until it is replaced.
        DashPathEffect effect = new DashPathEffect(new float[]{3, interval, 3, interval}, 0);
        paint.setPathEffect(effect);
        canvas.drawCircle(sunRect.x, sunRect.y, sunRadius, paint);
    }

    private int getTextHeight() {
        // This sets the text size on the shared paint as a side effect, so callers that use the
        // paint afterwards draw at timeTextSize.
        paint.setTextSize(timeTextSize);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Rounds up, so a 17.3 px font height becomes 18.
        return (int) Math.ceil(fontMetrics.descent - fontMetrics.ascent);
    }

    /**
     * 画日出日落
     *
     * @param canvas
     * @param rectF
     * @param sunrise
     * @param sunset
     */
    private void drawSunriseSunsetText(Canvas canvas, RectF rectF, String sunrise, String sunset) {
        paint.setColor(timeTextColor);
        paint.setTextSize(timeTextSize);
        int sunriseWidth = measureTextWidth(paint, sunrise);
        int sunsetWidth = measureTextWidth(paint, sunset);
        int textHeight = getTextHeight();
        // Each time is centred horizontally under its end of the dome, sunrise on the left and
        // sunset on the right.
        canvas.drawText(sunrise, rectF.left - sunriseWidth / 2,
                rectF.centerY() + textHeight + textPadding, paint);
        // The sunset text sits 2 px left of a centred position under the right foot.
        canvas.drawText(sunset, rectF.right - sunsetWidth / 2 - 2,
                rectF.centerY() + textHeight + textPadding, paint);
    }

    private void drawProgressFill(Canvas canvas, RectF rectF, PointF sunRect) {
        // A new Path each frame, filled in arcSolidColor, which drawProgressArc set just before.
        Path path = new Path();
        // The triangle runs from the dome's left foot to the sun and straight down to the
        // baseline. It fills under the chord up to the sun.
        path.moveTo(rectF.left, rectF.centerY());
        path.lineTo(sunRect.x, sunRect.y);
        path.lineTo(sunRect.x, rectF.centerY());
        path.close();
        canvas.drawPath(path, paint);
    }

    private void drawSunDrawable(Canvas canvas, PointF sunRect) {
        if (weatherDrawable != null) {
            // A drawable that reports an intrinsic size of 0 is drawn as a sunRadius square
            // centred on the sun point.
            int intrinsicWidth = weatherDrawable.getIntrinsicWidth() == 0 ? (int) sunRadius : weatherDrawable.getIntrinsicWidth();
            int intrinsicHeight = weatherDrawable.getIntrinsicHeight() == 0 ? (int) sunRadius : weatherDrawable.getIntrinsicHeight();
            Rect bounds = new Rect();
            // Centres the drawable on the sun point.
            bounds.left = (int) (sunRect.x - intrinsicWidth / 2);
            bounds.top = (int) (sunRect.y - intrinsicHeight / 2);
            bounds.right = bounds.left + intrinsicWidth;
            bounds.bottom = bounds.top + intrinsicHeight;
            weatherDrawable.setBounds(bounds);
            weatherDrawable.draw(canvas);
        } else {
            // With no drawable, the sun is drawn from circles instead.
            drawSunIcon(canvas, sunRect);
        }
    }

    /**
     * 计时文字宽度
     *
     * @param paint
     * @param text
     * @return
     */
    private int measureTextWidth(Paint paint, String text) {
        int measureTextWidth = 0;
        // A null or empty string measures as 0.
        if (text == null || text.length() <= 0) {
            return measureTextWidth;
        }
        int size = text.length();
        float[] arrayOfFloat = new float[size];
        paint.getTextWidths(text, arrayOfFloat);
        // Three glyphs of 7.2 px each give 24 here rather than 21.6.
        for (int i = 0; i < size; i++) {
            // Each glyph width is rounded up before summing, so the result can be a few pixels
            // wider than the unrounded total.
            measureTextWidth += (int) Math.ceil(arrayOfFloat[i]);
        }
        return measureTextWidth;
    }

    private void initPaint() {
        // Anti-aliasing smooths the dome, the sun and the text edges.
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    /**
     * Besides answering, this stores startTime and endTime, which drawProgressArc reads. It must
     * run before the progress arc in each frame. The day is half open: sunrise counts as up, the
     * exact sunset minute does not.
     */
    private boolean isSunUp() {
        if (sunsetSun == null) {
            return false;
        }
        // sunsetSun.date must read as yyyy-MM-dd, and the two times as HH:mm, for the pattern
        // below to match.
        String start = sunsetSun.date + " " + sunsetSun.sunrise;
        String end = sunsetSun.date + " " + sunsetSun.sunset;
        startTime = CalendarUtils.parseTime("yyyy-MM-dd HH:mm", start);
        // A result of -1 is taken as a failed parse in the check that follows.
        endTime = CalendarUtils.parseTime("yyyy-MM-dd HH:mm", end);
        if (startTime == -1 || startTime == -1) {
            return false;
        }
        // With sunrise 06:00 and sunset 18:00, this returns false at exactly 18:00, and the dome
        // shows only the times.
        long currentTimeMillis = getCurrentTimeMillis();
        new StringBuilder().append("mStartTime:").append(startTime).append(" mEndTime:").append(endTime)
                .append(" current:").append(currentTimeMillis);
        return startTime <= currentTimeMillis && currentTimeMillis < endTime;
    }

    /**
     * 已知园上一点的象限，计算园上另外一点坐标
     *
     * @param cx    圆心x
     * @param cy    圆心y
     * @param r     半径
     * @param angle 园上一点到圆心线与x轴角度
     * @return
     */
    public PointF calculatePointOnArc(float cx, float cy, float r, float angle) {
        // Screen y grows downward, so angles from 180 to 360 give points above the centre. For
        // example, 270 gives (cx, cy - r), the top of the circle.
        PointF pointF = new PointF();

        // 角度转成弧度
        float angleRadian = (float) (angle * Math.PI / 180);

        // 根据角度计算象限
        if (angle < 90) { // 如果是第一象限
            // Angles below 90 use the plain cos and sin. The other branches use the reference
            // angle of their quadrant, with signs chosen by quadrant.
            pointF.x = cx + r * (float) Math.cos(angleRadian);
            // For angles between 0 and 90, sin is positive, so the point lies below the centre on
            // screen.
            pointF.y = cy + r * (float) Math.sin(angleRadian);
        } else if (angle == 90) {
            pointF.x = cx;
            pointF.y = cy + r;
        } else if (angle > 90 && angle < 180) { // 如果是第二象限
            float quadrantRadian = (float) ((180 - angle) * Math.PI / 180);
            pointF.x = cx - r * (float) Math.cos(quadrantRadian);
            pointF.y = cy + r * (float) Math.sin(quadrantRadian);
        } else if (angle == 180) {
            pointF.x = cx - r;
            pointF.y = cy;
        } else if (angle > 180 && angle < 270) { // 如果是第三象限
            // 225 degrees has a reference angle of 45, which gives about (cx - 0.707r, cy -
            // 0.707r), up and to the left.
            float quadrantRadian = (float) ((angle - 180) * Math.PI / 180);
            pointF.x = cx - r * (float) Math.cos(quadrantRadian);
            pointF.y = cy - r * (float) Math.sin(quadrantRadian);
        } else if (angle == 270) {
            pointF.x = cx;
            pointF.y = cy - r;
        } else { // 如果是第四象限
            // Also takes 360 and above: at 360 the reference angle is 0, which gives (cx + r, cy),
            // the right foot.
            float quadrantRadian = (float) ((360 - angle) * Math.PI / 180);
            pointF.x = cx + r * (float) Math.cos(quadrantRadian);
            pointF.y = cy - r * (float) Math.sin(quadrantRadian);
        }

        return pointF;
    }

    public void initAttributes(Context context, AttributeSet attrs) {
        // Every attribute falls back to a resource default, except arcRadius and textPadding,
        // which default to 0, and the drawable and tip text, which may be null.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.AlcWeatherViewStyle);
        timeTextSize = attributes.getDimension(R.styleable.AlcWeatherViewStyle_timeTextSize, getResources().getDimension(R.dimen.almanac_textsize_13));
        timeTextColor = attributes.getColor(R.styleable.AlcWeatherViewStyle_timeTextColor, getResources().getColor(R.color.alc_weather_color_brown));
        weatherDrawable = attributes.getDrawable(R.styleable.AlcWeatherViewStyle_weatherDrawable);
        bottomLineHeight = attributes.getDimension(R.styleable.AlcWeatherViewStyle_bottomLineHeight, getResources().getDimension(R.dimen.mmc_text_size_2));
        bottomLineColor = attributes.getColor(R.styleable.AlcWeatherViewStyle_bottomLineColor, getResources().getColor(R.color.alc_weather_color_brown));
        arcColor = attributes.getColor(R.styleable.AlcWeatherViewStyle_arcColor, getResources().getColor(R.color.alc_weather_color_yellow));
        arcSolidColor = attributes.getColor(R.styleable.AlcWeatherViewStyle_arcSolidColor, getResources().getColor(R.color.alc_weather_color_yellow));
        arcDashWidth = attributes.getDimension(R.styleable.AlcWeatherViewStyle_arcDashWidth, getResources().getDimension(R.dimen.mmc_text_size_3));
        arcDashGapWidth = attributes.getDimension(R.styleable.AlcWeatherViewStyle_arcDashGapWidth, getResources().getDimension(R.dimen.mmc_text_size_5));
        arcDashHeight = attributes.getDimension(R.styleable.AlcWeatherViewStyle_arcDashHeight, getResources().getDimension(R.dimen.mmc_text_size_2));
        // Here 0 means the radius is unset; onMeasure and drawArcBackground check for that.
        arcRadius = attributes.getDimension(R.styleable.AlcWeatherViewStyle_arcRadius, 0);
        sunColor = attributes.getColor(R.styleable.AlcWeatherViewStyle_sunColor, getResources().getColor(R.color.alc_weather_color_yellow));
        textPadding = attributes.getDimension(R.styleable.AlcWeatherViewStyle_textPadding, 0);
        emptyTextTips = attributes.getString(R.styleable.AlcWeatherViewStyle_emptyTextTips);
        // The typed array must be recycled after all reads.
        attributes.recycle();

        // The sun size always comes from a fixed dimension resource, not from an attribute.
        sunRadius = getResources().getDimension(R.dimen.mmc_text_size_20);
        // The paint is created after the attributes are read, and a later call to this public
        // method replaces it with a fresh one.
        initPaint();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bottom line is drawn first, so the dome, texts and sun paint over it.
        drawBottomLine(canvas);
        drawArcBackground(canvas);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super sets a measurement first, and every branch below then overrides it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        //半径没设置，用默认宽高
        if (arcRadius == 0) {
            // With the radius unset, even wrap_content takes the full size the parent offers.
            setMeasuredDimension(widthSize, heightSize);
            return;
        }
        //宽高都是wrap_content
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            // With arcRadius 100 and 10 px padding on each side, the width is 220.
            int width = (int) (arcRadius * 2 + getPaddingRight() + getPaddingLeft());
            // Height covers the dome radius, the padding, one text row with its padding, and the
            // bottom line.
            float height = arcRadius + getPaddingTop() +
                    getPaddingBottom() + getTextHeight() + textPadding + bottomLineHeight;
            //图片半径
            float drawableSize = weatherDrawable == null ? sunRadius : weatherDrawable.getIntrinsicHeight() / 2;
            setMeasuredDimension(width, (int) (height + drawableSize));
        } else if (widthMode == MeasureSpec.AT_MOST) {
            // Only the width wraps: the width comes from the radius, and the height is taken as
            // the parent gives it.
            int width = (int) (arcRadius * 2 + getPaddingRight() + getPaddingLeft());
            setMeasuredDimension(width, heightSize);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            // Only the height wraps: the same height sum as above is used, and the width is taken
            // as given.
            float height = arcRadius + getPaddingTop() +
                    getPaddingBottom() + getTextHeight() + textPadding + bottomLineHeight;
            float drawableSize = weatherDrawable == null ? sunRadius : weatherDrawable.getIntrinsicHeight() / 2;
            setMeasuredDimension(widthSize, (int) (height + drawableSize));
        } else {
            // Both sizes are exact or unspecified, so they are taken from the specs as they are.
            setMeasuredDimension(widthSize, heightSize);
        }
    }

    /**
     * 设置日出日落时间
     *
     * @param sunsetSun
     */
    public void setWeatherSunsetSun(WeatherSunsetSun sunsetSun) {
        // Passing null returns the view to the empty tip state on the next draw.
        this.sunsetSun = sunsetSun;
        // postInvalidate may be called from any thread. The new data is read on the next draw.
        postInvalidate();
    }
}
