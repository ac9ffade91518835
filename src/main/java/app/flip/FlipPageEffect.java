package app.flip;

import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

import com.velviria.almanac.almanac.home.flipview.FlipView;

import flipview.effect.PageState;

/**
 * Draws a page turn as two static halves plus one rotating half. The angle runs from 0 to 180
 * degrees, and 90 is the point where the moving half stands edge-on.
 */
public class FlipPageEffect extends FlipPageBase {
    private Rect topRect = new Rect();
    private Rect bottomRect = new Rect();
    private Rect rightRect = new Rect();
    private Rect leftRect = new Rect();
    private Paint fullShadowPaint = new Paint();
    private Paint halfShadowPaint = new Paint();
    private Paint highlightPaint = new Paint();
    private boolean initialized = false;
    private Camera camera;
    private Matrix matrix;

    public FlipPageEffect() {
        setFlipped(true);
        camera = new Camera();
        matrix = new Matrix();
    }

    @Override
    public void drawFlip(Canvas canvas, FlipView flipView, PageState pageState, PageState pageState1, PageState pageState2, int dir, float angle) {
        int height = flipView.getHeight();
        int width = flipView.getWidth();
        // Rounds the midpoint to the nearest pixel. For example, a height of 1001 gives 500.5 +
        // 0.5, so mid_y is 501.
        int mid_y = (int) ((height / 2.0F) + 0.5F);
        int mid_x = (int) ((width / 2.0F) + 0.5F);
        // Paint colours and styles are set only once. Alpha is set again on every frame by the
        // overlay and shadow helpers.
        if(initialized == false) {
            initialized = true;
            fullShadowPaint.setColor(Color.BLACK);
            fullShadowPaint.setStyle(Paint.Style.FILL);

            halfShadowPaint.setColor(Color.BLACK);
            halfShadowPaint.setStyle(Paint.Style.FILL);

            highlightPaint.setColor(Color.WHITE);
            highlightPaint.setStyle(Paint.Style.FILL);
        }

        // The halves are rebuilt on every frame, so a change in view size or in the flipped flag
        // is picked up without any reset.
        topRect.set(0, 0, width, mid_y);
        bottomRect.set(0, mid_y, width, height);
        leftRect.set(0, 0, mid_x, height);
        rightRect.set(mid_x, 0, width, height);

        boolean flipped = getFlipped();
        // Static first half (top or left) shows the incoming page, pageState1. It darkens as angle
        // goes past 90.
        if (pageState1.valid) {
            canvas.save();
            canvas.clipRect(flipped ? topRect : leftRect);
            if (pageState1.valid) {
                flipView.drawPageView(canvas, pageState1.view, 0);
            }
            drawSecondHalfOverlay(canvas, angle);
            canvas.restore();
        }
        // Static second half (bottom or right) shows the outgoing page, pageState2. It darkens
        // while angle is below 90.
        if(pageState2.valid) {
            canvas.save();
            canvas.clipRect(flipped ? bottomRect : rightRect);
            if (pageState2.valid) {
                flipView.drawPageView(canvas, pageState2.view, 0);
            }
            drawFirstHalfOverlay(canvas, angle);
            canvas.restore();
        }

        // Before 90 degrees the moving leaf shows pageState1; from 90 onward it shows pageState2.
        // At exactly 90 the leaf is edge-on, so the swap cannot be seen.
        PageState pageState3 = angle >= 90 ? pageState2 : pageState1;
        if (pageState3.valid) {
            canvas.save();
            camera.save();
            // Past 90 degrees the leaf lies over the first half. Subtracting 180 keeps the
            // rotation within ±90, so the page faces the viewer rather than appearing mirrored.
            // For example, angle = 135 gives rotateX(-45).
            if (angle > 90.0f) {
                canvas.clipRect(flipped ? topRect : leftRect);
                if(flipped)
                    camera.rotateX(angle - 180.0f);
                else
                    camera.rotateY(180.0f - angle);
            } else {
                // Up to 90 degrees the leaf lies over the second half and rotates by angle directly.
                // The sign is flipped for the Y axis so both orientations fold toward the same
                // side.
                canvas.clipRect(flipped ? bottomRect : rightRect);
                if(flipped)
                    camera.rotateX(angle);
                else
                    camera.rotateY(-angle);
            }
            camera.getMatrix(matrix);
            // The camera rotates about the origin. The pivot therefore has to be moved to the view
            // centre before the camera matrix is applied to the canvas.
            transformMatrix(mid_x, mid_y);
            canvas.concat(matrix);
            flipView.drawPageView(canvas, pageState3.view, 0);
            drawFlipShadow(canvas, angle);
            // The camera and canvas saves are undone in reverse order, so the rotation does not
            // leak into the next frame.
            camera.restore();
            canvas.restore();
        }
    }

    /**
     * Lightens the leaf on its way down and shades it on its way back. For example, angle = 45 gives
     * highlight alpha 50, and angle = 135 gives shadow alpha |135 - 180| / 90 × 130 = 65.
     */
    private void drawFlipShadow(Canvas canvas, float angle) {
        if (angle < 90) {
            highlightPaint.setAlpha((int)(angle / 90.0f * 100));
            canvas.drawRect(getFlipped() ? bottomRect : rightRect, highlightPaint);
        } else {
            int alpha = (int)(Math.abs(angle - 180.0f) / 90.0f * 130);
            halfShadowPaint.setAlpha(alpha);
            canvas.drawRect(getFlipped() ? topRect : leftRect, halfShadowPaint);
        }
    }

    /**
     * Alpha falls linearly from 180 at angle = 0 to 0 at angle = 90. Nothing is drawn from 90 onward.
     */
    private void drawFirstHalfOverlay(Canvas canvas,float angle) {
        if (angle < 90.0f) {
            float ff = Math.abs(angle - 90.0f) / 90.0f;
            int alpha = (int)(ff * 180);
            fullShadowPaint.setAlpha(alpha);
            canvas.drawPaint(fullShadowPaint);
        }
    }

    /**
     * Alpha rises from 0 at angle = 90 to 180 at angle = 180. drawPaint fills only the current clip, which
     * is the first half.
     */
    private void drawSecondHalfOverlay(Canvas canvas,float angle) {
        if (angle > 90.0f) {
            float ff = (angle - 90.0f) / 90.0f;
            int alpha = (int)(ff  * 180);
            fullShadowPaint.setAlpha(alpha);
            canvas.drawPaint(fullShadowPaint);
        }
    }

    /**
     * The pre-operations apply before the camera matrix and the post-operations after it. The two
     * scales cancel overall, but they change how strong the perspective looks. The two
     * translations centre the rotation on (mid_x, mid_y).
     */
    private void transformMatrix(int mid_x, int mid_y) {
        matrix.preScale(0.25F, 0.25F);
        matrix.postScale(4.0F, 4.0F);
        matrix.preTranslate(-mid_x, -mid_y);
        matrix.postTranslate(mid_x, mid_y);
    }
}
