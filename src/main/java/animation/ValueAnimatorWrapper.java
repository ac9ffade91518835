/*
 * Middle layer for wrappers of ValueAnimator and its subclasses; valueAnimator gives them the
 * Animator already cast.
 */
package animation;

import android.animation.ValueAnimator;

/**
 * Wrapper of a ValueAnimator: repeats.
 */
public class ValueAnimatorWrapper extends AnimationCallbacks {

    ValueAnimatorWrapper(ValueAnimator animator) {
        super(animator);
    }

    ValueAnimator valueAnimator() {
        return (ValueAnimator) animator;
    }

    public void setRepeatCount(int count) {
        valueAnimator().setRepeatCount(count);
    }

    public void setRepeatMode(int mode) {
        // Takes ValueAnimator.RESTART or ValueAnimator.REVERSE.
        valueAnimator().setRepeatMode(mode);
    }
}
