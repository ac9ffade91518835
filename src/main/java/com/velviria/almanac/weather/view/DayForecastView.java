/*
 * Draws a scrollable hourly forecast: a filled temperature curve with a time label for each hour,
 * weather icons at the middle of runs of unchanged weather, and a movable bubble showing the
 * temperature and weather of the hour beneath it. setHourlyData computes the temperature range,
 * the weather-run markers and the scaled icons, then asks for a new layout and a redraw; onMeasure
 * takes the width from the hour count. On each onDraw, drawCurve turns temperatures into points,
 * storing them only on the first draw after new data, and the bubble and icon code reuse them.
 * setMoveX supplies a horizontal offset that onDraw maps to the bubble's x position.
 */
package com.velviria.almanac.weather.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.velviria.almanac.modelnterface.module.weather.bean.WeatherHourly;
import com.velviria.almanac.weather.R;

import app.weather2.WethUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oms.mmc.util.LogUtil;

import display.DensityUtil;

public class DayForecastView extends View {
    private LinearGradient areaGradient;
    private LinearGradient segmentGradient;
    private Paint linePaint;
    private Paint segmentPaint;
    private Paint areaPaint;
    private Paint textPaint;
    private Paint iconPaint;
    private List<WeatherHourly> hourlyList;
    private List<PointF> points;
    private List<Bitmap> icons;
    private Paint labelPaint;
    private int maxTemp;
    private int minTemp;
    /**
     * These pixel defaults are replaced in the constructor by dp conversions: 14, 20, 70 and 58
     * dp.
     */
    private int bottomMargin = 40;
    private int verticalPadding = 50;
    private Paint pointPaint;
    private int cardWidth = 140;
    /**
     * Horizontal offset from setMoveX; onDraw converts it into the bubble's x position.
     */
    private int moveX;
    private Bitmap indicatorBitmap;
    private PathMeasure pathMeasure;
    /**
     * Horizontal distance between consecutive hours; hour i is drawn at x = i * itemWidth plus a
     * label-paint offset.
     */
    private int itemWidth = 180;
    /**
     * Keyed by the hour index at the middle of each run of identical weather text; onDraw only
     * checks whether a key is present and draws that hour's own icon.
     */
    private HashMap<Integer, WeatherHourly> markers;

    public DayForecastView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        bottomMargin = DensityUtil.dp2px(context, 14f);
        cardWidth = DensityUtil.dp2px(context, 70f);
        verticalPadding = DensityUtil.dp2px(context, 20f);
        itemWidth = DensityUtil.dp2px(context, 58f);
        // The dp values must be set before this call, because the label text size is taken from
        // bottomMargin.
        initPaints();
    }

    private void drawBackground(Canvas canvas) {
    }

    /**
     * Cuts the text after 'T' at the '+' or at the last '-', then drops the last ':' part, so a
     * time part of 14:00:00+08:00 becomes 14:00. A time part with neither sign leaves an empty
     * string, whose substring call throws; the catch logs it and that hour gets no label.
     */
    private void drawTimeLabel(Canvas canvas, int i) {
        try {
            String target = hourlyList.get(i).time;
            String reTemp = target.substring(target.indexOf("T") + 1, hourlyList.get(i).time.length());
            String formatStr = "";
            if (reTemp.contains("+")) {
                formatStr = target.substring(target.indexOf("T") + 1, target.indexOf("+"));
            } else if (reTemp.contains("-")) {
                formatStr = target.substring(target.indexOf("T") + 1, target.lastIndexOf("-"));
            }
            formatStr = formatStr.substring(0, formatStr.lastIndexOf(":"));
            // The first hour shows a fixed word instead of its time.
            if (i == 0) {
                labelPaint.setTextSize(DensityUtil.dp2px(getContext(), 14));
                formatStr = "现在";
            } else {
                labelPaint.setTextSize(DensityUtil.dp2px(getContext(), 14));
            }
            // The baseline sits 2 dp above the canvas bottom, and x follows the same per-hour
            // spacing as the curve points.
            canvas.drawText(formatStr, itemWidth * i + labelPaint.measureText(""), canvas.getHeight() - DensityUtil.dp2px(getContext(), Float.valueOf(2f)), labelPaint);
        } catch (Exception e) {
            LogUtil.log("日志", e.getLocalizedMessage());
        }
    }

    private void drawCurve(Canvas canvas) {
        Path fillPath = new Path();
        Path strokePath = new Path();

        for (int i = 0; i < hourlyList.size(); i++) {
            float temp = Integer.parseInt(hourlyList.get(i).temperature);

            // The ratio is 0 at the hottest hour and 1 at the coldest; with a maximum of 30 and a
            // minimum of 20, an hour at 25 gives 0.5.
            float ratio = (maxTemp - temp) / (maxTemp - minTemp * 1.0f);
            // The ratio scales half the height plus half of one glyph's width, shrinks that by
            // 0.7, then adds twice verticalPadding. With height 400 and a glyph width of 40, ratio
            // 0.5 gives 110 * 0.7 = 77 plus the padding, so hotter hours sit higher.
            float offset = (ratio * (getHeight() / 2.0f + labelPaint.measureText("你") / 2f)) * 0.7f + verticalPadding * 2;

            float x = i * itemWidth + labelPaint.measureText("");
            float y = offset;
            if (i == 0) {
                fillPath.moveTo(x, y);
                strokePath.moveTo(x, y);
            } else {
                strokePath.lineTo(x, y);
                fillPath.lineTo(x, y);
            }
            // After the last point, the fill path drops to the baseline at height minus
            // bottomMargin and returns to the first x; closing it then encloses the area under the
            // curve.
            if (i == hourlyList.size() - 1) {
                fillPath.lineTo(x, getHeight() - bottomMargin);
                fillPath.lineTo(labelPaint.measureText(""), getHeight() - bottomMargin);
            }
            // Points are recorded on the first draw after the data is set; later draws reuse them.
            if (points.size() != hourlyList.size()) {
                if (i == hourlyList.size() - 1) {
                    points.add(new PointF(x, y));
                } else {
                    points.add(new PointF(x, y));
                }
            }

            // Labels are drawn in the same loop, one for each hour.
            drawTimeLabel(canvas, i);
        }

        // The area is drawn before the stroke, so the line stays on top of the fill.
        fillPath.close();
        canvas.drawPath(fillPath, areaPaint);
        canvas.drawPath(strokePath, linePaint);

        pathMeasure = new PathMeasure();
        pathMeasure.setPath(strokePath, false);
    }

    private void initPaints() {
        verticalPadding = DensityUtil.dp2px(getContext().getApplicationContext(), 20f);
        markers = new HashMap<>();
        areaPaint = new Paint();
        // A 20 px corner radius rounds the joins between segments for both the filled area and the
        // line.
        CornerPathEffect cornerPathEffect = new CornerPathEffect(20);
        areaPaint.setStrokeJoin(Paint.Join.ROUND);
        areaPaint.setDither(true);
        areaPaint.setPathEffect(cornerPathEffect);
        areaPaint.setAntiAlias(true);

        labelPaint = new Paint();
        segmentPaint = new Paint();

        linePaint = new Paint();
        iconPaint = new Paint();
        textPaint = new Paint();
        pointPaint = new Paint();
        hourlyList = new ArrayList<>();
        points = new ArrayList<>();

        labelPaint.setColor(Color.WHITE);
        labelPaint.setStrokeWidth(DensityUtil.dp2px(getContext(), 2));
        // bottomMargin already holds 14 dp here, so that is the default label size.
        labelPaint.setTextSize(bottomMargin);
        labelPaint.setAntiAlias(true);

        linePaint.setColor(Color.WHITE);
        linePaint.setAntiAlias(true);
        linePaint.setDither(true);
        linePaint.setPathEffect(cornerPathEffect);
        linePaint.setStrokeWidth(DensityUtil.dp2px(getContext(), 1));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);

        segmentPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        segmentPaint.setAntiAlias(true);

        pointPaint.setColor(Color.WHITE);
        pointPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        pointPaint.setAntiAlias(true);

        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(DensityUtil.dp2px(getContext(), 14));

        // setHourlyData takes min and max from each list's first hour onwards.
        minTemp = -1;
        maxTemp = -1;

        // In the code shown, this scaled bitmap only supplies the width used to center the weather
        // icons.
        indicatorBitmap = BitmapFactory.decodeResource(getContext().getResources(),
                R.mipmap.wel_code_6);
        Matrix matrix2 = new Matrix();
        matrix2.postScale(0.6f, 0.6f);
        indicatorBitmap = Bitmap.createBitmap(indicatorBitmap, 0, 0, indicatorBitmap.getWidth(), indicatorBitmap.getHeight(), matrix2, true);
    }

    /**
     * 区域渐变：底部透明，向上渐白
     */
    private void createAreaGradient() {
        int[] gradientColors = {
                Color.parseColor("#00000000"),
                Color.parseColor("#33ffffff"),
                Color.parseColor("#99ffffff")};
        float[] positions = {0f, 0.5f, 1f};

        // The gradient runs from y 400, transparent, up to y 0, matching the fixed 400 px height
        // from onMeasure; CLAMP holds the end colors beyond that span.
        areaGradient = new LinearGradient(0, 400, 0, 0, gradientColors, positions, Shader.TileMode.CLAMP);
        areaPaint.setShader(areaGradient);
    }

    /**
     * Expects a non-empty list with integer temperature and code strings; an empty list is caught
     * and leaves the previous data in place, and so does a parse failure, save the temperature
     * range and weather runs, which it leaves partly recomputed.
     */
    public void setHourlyData(List<WeatherHourly> data, String pcode) {
        try {
            String lastTemp = data.get(0).temperature + "°" + data.get(0).text;
            // The bubble is as wide as the first hour's text plus one glyph width.
            cardWidth = (int) (textPaint.measureText(lastTemp) + textPaint.measureText("你"));
            // The range, weather runs and points of the previous list are not carried over.
            maxTemp = -1;
            minTemp = -1;
            markers.clear();
            points.clear();
            int nextIndex = -1;
            boolean isTemperatureEqualized = false;

            for (int temp = 0; temp < data.size(); temp++) {
                //初始化
                if (temp == 0) {
                    maxTemp = Integer.parseInt(data.get(temp).temperature);
                }
                if (temp == 0) {
                    minTemp = Integer.parseInt(data.get(temp).temperature);
                }
                if (Integer.parseInt(data.get(temp).temperature) > maxTemp) {
                    maxTemp = Integer.parseInt(data.get(temp).temperature);
                }
                if (Integer.parseInt(data.get(temp).temperature) < minTemp) {
                    minTemp = Integer.parseInt(data.get(temp).temperature);
                }
                // At the start of a run, the loop scans ahead for the first hour with different
                // text. For texts A,A,A,B,B: hour 0 finds B at index 3, marks (0+3)/2 = 1 and
                // jumps to 3; hour 3 reaches the last index still on B, marks (3+4)/2 = 3 and sets
                // the flag, which stops any further scanning.
                if (nextIndex == -1 || temp >= nextIndex) {
                    String weatherName = data.get(temp).text;
                    for (int index = temp + 1; index < data.size() && !isTemperatureEqualized; index++) {
                        if (!weatherName.equals(data.get(index).text)) {
                            String nowWeatherName = data.get(index).text;
                            markers.put((temp + index) / 2, data.get(index));
                            nextIndex = index;
                            break;
                        } else if (weatherName.equals(data.get(index).text) && index == data.size() - 1) {
                            markers.put((temp + index) / 2, data.get(index));
                            isTemperatureEqualized = true;
                        }
                    }
                }
            }

            List<Bitmap> newIcons = new ArrayList<>();
            // Each hour's integer code picks a resource through WethUtils, and the image is scaled
            // to 60%.
            for (int i = 0; i < data.size(); i++) {
                Bitmap map = BitmapFactory.decodeResource(getContext().getResources(),
                        WethUtils.getWeatherIconRes(getContext(), Integer.parseInt(data.get(i).code)));
                Matrix matrix = new Matrix();
                matrix.postScale(0.6f, 0.6f);

                map = Bitmap.createBitmap(map, 0, 0, map.getWidth(), map.getHeight(), matrix, true);

                // The new icons replace the previous ones only once every one is decoded.
                newIcons.add(map);
            }

            // The icons are assigned before the list, and onDraw draws nothing while icons is
            // null.
            icons = newIcons;
            hourlyList = data;
            // The measured width follows the number of hours, so the new list needs a new layout.
            requestLayout();
            invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until the first successful setHourlyData.
        if (icons == null) {
            return;
        }

        /*
         * 背景绘制
         */
        drawBackground(canvas);

        createAreaGradient();
        drawCurve(canvas);

        /*
         * 拖拽提示
         */
        float selectedX = moveX * 1f / getWidth();

        // The bubble's x is half the card width plus moveX plus the screen width minus 90 dp,
        // scaled by that fraction. For a width of 1000, moveX 500, screen 1080, 90 dp at 270 px
        // and card 200: 100 + 500 + 810 * 0.5 = 1005, which the right clamp below reduces to 900.
        float currentX = (cardWidth / 2) + moveX + (getContext().getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(getContext(), 90)) * selectedX;

        if (currentX <= labelPaint.measureText("")) {
            currentX = labelPaint.measureText("") + cardWidth / 2;
        }

        if (currentX > canvas.getWidth() - cardWidth / 2) {
            currentX = canvas.getWidth() - cardWidth / 2;
        }

        int index = 0;
        float currentY = 0;

        //气泡点位置计算
        for (int a = 0; a < points.size(); a++) {
            if (a + 1 < points.size()) {
                if (currentX == points.get(a).x) {
                    currentY = points.get(a).y;
                    index = a;
                    break;
                } else if (currentX > points.get(a).x && currentX < points.get(a + 1).x) {
                    index = a;
                    int[] gradientColors = {
                            Color.parseColor("#00000000"),
                            Color.parseColor("#22ffffff"),
                            Color.parseColor("#AAffffff")};
                    float[] positions = {0f, 0.5f, 1f};
                    segmentGradient = new LinearGradient(0, 400, 0, 0, gradientColors, positions, Shader.TileMode.CLAMP);

                    Path path = new Path();
                    path.moveTo(points.get(a).x, points.get(a).y);
                    path.lineTo(points.get(a + 1).x, points.get(a + 1).y);
                    path.lineTo(points.get(a + 1).x, getHeight() - bottomMargin);
                    path.lineTo(points.get(a).x, getHeight() - bottomMargin);
                    path.close();
                    segmentPaint.setShader(segmentGradient);
                    canvas.drawPath(path, segmentPaint);
                    // This gives the negated y of the segment at currentX; for points (0,100) and
                    // (100,200) with currentX 50 it is 1 * (0 - 50) - 100 = -150, and the abs
                    // below restores 150.
                    currentY = (points.get(a).y - points.get(a + 1).y) / (points.get(a).x - points.get(a + 1).x) * (points.get(a).x - currentX) - points.get(a).y;
                    break;
                }
            }
        }

        float drawCurrentY = Math.abs(currentY);
        // A zero y means no segment matched, so the bubble and the icons are both skipped.
        if (drawCurrentY == 0) {
            return;
        }

        canvas.drawCircle(currentX, drawCurrentY, 10f, pointPaint);
        // The card is centered on currentX and spans from verticalPadding + 20 px above the point
        // to 20 px above it; a corner radius of 100 gives it pill-shaped ends.
        RectF rect = new RectF(currentX - cardWidth / 2, drawCurrentY - verticalPadding - 20f, currentX + cardWidth / 2, drawCurrentY - 20f);
        canvas.drawRoundRect(rect, 100, 100, pointPaint);

        // The text belongs to the hour at the left end of the matched segment.
        String lastTemp = hourlyList.get(index).temperature + "°" + hourlyList.get(index).text;

        // The new width is used for the text centering below and for the next draw's clamping and
        // card; this draw's card already used the previous width.
        cardWidth = (int) ((int) textPaint.measureText(lastTemp) + textPaint.measureText("你"));

        // The x expression reduces to currentX minus half the text width, and half a glyph width
        // stands in for half the text height.
        canvas.drawText(lastTemp, (currentX - cardWidth / 2 + currentX + cardWidth / 2) / 2f - textPaint.measureText(lastTemp) / 2f, (rect.top + rect.bottom) / 2f + textPaint.measureText("你") / 2f, textPaint);

        // For every point except the last, a marker at index a draws hour a's icon at the middle
        // of segment a, 3 * bottomMargin above the bottom, offset by half the indicator bitmap's
        // width.
        for (int a = 0; a < points.size(); a++) {
            if (a + 1 < points.size()) {
                if (markers.get(a) != null) {
                    canvas.drawBitmap(icons.get(a), Math.abs((points.get(a).x + points.get(a + 1).x) / 2f) - indicatorBitmap.getWidth() / 2, getHeight() - bottomMargin * 3, iconPaint);
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored: the width covers the spans between hours, so 24 hours at
        // 174 px give 23 * 174 = 4002, and the height is fixed at 400 px.
        setMeasuredDimension((int) (itemWidth * (hourlyList.size() - 1) + labelPaint.measureText("")), 400);
    }

    public void setMoveX(int moveX) {
        // Storing the offset and invalidating lets onDraw work out the new bubble position.
        this.moveX = moveX;
        invalidate();
    }
}
