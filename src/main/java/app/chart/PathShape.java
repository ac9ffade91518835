/*
 * Wraps a caller-supplied Path and an anti-aliased Paint as a scene node and draws the path each
 * frame. The reference is kept, so edits the caller makes to the path later show up on the next
 * draw; color, width and style go straight to the paint.
 */
package app.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import app.guide2.DrawNode;

public class PathShape extends DrawNode {

    private Path path;
    private Paint paint;

    public PathShape(Path path){
        this.path = path;
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    protected void draw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setStrokeWidth(float width) {
        paint.setStrokeWidth(width);
    }

    public void setStyle(Paint.Style style) {
        paint.setStyle(style);
    }
}
