/*
 * Draws a list of Particle bitmaps, each with its own rotation, scale, position and alpha, and
 * animates them with a FrameAnimator running from 0 to 1. On every frame the nested
 * FlowUpdateListener advances each visible particle by the wall-clock seconds elapsed, then
 * redraws. It cancels the animator once no particle is visible. The view owns the particle list
 * and shares the same object with the listener.
 */
package com.velviria.callerel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import oms.mmc.util.StringUtils;

import animation.AnimationCallbacks;
import animation.FrameAnimator;

import app.ui.Particle;

public class ShapeFlowView extends View {

    private Matrix matrix = new Matrix();
    private Paint paint = new Paint();

    private FrameAnimator animator=FrameAnimator.ofFloat(0f,1f);
    private List<Particle> shapeEntities = new ArrayList<>();
    private long lastTime = 0;

    public ShapeFlowView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Only when the check passes is the layer type set to none, which means no offscreen
        // layer.
        if (StringUtils.isLayerTypeSupported()) {
            setLayerType(LAYER_TYPE_NONE, null);
        }
        // The listener holds the view, the animator and the list only through weak references, so
        // on its own it never keeps them reachable.
        FlowUpdateListener updateListener =new FlowUpdateListener(shapeEntities, animator, this);
        animator.addUpdateListener(updateListener);
    }

    public boolean hasShapeEntity() {
        return shapeEntities != null && shapeEntities.size() != 0;
    }

    /**
     * 开启美颜飞扬(默认一直飞扬)
     */
    public void start() {
        startWithDelay(0);
    }

    /**
     * 开启美颜飞扬(默认一直飞扬)
     *
     * @param delay 延迟开始的毫秒数
     */
    public void startWithDelay(long delay) {
        // Repeats forever, with each cycle lasting 3000 ms.
        startAnimation(true, 3000, delay, null);
    }

    /**
     * 开启美颜飞扬
     *
     * @param repeatForever 是否无限重复
     * @param duration      单次时长(毫秒)
     * @param delay         延迟开始的毫秒数
     * @param listener      动画回调，可为null
     */
    public void startAnimation(boolean repeatForever, long duration, long delay, AnimationCallbacks.AnimationListener listener) {
        // Passing false does not reset the repeat count, so an earlier -1 stays in effect. Each
        // non-null listener is added without removing earlier ones, so listeners accumulate across
        // calls.
        if (repeatForever) {
            // 无限重复
            animator.setRepeatCount(-1);
        }
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.setStartDelay(delay);
        animator.setDuration(duration);
        animator.start();
    }

    public List<Particle> getShapeEntity() {
        return shapeEntities;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Particle entity : shapeEntities) {
            paint.reset();
            matrix.reset();
            float[] scale = entity.getScale();
            float[] position = entity.getPosition();
            // Moves the bitmap centre to the origin, rotates and scales about that centre, then
            // moves it to position. As a result, position is where the bitmap's centre appears on
            // screen.
            matrix.setTranslate(-entity.getWidth() / 2.0F, -entity.getHeight() / 2.0F);
            matrix.postRotate(entity.getRotation());
            matrix.postScale(scale[0], scale[1]);
            matrix.postTranslate(position[0], position[1]);
            paint.setAlpha(entity.getAlpha());
            canvas.drawBitmap(entity.getBitmap(), matrix, paint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Clearing and refilling keeps the same list object that FlowUpdateListener updates. Assigning
     * a new list instead would leave the listener working on the old one.
     */
    public void setShapeEntity(List<Particle> shapeEntity) {
        shapeEntities.clear();
        this.shapeEntities.addAll(shapeEntity);
    }

    public static class FlowUpdateListener implements FrameAnimator.UpdateListener {
        private WeakReference<ShapeFlowView> viewRef;
        private WeakReference<FrameAnimator> animatorRef;
        private WeakReference<List<Particle>> shapesRef;
        /**
         * This starts at 0, so the first frame's delta is enormous. That frame is skipped and only
         * records the timestamp.
         */
        private long lastFrameTime;

        public FlowUpdateListener(List<Particle> shapes, FrameAnimator animator, ShapeFlowView view) {
            animatorRef=new WeakReference<>(animator);
            shapesRef = new WeakReference<>(shapes);
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void onUpdate(FrameAnimator animation) {
            ShapeFlowView flowView = viewRef.get();
            List<Particle> shapes = shapesRef.get();
            FrameAnimator anim = animatorRef.get();
            if (flowView != null && shapes != null && anim != null) {
                //time in millisecond
                long nowTimeMillis = System.currentTimeMillis();
                //convert to second
                float deltaTimeSeconds = (nowTimeMillis - lastFrameTime) / 1000f;
                lastFrameTime = nowTimeMillis;
                //skip frames whose delta is 1 second or more, they would make the particles jump
                if (deltaTimeSeconds < 1f) {
                    // Counts the particles that are not visible.
                    int visibleTotal = 0;
                    for (Particle shape : shapes) {
                        //If particle invisible,bypass particle system update,means nothing changes in particle
                        if (!shape.isVisible()) {
                            visibleTotal++;
                        } else {
                            shape.update(deltaTimeSeconds);
                        }
                    }
                    // An empty list also cancels the animator, because a count of 0 equals a size
                    // of 0.
                    if (visibleTotal != shapes.size()) {
                        flowView.invalidate();
                    } else {
                        anim.cancel();
                    }
                }
            }
        }
    }
}
