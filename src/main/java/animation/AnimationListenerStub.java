/*
 * Implements the four AnimationCallbacks.AnimationListener callbacks, cancel, end, repeat and
 * start, with empty bodies; a subclass overrides only the ones it needs.
 */
package animation;

public class AnimationListenerStub implements AnimationCallbacks.AnimationListener {
    @Override
    public void onAnimationCancel(AnimationCallbacks stubAnimator) {
    }

    @Override
    public void onAnimationEnd(AnimationCallbacks stubAnimator) {
    }

    @Override
    public void onAnimationRepeat(AnimationCallbacks stubAnimator) {
    }

    @Override
    public void onAnimationStart(AnimationCallbacks stubAnimator) {
    }
}
