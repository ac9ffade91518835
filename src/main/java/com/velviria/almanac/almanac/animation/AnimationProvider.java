/*
 * Base for page-turn animations. It holds the current and next page bitmaps, the screen size, the
 * down point, the current touch point, a running flag and a direction. Subclasses read these in
 * drawMoving, drawStatic and startAnimation. The setters only store values, so setBitmaps and the
 * point setters must be called before drawing or starting a scroll.
 */
package com.velviria.almanac.almanac.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.widget.Scroller;

public abstract class AnimationProvider {
    /**
     * Updated in place by setTouchPoint rather than replaced.
     */
    protected PointF touchPoint = new PointF();
    protected float downX;
    protected float downY;
    protected Bitmap curBitmap;
    protected Bitmap nextBitmap;
    protected int screenWidth;
    protected int screenHeight;
    /**
     * Starts as none until setDirection is called.
     */
    private Direction direction = Direction.none;
    private boolean running = false;

    public boolean isRunning() {
        return running;
    }

    public Direction getDirection() {
        return direction;
    }

    public void setBitmaps(Bitmap curBitmap, Bitmap nextBitmap, int screenWidth, int screenHeight) {
        this.curBitmap = curBitmap;
        this.nextBitmap = nextBitmap;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
    }

    /**
     * 绘制绘画过程
     */
    public abstract void drawMoving(Canvas canvas);

    /**
     * 绘制不动的部分
     */
    public abstract void drawStatic(Canvas canvas);

    /**
     * 计算无交互动画时的触屏触点
     */
    public abstract void startAnimation(Scroller scroller);

    /**
     * 设置是否正在执行动画
     */
    public void setRunning(boolean isRunning) {
        running = isRunning;
    }

    /**
     * 设置方向
     */
    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    /**
     * 设置按下的坐标
     */
    public void setDownPosition(float x, float y) {
        downX = x;
        downY = y;
    }

    /**
     * 设置动画当前触点坐标
     */
    public void setTouchPoint(float touchX, float touchY) {
        touchPoint.x = touchX;
        touchPoint.y = touchY;
    }

    public enum Direction {

        /**
         * next, pre and none are horizontal turns; up and down are vertical.
         */
        none(true), next(true), pre(true), up(false), down(false);

        /**
         * 是否横向翻页
         */
        public final boolean IsHorizontal;

        Direction(boolean isHorizontal) {
            IsHorizontal = isHorizontal;
        }
    }

    public enum Animation {
        none, curl, slide, shift;
    }
}
