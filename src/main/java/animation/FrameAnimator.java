/*
 * Instances come only from ofInt or ofFloat, which build the ValueAnimator; update listeners then
 * read getAnimatedValue as an Integer or a Float, matching the factory used.
 */
package animation;

import android.animation.ValueAnimator;

/**
 * Wrapper of a plain ValueAnimator whose listeners read the value frame by frame.
 */
public class FrameAnimator extends ValueAnimatorWrapper {

    public interface UpdateListener {
        void onUpdate(FrameAnimator animation);
    }

    private FrameAnimator(ValueAnimator animator) {
        super(animator);
    }

    public static FrameAnimator ofInt(int... values) {
        return new FrameAnimator(ValueAnimator.ofInt(values));
    }

    public static FrameAnimator ofFloat(float... values) {
        return new FrameAnimator(ValueAnimator.ofFloat(values));
    }

    public Object getAnimatedValue() {
        return valueAnimator().getAnimatedValue();
    }

    public void addUpdateListener(final UpdateListener listener) {
        // Each call adds one more update listener, and each of them gets this wrapper rather than
        // the ValueAnimator.
        valueAnimator().addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                listener.onUpdate(FrameAnimator.this);
            }
        });
    }

    /** Replaces any update listener added before. */
    public void setUpdateListener(UpdateListener listener) {
        // Only update listeners are removed; start and end listeners added through addListener
        // stay.
        valueAnimator().removeAllUpdateListeners();
        addUpdateListener(listener);
    }

    /** Back to the first frame. */
    public void reset() {
        // Setting the play time to 0 puts the animated value back at the start value.
        valueAnimator().setCurrentPlayTime(0);
    }
}
