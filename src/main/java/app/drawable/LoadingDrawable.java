/*
 * Draws a spinner of twelve rounded spokes whose alpha rises around the ring, and turns the ring
 * in 30-degree jumps. The ValueAnimator built in the constructor feeds onAnimationUpdate, which
 * stores a snapped angle in rotationAngle and invalidates; draw then rotates the canvas by that
 * angle. The spoke path is cached and rebuilt only when the bounds change. start registers this
 * drawable as the update listener and stop removes every listener, so the two work as a pair.
 */
package app.drawable;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

import androidx.annotation.NonNull;

public class LoadingDrawable extends SolidPaintDrawable
        implements Animatable, ValueAnimator.AnimatorUpdateListener {
    protected ValueAnimator animator;
    protected int lastWidth = 0;
    protected int lastHeight = 0;
    protected int rotationAngle = 0;

    protected Path arcPath = new Path();

    public LoadingDrawable() {
        super();
        // A linear sweep over ten seconds, repeated without end, gives roughly one turn per
        // second.
        animator = ValueAnimator.ofInt(30, 3600);
        animator.setDuration(10000);
        animator.setInterpolator(null);
        animator.setRepeatCount(-1);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect rect = getBounds();
        int width = rect.width();
        int height = rect.height();
        // Radius follows width and is never below 1 px: width 220 gives radius 10 and a spoke from
        // x 170 to 210.
        float arcRadius = Math.max(1, width / 22f);
        if (lastWidth != width || lastHeight != height) {
            arcPath.reset();
            arcPath.addCircle(width - arcRadius, height / 2.0f, arcRadius, Path.Direction.CW);
            arcPath.addRect(width - arcRadius * 5, height / 2.0f - arcRadius,
                    width - arcRadius, height / 2.0f + arcRadius, Path.Direction.CW);
            arcPath.addCircle(width - 5 * arcRadius, height / 2.0f, arcRadius, Path.Direction.CW);
            lastWidth = width;
            lastHeight = height;
        }
        canvas.save();
        canvas.rotate(rotationAngle, width / 2f, height / 2f);
        for (int i = 0; i < 12; i++) {
            paint.setAlpha((i + 5) * 17);
            canvas.rotate(30, width / 2f, height / 2f);
            canvas.drawPath(arcPath, paint);
        }
        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Integer division snaps the value to a multiple of 30, e.g. 3599 becomes 3570.
        rotationAngle = ((int) animation.getAnimatedValue()) / 30 * 30;
        invalidateSelf();
    }

    @Override
    public void start() {
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }
}
