/*
 * Lets an anonymous subclass override one callback of the view Animation listener instead of all
 * three; it serves android.view.animation, not this package's Animator wrappers.
 */
package animation;

import android.view.animation.Animation;

/**
 * Animation listener with no-op callbacks, so subclasses override only the end (or the event
 * they need).
 */
public class AnimationEndListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
