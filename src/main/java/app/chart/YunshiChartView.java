/*
 * Builds a chart screen from controller extras: a point array, the grid size, a margin and a mode
 * flag. onCreate reads these, builds the grid inside the margin, then adds a child node that
 * traces a filled area, an outline and a marker bitmap at each point. The child reaches this
 * view's fields through static accessors, so the grid and point array must be set before its
 * shapes are built. Each point value is a grid row index, and its position in the array is the
 * column index.
 */
package app.chart;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.guide2.BitmapNode;
import app.guide2.GuideNode;
import app.guide2.NodeGroup;

import oms.mmc.app.eightcharacters.R;

public class YunshiChartView extends NodeGroup {

    /**
     * Row indices, one per column, read from the "yunshi_piont" extra; null stops all chart setup.
     */
    private int[] yunshiPoints;

    private int row;
    private int column;

    /**
     * Inset in pixels from each edge of the controller; it also scales the grid stroke (margin/7)
     * and the line stroke (margin/4).
     */
    private int margin;

    private boolean liunian;

    @Override
    protected void onCreate() {
        super.onCreate();
        getController().setBackgroundColor(Color.WHITE);
        // Without point data the screen stays plain white: neither the grid nor the path node is
        // added.
        yunshiPoints = (int[]) getController().getExtra("yunshi_piont");
        if (yunshiPoints == null) {
            return;
        }
        // A missing or wrongly typed extra throws here (unboxing null throws NullPointerException)
        // and is only logged; fields read before the failure keep their values and the rest stay 0
        // or false, so the grid may get zero rows or columns.
        try {
            margin = getController().getExtraOrDefault("margin", 0).intValue();
            row = (int) getController().getExtra("row");
            column = (int) getController().getExtra("column");
            liunian = (boolean) getController().getExtra("isLiunian");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The grid is created first because the node added by buildPath reads it through getGrid.
        initGrid(row, column);
        buildPath(liunian);
    }

    private GridShape grid;

    private void buildPath(boolean liunian) {

        final boolean isLiunian = liunian;

        // The anonymous node adds its shapes to the controller in the order fill, line, then one
        // marker per point.
        addChild(new GuideNode() {
            PathShape fill, line;
            BitmapNode[] points;
            @Override
            protected void onCreate() {
                super.onCreate();
                Path fillPath = new Path();
                Path linePath = new Path();
                fill = new PathShape(fillPath);
                line = new PathShape(linePath);
                // One marker per point, all sharing a single decoded bitmap.
                points = new BitmapNode[getYunshiPoints(YunshiChartView.this).length];
                Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.eightcharacters_point);
                getController().addNode(fill);
                getController().addNode(line);
                for (int i = 0; i < getYunshiPoints(YunshiChartView.this).length; i++) {
                    points[i] = new BitmapNode(bitmap);
                    getController().addNode(points[i]);
                }

                // 构建多边形图形
                fillPath.moveTo(getGrid(YunshiChartView.this).getColumnX(0), getGrid(YunshiChartView.this).getRowY(0));

                // The area starts at the bottom-left corner (column 0, row 0), passes through each
                // point at column i and row points[i], then drops to row 0 at the last column and
                // closes, so it fills the region under the curve; points {2,3} trace (c0,r0),
                // (c0,r2), (c1,r3), (c1,r0).
                int count = getYunshiPoints(YunshiChartView.this).length;
                for (int i = 0; i < count; i++) {
                    float x = getGrid(YunshiChartView.this).getColumnX(i);
                    float y = getGrid(YunshiChartView.this).getRowY(getYunshiPoints(YunshiChartView.this)[i]);
                    fillPath.lineTo(x, y);

                    // In this mode the line is a step chart: when the value changes it runs level
                    // at the previous row to the new column, then vertically to the new row;
                    // values 2 then 4 at columns 0 and 1 give (c0,r2), (c1,r2), (c1,r4), and equal
                    // values just run level.
                    if(isLiunian) {
                        // 构建折线图路径
                        if (i == 0) {
                            linePath.moveTo(x, y);
                        } else {
                            if (getYunshiPoints(YunshiChartView.this)[i - 1] == getYunshiPoints(YunshiChartView.this)[i]) {
                                linePath.lineTo(x, y);
                            } else {
                                linePath.lineTo(x, getGrid(YunshiChartView.this).getRowY(getYunshiPoints(YunshiChartView.this)[i - 1]));
                                y = getGrid(YunshiChartView.this).getRowY(getYunshiPoints(YunshiChartView.this)[i]);
                                linePath.lineTo(x, y);
                            }
                        }
                    }else {
                        // Otherwise points are joined by straight segments; at i 0 the moveTo
                        // followed by lineTo to the same spot adds a zero-length segment.
                        if(i == 0) {
                            linePath.moveTo(x,y);
                        }
                        linePath.lineTo(x, y);
                    }

                    // Markers sit at the point's own position, which is the same in both modes.
                    points[i].translateXTo(x);
                    points[i].translateYTo(y);
                }

                fillPath.lineTo(getGrid(YunshiChartView.this).getColumnX(getYunshiPoints(YunshiChartView.this).length - 1), getGrid(YunshiChartView.this).getRowY(0));
                fillPath.close();

                fill.setColor(getContext().getResources().getColor(R.color.oms_mmc_transparent_background));
                fill.setStyle(Paint.Style.FILL);
                line.setColor(getContext().getResources().getColor(R.color.eightcharacters_color_line));
                line.setStyle(Paint.Style.STROKE);
                // Integer division: a margin under 4 gives width 0, which Paint draws as a
                // hairline.
                line.setStrokeWidth(getMargin(YunshiChartView.this)/4);
            }

            @Override
            protected void onReset() {

            }
        });
    }

    /**
     * Static accessors let the anonymous child read this view's fields; they return the current
     * values, so the grid is null until initGrid has run.
     */
    static int getMargin(YunshiChartView instance) {
        return instance.margin;
    }

    static GridShape getGrid(YunshiChartView instance) {
        return instance.grid;
    }

    static int[] getYunshiPoints(YunshiChartView instance) {
        return instance.yunshiPoints;
    }

    private void initGrid(int row, int column){
        // The grid spans the controller's current size minus the margin on every side; width 400,
        // height 300, margin 20 gives bounds 20, 20, 380, 280.
        grid = new GridShape(margin,
                margin,
                getController().getWidth() - margin,
                getController().getHeight() - margin);
        grid.setRows(row);
        grid.setColumns(column);
        // Float division keeps a nonzero stroke for small margins; margin 14 gives stroke 2.
        grid.setStrokeWidth((float)margin / 7);
        grid.setColor(0xffcfd0cd);
        getController().addNode(grid);
    }
}
