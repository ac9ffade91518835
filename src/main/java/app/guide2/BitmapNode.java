/*
 * Draws a bitmap through the inherited transform matrix with a Paint whose alpha sets opacity;
 * width and height are the bitmap's pixel size, which TransformNode uses to find the center for
 * rotate and scale.
 */
package app.guide2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

public class BitmapNode extends TransformNode {
    private Bitmap bitmap;
    private Paint paint;

    public BitmapNode(Bitmap bitmap) {
        // The superclass constructor has already made the matrix; this call creates the paint that
        // draw and setAlpha use.
        initMatrix();
        setBitmap(bitmap);
    }

    public BitmapNode(int resourceId, Context context) {
        this(BitmapFactory.decodeResource(context.getResources(), resourceId));
    }

    private void initMatrix() {
        paint = new Paint();
    }

    @Override
    protected void draw(Canvas canvas) {
        canvas.drawBitmap(bitmap, getMatrix(), paint);
    }

    @Override
    public float getHeight() {
        return bitmap.getHeight();
    }

    @Override
    public float getWidth() {
        return bitmap.getWidth();
    }

    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    public void setBitmap(Bitmap bitmap) {

        this.bitmap = bitmap;
    }
}
