/*
 * Slide page transition. drawMoving copies a strip of one page bitmap over the full other page,
 * shifted by the drag distance, and puts a gradient shadow at the moving edge. drawStatic shows a
 * single full page. startAnimation scrolls the rest of the way in a time proportional to the
 * distance. setBitmaps must run first, because it creates the source and destination rects that
 * drawMoving edits.
 */
package com.velviria.almanac.almanac.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.widget.Scroller;

/**
 * Slide动画策略
 */
public class SlideAnimationProvider extends AnimationProvider {

    private GradientDrawable shadowDrawable;
    private Rect rightRect;
    private Rect leftRect;

    public SlideAnimationProvider() {
        // A two-stop gradient drawn left to right across the shadow strip.
        int[] colors = new int[]{0x66000000, 0x00000000};
        shadowDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        shadowDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
    }

    @Override
    public void drawMoving(Canvas canvas) {
        if (getDirection().equals(Direction.next)) {
            // With width 1080, downX 900 and touch 600, the offset is 780. Source columns
            // 300..1080 of curBitmap go to 0..780, moving the page left over nextBitmap, and the
            // shadow starts at 780.
            int offset = (int) (screenWidth - downX + touchPoint.x);
            if (offset > screenWidth) {
                offset = screenWidth;
            }
            leftRect.left = screenWidth - offset;
            rightRect.right = offset;

            canvas.drawBitmap(nextBitmap, 0, 0, null);
            canvas.drawBitmap(curBitmap, leftRect, rightRect, null);
            drawShadow(offset, canvas);
        } else {
            // For other directions, nextBitmap slides in from the left. At touch 400, its columns
            // 680..1080 land on 0..400.
            leftRect.left = (int) (screenWidth - touchPoint.x);
            rightRect.right = (int) touchPoint.x;

            canvas.drawBitmap(curBitmap, 0, 0, null);
            canvas.drawBitmap(nextBitmap, leftRect, rightRect, null);
            drawShadow((int) (touchPoint.x), canvas);
        }
    }

    @Override
    public void drawStatic(Canvas canvas) {
        if (isRunning()) {
            canvas.drawBitmap(curBitmap, 0, 0, null);
        } else {
            canvas.drawBitmap(nextBitmap, 0, 0, null);
        }
    }

    @Override
    public void setBitmaps(Bitmap curBitmap, Bitmap nextBitmap, int screenWidth, int screenHeight) {
        super.setBitmaps(curBitmap, nextBitmap, screenWidth, screenHeight);
        // leftRect is used as the source rect and rightRect as the destination; both start as the
        // full screen.
        leftRect = new Rect(0, 0, this.screenWidth, this.screenHeight);
        rightRect = new Rect(0, 0, this.screenWidth, this.screenHeight);
    }

    @Override
    public void startAnimation(Scroller scroller) {
        int dX;
        if (getDirection().equals(Direction.next)) {
            if (isRunning()) {
                int offset = (int) (screenWidth - downX + touchPoint.x);
                if (offset > screenWidth) {
                    offset = screenWidth;
                }
                dX = screenWidth - offset;
            } else {
                dX = -(int) (screenWidth - downX + touchPoint.x);
            }
        } else {
            // Not running scrolls the touch point on to the right edge; running scrolls it back to
            // 0.
            if (!isRunning()) {
                dX = (int) (screenWidth - touchPoint.x);
            } else {
                dX = -(int) (touchPoint.x);
            }
        }
        // 400ms covers a full screen width. For dX -780 at width 1080, 780*400/1080 gives 288ms.
        int time = Math.abs(dX) * 400 / screenWidth;

        scroller.startScroll((int) touchPoint.x, 0, dX, 0, time);
    }

    /**
     * 绘制阴影
     */
    public void drawShadow(int left, Canvas canvas) {
        // A strip 60px wide and the full screen height, starting at the given x.
        shadowDrawable.setBounds(left, 0, left + 60, screenHeight);
        shadowDrawable.draw(canvas);
    }

}
