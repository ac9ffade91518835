/*
 * Draws a list of ShapeEntity sprites and moves them frame by frame. A FrameAnimator running from
 * 0 to 1 serves only as a frame clock. On each tick, FlowFrameUpdater measures the real elapsed
 * seconds, calls update on every live entity and invalidates the view. onDraw then places each
 * bitmap with a matrix built from the entity's size, rotation, scale, translation and alpha. The
 * updater is bound once in the constructor to the shapeEntities list instance, so that list is
 * refilled rather than replaced.
 */
package oms.mmc.fu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import oms.mmc.util.StringUtils;

import animation.AnimationCallbacks;
import animation.FrameAnimator;

public class ShapeFlowView extends View {

    private Matrix matrix = new Matrix();
    private Paint paint = new Paint();
    /**
     * FlowFrameUpdater never reads its animated value; only its update callbacks drive the frames.
     */
    private FrameAnimator animator = FrameAnimator.ofFloat(0.0F, 1.0F);

    private List<ShapeEntity> shapeEntities = new ArrayList<ShapeEntity>();
    private long startTime = 0;

    public ShapeFlowView(Context context) {
        this(context, null);
    }

    public boolean hasShapes() {
        return shapeEntities != null && shapeEntities.size() != 0;
    }

    public void stopAnimation() {
        animator.cancel();
    }

    public void resetShapes() {
        animator.reset();
        animator.cancel();
        for (ShapeEntity entity : shapeEntities) {
            entity.reset();
        }
    }

    public void startAnimation() {
        startAnimationWith(true, 3000, 0, null);
    }

    public void startAnimationWithDelay(long delay) {
        startAnimationWith(true, 3000, delay, null);
    }

    public void startAnimationWithListener(AnimationCallbacks.AnimationListener callback) {
        startAnimationWith(true, 3000, 0, callback);
    }

    /**
     * Passing repate as false leaves whatever repeat count the animator already had. Each non-null
     * callbacks is added on top of earlier listeners rather than replacing them.
     */
    public void startAnimationWith(boolean repate, long duration, long delay, AnimationCallbacks.AnimationListener callbacks) {
        if (repate) {
            animator.setRepeatCount(Animation.INFINITE);
        }
        if (callbacks != null) {
            animator.addListener(callbacks);
        }
        animator.setStartDelay(delay);
        animator.setDuration(duration);
        animator.start();
    }

    public List<ShapeEntity> getShapeEntity() {
        return shapeEntities;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (ShapeEntity entity : shapeEntities) {
            // The paint and matrix are shared across entities, so both are reset first to stop one
            // entity's alpha or transform from carrying into the next.
            paint.reset();
            matrix.reset();

            float[] scale = entity.getScale();
            float[] translation = entity.getTranslation();

            // Moves the bitmap center to the origin, rotates (in degrees) and scales around that
            // center, then moves the center onto translation. A 100x50 bitmap at translation (200,
            // 300), with no rotation or scale, is drawn with its top-left corner at (150, 275).
            matrix.setTranslate(-entity.getWidth() / 2.0f, -entity.getHeight() / 2.0f);
            matrix.postRotate(entity.getRotation());
            matrix.postScale(scale[0], scale[1]);
            matrix.postTranslate(translation[0], translation[1]);
            paint.setAlpha(entity.getAlpha());
            canvas.drawBitmap(entity.getBitmap(), matrix, paint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setShapeEntity(List<ShapeEntity> list) {
        // Filled in place because FlowFrameUpdater holds this exact list instance; a null argument
        // throws from addAll.
        shapeEntities.clear();
        shapeEntities.addAll(list);
    }

    public ShapeFlowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (StringUtils.isLayerTypeSupported()) {
            setLayerType(View.LAYER_TYPE_NONE, null);
        }
        // Added once here, so every later start reuses the same updater and its lastFrameTime.
        animator.addUpdateListener(new FlowFrameUpdater(shapeEntities, animator, this));

    }

    public static class FlowFrameUpdater implements FrameAnimator.UpdateListener {
        private long lastFrameTime;
        private WeakReference<FrameAnimator> animatorRef;
        /**
         * All three are held weakly, so this listener, stored by the animator, keeps none of them
         * reachable; if any has been collected, the tick does nothing.
         */
        private WeakReference<List<ShapeEntity>> entitiesRef;
        private WeakReference<ShapeFlowView> viewRef;

        public FlowFrameUpdater(List<ShapeEntity> entities, FrameAnimator animator, ShapeFlowView view) {
            this.animatorRef = new WeakReference<FrameAnimator>(animator);
            this.entitiesRef = new WeakReference<List<ShapeEntity>>(entities);
            this.viewRef = new WeakReference<ShapeFlowView>(view);
        }

        @Override
        public void onUpdate(FrameAnimator animator) {
            ShapeFlowView view = this.viewRef.get();
            List<ShapeEntity> shapeEntities = this.entitiesRef.get();
            FrameAnimator animator1 = this.animatorRef.get();

            if (view != null && shapeEntities != null && animator1 != null) {
                long currentTime = System.currentTimeMillis();
                // Elapsed seconds since the previous tick, for example 0.016 for ticks 16 ms
                // apart. lastFrameTime is updated even when the frame is then skipped, so the tick
                // after a pause is timed normally.
                float time = (currentTime - lastFrameTime) / 1000.0f;
                lastFrameTime = currentTime;
                // Skip frames after a long pause (or the very first one)
                if (time < 1.0f) {
                    int count = 0;
                    for (ShapeEntity entity : shapeEntities) {
                        if (!entity.isAlive()) {
                            count++;
                            continue;
                        }
                        entity.update(time);
                    }
                    // When every entity is dead, the animator is cancelled instead of redrawing.
                    // An empty list also gives count 0 equal to size 0, so it cancels too.
                    if (count != shapeEntities.size()) {
                        view.invalidate();
                    } else {
                        animator1.cancel();
                    }
                }
            }
        }
    }
}
