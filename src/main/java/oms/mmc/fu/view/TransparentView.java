/*
 * Dims the border around an inner rectangle by painting four non-overlapping black strips at one
 * shared alpha, leaving the middle uncovered. The strip sizes come from the left, top, right and
 * bottom fields, and the opacity comes from setAlpha, which triggers a redraw.
 */
package oms.mmc.fu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import oms.mmc.util.StringUtils;

public class TransparentView extends View {

    private float left = 0;
    private float top = 0;
    private float right = 0;
    private float bottom = 0;
    /**
     * (int)(255 * 0.7f) truncates 178.5 to 178.
     */
    private int alpha = (int) (255 * 0.7f);


    public TransparentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (StringUtils.isLayerTypeSupported()) {
            setLayerType(LAYER_TYPE_NONE, null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        StringBuilder sb = new StringBuilder();
        sb.append("left =").append(left);
        sb.append(", right= ").append(right);
        sb.append(", top= ").append(top);
        sb.append(", bottom=").append(bottom);
        sb.append(", alpha=").append(alpha);

        canvas.save();
        canvas.drawColor(Color.TRANSPARENT);
        // Each strip is filled separately with the black paint, so the fill covers
        // only the left, top, bottom and right strips; left, top, right and bottom are widths of
        // those strips, not coordinates.
        Paint paint = new Paint();
        paint.setColor(Color.argb(alpha, 0x00, 0x00, 0x00));
        // The left strip takes the full height, the top and bottom strips run from its edge to the
        // right side, and the right strip fills only the space between them, so no area is painted
        // twice.
        canvas.drawRect(0, 0, left, height, paint);
        canvas.drawRect(left, 0, width, top, paint);
        canvas.drawRect(left, height - bottom, width, height, paint);
        canvas.drawRect(width - right, top, width, height - bottom, paint);

        canvas.restore();
    }


    /**
     * This int overload is separate from View's float setAlpha. It takes a 0 to 255 paint alpha
     * that affects only the strips, not the whole view's opacity.
     */
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidate();
    }
}
