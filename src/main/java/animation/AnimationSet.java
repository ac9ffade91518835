/*
 * Wraps a new AnimatorSet and feeds it the Animators taken out of other wrappers, so timing,
 * listeners and start come from AnimationCallbacks while the ordering comes from the set.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;

import java.util.List;

/**
 * Wrapper of an AnimatorSet: plays the wrapped animations together or one after another.
 */
public class AnimationSet extends AnimationCallbacks {

    public AnimationSet() {
        super(new AnimatorSet());
    }

    private AnimatorSet set() {
        // The cast always holds, since the constructor passes an AnimatorSet.
        return (AnimatorSet) animator;
    }

    private static Animator[] unwrap(AnimationCallbacks... animations) {
        // Copies each wrapper's Animator into an array in the same order; calling with no wrappers
        // gives an empty array.
        Animator[] animators = new Animator[animations.length];
        for (int i = 0; i < animations.length; i++) {
            animators[i] = animations[i].animator;
        }
        return animators;
    }

    public void playTogether(AnimationCallbacks... animations) {
        set().playTogether(unwrap(animations));
    }

    public void playSequentially(AnimationCallbacks... animations) {
        set().playSequentially(unwrap(animations));
    }

    /** One after another, in the list's order. */
    public void playAll(List<AnimationCallbacks> animations) {
        // The zero-length array only gives toArray its type; the result is sized to the list.
        playSequentially(animations.toArray(new AnimationCallbacks[0]));
    }

    public void setInterpolator(TimeInterpolator interpolator) {
        set().setInterpolator(interpolator);
    }
}
