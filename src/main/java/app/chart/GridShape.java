/*
 * Draws a rectangular grid as a scene node and maps grid indices to canvas coordinates so other
 * nodes can place points on it. The constructor fixes the bounds and a stroke paint. Rows and
 * columns must be set before the coordinate helpers are used, since both helpers divide by them.
 * Row 0 sits on the bottom edge and row indices count upward.
 */
package app.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import app.guide2.DrawNode;

public class GridShape extends DrawNode {

    private int rows, columns;
    private Paint paint;
    private RectF bounds;

    public GridShape(int left, int top, int right, int bottom){
        bounds = new RectF(left, top, right, bottom);
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void draw(Canvas canvas) {
        canvas.drawRect(bounds, paint);
        // Starts at 1 and stops before rows, so only the inner lines are drawn and the outer edges
        // come from drawRect; rows 4 draws lines at rows 1, 2 and 3.
        for(int i=1; i<rows; i++){
            float y = getRowY(i);
            canvas.drawLine(bounds.left, y, bounds.right, y, paint);
        }
        for(int i=1; i<columns; i++){
            float x = getColumnX(i);
            canvas.drawLine(x, bounds.top, x, bounds.bottom, paint);
        }
    }

    public float getColumnX(int column){
        // Column c lies c/columns of the width right of the left edge: left 10, width 100, columns
        // 4, column 2 gives 60; columns 0 gives an infinite or NaN position rather than an
        // exception, because the division is in float.
        return bounds.left + (bounds.width() / columns) * column;
    }

    public float getRowY(int row){
        // Measured up from the bottom: bottom 110, height 100, rows 5, row 2 gives 110 - 20*2 =
        // 70; indices above rows land above the top edge.
        return bounds.bottom - (bounds.height() / rows) * row;
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }

    public void setColor(int color){
        paint.setColor(color);
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public void setStrokeWidth(float width) {
        paint.setStrokeWidth(width);
    }
}
