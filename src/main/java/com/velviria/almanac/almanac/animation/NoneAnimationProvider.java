/*
 * Page-turn strategy with no motion: draws whole pages at 0,0 and lets the Scroller finish at
 * once.
 */
package com.velviria.almanac.almanac.animation;

import android.graphics.Canvas;
import android.widget.Scroller;

/**
 * 无动画策略：翻页时直接换页
 */
public class NoneAnimationProvider extends AnimationProvider {

    @Override
    public void drawMoving(Canvas canvas) {
        canvas.drawBitmap(curBitmap, 0, 0, null);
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
        // Zero distance over zero milliseconds, so the scroll ends where it starts.
        scroller.startScroll((int) touchPoint.x, 0, 0, 0, 0);
    }
}
