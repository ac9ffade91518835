/*
 * Draws a score line chart: stacked horizontal grid rows with titles on the left, a tick and text
 * label under each data point, and a smoothed curve through the points with dots and a gradient
 * fill beneath it. onMeasure sets chartHeight and the view height from the row count, and
 * onSizeChanged sets the view size and chartWidth. onDraw reads all of these, so they stay zero
 * until the first layout pass. Scores map linearly against maxScore, from the bottom grid line
 * upward.
 */
package com.velviria.almanac.perpetualcalendar.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LineChartView extends View {

    /**
     * Paints grid lines and bottom ticks; chartPaint is shared by the dots, the gradient fill and
     * the curve stroke, so onDraw resets its style and shader before each use.
     */
    private final Paint linePaint = new Paint();
    private final Paint chartPaint = new Paint();
    private final TextPaint textPaint = new TextPaint();
    /**
     * Scratch bounds reused for every measured string; onDraw empties it before each getTextBounds
     * call.
     */
    private final Rect textBounds = new Rect();
    /**
     * View size as last reported to onSizeChanged; 0 until the first layout.
     */
    private int width;
    private int height;
    private float chartWidth; // 图形区域的宽
    private float chartHeight; // 图形区域的高

    /**
     * Held by reference, so changes made later to the caller's list show up on the next redraw.
     */
    private List<LineChartBean> data = new ArrayList<>();
    /**
     * Titles are drawn top to bottom, one per grid row, and the row count sets the measured
     * height; the defaults run from 100 down to 0 to match maxScore.
     */
    private List<String> rowTitles = new ArrayList<>();

    /**
     * Both paths are reset and rebuilt on every draw: fillPath is closed along the baseline for
     * the gradient area, and linePath is the open curve that gets stroked.
     */
    private final Path fillPath = new Path();
    private final Path linePath = new Path();
    /**
     * 最大分数
     */
    private float maxScore = 100;
    /**
     * 分数图线颜色
     */
    private int lineColor = 0xFFFF7D3A;
    /**
     * 分数图线的宽度
     */
    private int strokeWidth = dpToPx(2.0f);
    /**
     * 数据点圆点的大小
     */
    private final int dotSize = dpToPx(7.0f);

    public LineChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LineChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 左侧行标题区域宽度
     */
    private final float rowTitleWidth = dpToPx(20.0f);
    /**
     * 左侧行标题文字的大小
     */
    private final float rowTextSize = dpToPx(11.0f);
    /**
     * 左侧行标题文字的颜色
     */
    private final int rowTextColor = 0xFF999999;

    /**
     * 行的高度
     */
    private final int rowHeight = dpToPx(25.0f);
    /**
     * 行线的宽度
     */
    private final float gridLineWidth = dpToPx(1.0f);
    /**
     * 网格线的颜色
     */
    private final int gridColor = 0xFFEEEEEE;
    /**
     * 图表距离视图左边的距离
     */
    private final int leftMargin = dpToPx(10.0f);
    /**
     * 底部文字的大小
     */
    private final int labelTextSize = dpToPx(11.0f);
    /**
     * 底部标记线的颜色
     */
    private final int labelColor = 0xFF666666;
    /**
     * 每一列数据的间隔
     */
    private final float columnGap = dpToPx(1.0f);
    /**
     * 底部标记线的长度
     */
    private final float tickLength = dpToPx(5.0f);
    /**
     * 底部文字的颜色
     */
    private final int bottomTextColor = 0xFF666666;
    /**
     * 标签距离标线的距离
     */
    private final int labelGap = dpToPx(3.0f);

    /**
     * 内部的左边距，视图的左边距 + 文字的宽度 + 内部左边距 才是图形左边的起点位置
     */
    private final int innerLeftMargin = dpToPx(10.5f);
    /**
     * 右边距
     */
    private final int rightMargin = dpToPx(17.5f);

    private void initView() {
        rowTitles.clear();
        rowTitles.add("100");
        rowTitles.add("80");
        rowTitles.add("60");
        rowTitles.add("40");
        rowTitles.add("20");
        rowTitles.add("0");
        chartPaint.setAntiAlias(true);
        chartPaint.setStyle(Paint.Style.FILL);
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);

    }

    /**
     * Rounds to the nearest pixel, e.g. 2dp at density 2.75 gives (int)(5.5 + 0.5) = 6. Field
     * initializers call this, which works because they run after the View constructor has set up
     * resources.
     */
    protected int dpToPx(final float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(final Canvas canvas) {
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(gridColor);
        linePaint.setStrokeWidth(gridLineWidth);
        textPaint.setTextSize(rowTextSize);
        textPaint.setColor(rowTextColor);
        //绘制水平行线以及左侧行标题
        float halfTextSize = rowTextSize / 2;
        // Row i sits (rowHeight + gridLineWidth) * i below the top. Its title is centred in the
        // rowTitleWidth strip, and its line starts right of the strip plus leftMargin and runs to
        // the full view width.
        for (int i = 0; i < rowTitles.size(); i++) {
            textBounds.setEmpty();
            String title = rowTitles.get(i);
            textPaint.getTextBounds(title, 0, title.length(), textBounds);
            float rowOffsetY = (rowHeight + gridLineWidth) * i;
            canvas.drawText(title, (rowTitleWidth - textBounds.width()) / 2, rowOffsetY + textBounds.height(), textPaint);
            // Lines are shifted down by half the row text size so the title text sits around its
            // line instead of being clipped above y = 0.
            float offsetY = rowOffsetY + halfTextSize;
            canvas.drawLine(rowTitleWidth + leftMargin, offsetY, width, offsetY, linePaint);
        }

        //绘制列表底部的标记线以及标签
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(labelColor);
        linePaint.setStrokeWidth(columnGap);
        textPaint.setTextSize(labelTextSize);
        textPaint.setColor(bottomTextColor);
        // Points are spread so that n points span chartWidth minus n gaps. For example, chartWidth
        // 300, columnGap 3 and 5 points give lineLength 285, columnWidth 71.25, and points 74.25
        // apart, so the last one sits at 297. A single point uses the whole length, which avoids
        // dividing by zero.
        float lineLength = chartWidth - columnGap * data.size();
        int columnCount = Math.max(0, (data.size() - 1));
        float columnWidth = columnCount > 0 ? lineLength / columnCount : lineLength;
        // This is the y of the last (bottom) grid line: half the text size plus (rows - 1) row
        // steps. Ticks hang below it, and each label's baseline sits labelGap plus the text height
        // under the tick.
        float itemOffsetY = rowTextSize / 2 + Math.max(0, (rowTitles.size() - 1)) * (rowHeight + gridLineWidth);
        for (int i = 0; i < data.size(); i++) {
            float itemOffsetX = (columnWidth + columnGap) * i;
            //标记线的位置
            float lineX = rowTitleWidth + leftMargin + innerLeftMargin + itemOffsetX;
            float startY = itemOffsetY;
            float endY = itemOffsetY + tickLength;
            canvas.drawLine(lineX, startY, lineX, endY, linePaint);
            textBounds.setEmpty();
            String label = data.get(i).getTitle();
            textPaint.getTextBounds(label, 0, label.length(), textBounds);
            //计算标签的位置
            float labelLeftX = lineX - textBounds.width() / 2;
            float labelTopY = endY + labelGap + textBounds.height();
            canvas.drawText(label, labelLeftX, labelTopY, textPaint);
        }

        //绘制图表
        canvas.save();
        float originX = rowTitleWidth + leftMargin + innerLeftMargin; //起点坐标
        // With the height from onMeasure this works out to chartHeight + rowTextSize/2 -
        // gridLineWidth, which is the bottom grid line up to int rounding. Scores of 0 therefore
        // sit on that line.
        float originY = height - labelTextSize - labelGap - tickLength - gridLineWidth;
        chartPaint.setStyle(Paint.Style.FILL);
        chartPaint.setColor(lineColor);
        chartPaint.setShader(null);

        fillPath.reset();
        fillPath.moveTo(originX, originY);

        linePath.reset();

        for (int i = 0; i < data.size(); i++) {
            float pointX = (columnWidth + columnGap) * i + originX;
            // Linear mapping: a score equal to maxScore rises a full chartHeight above the
            // baseline, and half of maxScore rises half of it. Scores outside 0..maxScore are not
            // clamped.
            float scale = data.get(i).getScore() / maxScore;
            float pointY = originY - chartHeight * scale;
            if (i == 0) {
                // fillPath already starts on the baseline at originX, so this vertical edge closes
                // the left side of the filled area.
                fillPath.lineTo(pointX, pointY);
                linePath.moveTo(pointX, pointY);
            } else {
                // Both control points share an x half a column width right of the previous point.
                // The first keeps the previous y and the second takes the new y, so each segment
                // leaves and arrives horizontally and the joins between segments stay smooth.
                float controlPointX = (columnWidth + columnGap) * (i - 1) + originX + columnWidth / 2;
                float controlPointY = originY - chartHeight * (data.get(i - 1).getScore() / maxScore);
                //绘制曲线
                fillPath.cubicTo(controlPointX, controlPointY, controlPointX, pointY, pointX, pointY);
                linePath.cubicTo(controlPointX, controlPointY, controlPointX, pointY, pointX, pointY);
            }
            //绘制圆点
            canvas.drawCircle(pointX, pointY, dotSize / 2.0f, chartPaint);
        }
        //填充
        fillPath.lineTo(originX + chartWidth, originY);
        fillPath.close();

        chartPaint.setStyle(Paint.Style.FILL);
        // Vertical gradient from the top of the view down to the baseline; CLAMP keeps the end
        // colours outside that span.
        Shader shader = new LinearGradient(
                originX, 0.0f,
                originX, originY,
                Color.parseColor("#AAFF7D3A"), Color.parseColor("#00FF7D3A"),
                Shader.TileMode.CLAMP);
        chartPaint.setShader(shader);
        canvas.drawPath(fillPath, chartPaint);

        //绘制线条
        chartPaint.setStyle(Paint.Style.STROKE);
        chartPaint.setColor(lineColor);
        chartPaint.setStrokeWidth(strokeWidth);
        chartPaint.setShader(null);
        canvas.drawPath(linePath, chartPaint);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Width is taken from the spec whatever its mode; the height is computed, not taken from
        // the spec. With 6 rows, chartHeight = 5 * rowHeight + 6 * gridLineWidth, truncated to
        // whole pixels.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        //视图高度 = 中间水平线高度 + 文字高度/2 + 标线高度 + 标签边距 + 标签文字高度
        chartHeight = (int) (Math.max(0, rowTitles.size() - 1) * rowHeight + gridLineWidth * rowTitles.size());
        int height = (int) (chartHeight + (rowTextSize / 2) + tickLength + labelGap + labelTextSize);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldWidth, final int oldHeight) {
        super.onSizeChanged(w, h, oldWidth, oldHeight);
        this.width = w;
        this.height = h;
        // The plot area is the width minus the title strip, leftMargin, innerLeftMargin and
        // rightMargin; onDraw spaces the points inside it.
        chartWidth = width - rowTitleWidth - leftMargin - innerLeftMargin - rightMargin;
    }

    /**
     * 设置有效的数据
     *
     * @param data
     */
    public void setData(List<LineChartBean> data) {
        // A null list is ignored. A new list only needs a redraw, because neither the measured
        // size nor chartWidth depends on the data.
        if (data != null) {
            this.data = data;
            invalidate();
        }
    }

    /**
     * 设置左侧行标题
     *
     * @param titles
     */
    public void setRowTitleData(List<String> titles) {
        if (titles != null) {
            // chartHeight and the view height follow the row count, so the new rows need a new
            // layout. Null is ignored.
            this.rowTitles = titles;
            requestLayout();
            invalidate();
        }
    }

    /**
     * One chart point: title is the label under its tick and score is plotted against maxScore.
     * Serializable so it can be passed inside Bundles or Intents.
     */
    public static class LineChartBean implements Serializable {
        private int score;
        private String title;

        public LineChartBean(String title, int score) {
            this.title = title;
            this.score = score;
        }


        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
