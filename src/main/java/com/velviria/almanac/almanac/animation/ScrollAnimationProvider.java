/*
 * Page-turn strategy that slides the current and neighbouring pages side by side with the finger,
 * then lets the Scroller finish the slide.
 */
package com.velviria.almanac.almanac.animation;

import android.graphics.Canvas;
import android.widget.Scroller;

/**
 * Scroll动画策略：两页并排随手指平移
 */
public class ScrollAnimationProvider extends AnimationProvider {

    @Override
    public void drawMoving(Canvas canvas) {
        if (getDirection().equals(Direction.next)) {
            // min(..., 0) stops a forward drag from pushing the current page right; the next page
            // is drawn one screen width to its right.
            int offset = (int) Math.min(touchPoint.x - downX, 0);
            canvas.drawBitmap(curBitmap, offset, 0, null);
            canvas.drawBitmap(nextBitmap, offset + screenWidth, 0, null);
        } else {
            canvas.drawBitmap(curBitmap, touchPoint.x, 0, null);
            canvas.drawBitmap(nextBitmap, touchPoint.x - screenWidth, 0, null);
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
    public void startAnimation(Scroller scroller) {
        int dX;
        if (getDirection().equals(Direction.next)) {
            int offset = (int) Math.min(touchPoint.x - downX, 0);
            // Example with screenWidth 1080, downX 900 and touch 600: offset is -300; when
            // isRunning() is true dX is 300, back to the start over 111 ms, otherwise -780 over
            // 288 ms.
            dX = isRunning() ? -offset : -(screenWidth + offset);
        } else {
            dX = isRunning() ? -(int) touchPoint.x : (int) (screenWidth - touchPoint.x);
        }
        // The duration scales with the distance, 400 ms for a full screen width.
        int time = Math.abs(dX) * 400 / screenWidth;
        scroller.startScroll((int) touchPoint.x, 0, dX, 0, time);
    }
}
