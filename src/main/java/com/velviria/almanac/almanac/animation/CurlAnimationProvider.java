/*
 * Draws one full page bitmap with no curl shape. It shows curBitmap while the running flag is set
 * and nextBitmap otherwise, for both moving and static frames. startAnimation works out a
 * horizontal distance from the down and touch points and hands it to the Scroller.
 */
package com.velviria.almanac.almanac.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.Scroller;

public class CurlAnimationProvider extends AnimationProvider {

    @Override
    public void drawMoving(Canvas canvas) {
        if (isRunning()) {
            canvas.drawBitmap(curBitmap, 0, 0, null);
        } else {
            canvas.drawBitmap(nextBitmap, 0, 0, null);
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
    }

    @Override
    public void startAnimation(Scroller scroller) {
        int dX;
        // For next, the offset is capped at screenWidth. With width 1080, downX 900 and touch 600,
        // the offset is 780, so dX is 300 while running and -780 when not.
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
            // For other directions, dX is width-(touch-down) when not running, and -|touch-down|
            // when running.
            if (!isRunning()) {
                dX = (int) (screenWidth - (touchPoint.x - downX));
            } else {
                dX = -(int) (Math.abs(touchPoint.x - downX));
            }
        }
        // A zero duration makes the scroller reach its end at once.
        scroller.startScroll((int) touchPoint.x, 0, dX, 0, 0);
    }
}
