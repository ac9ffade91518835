/*
 * Base of the animation wrappers: it owns one Animator, forwards timing and run-state calls to it,
 * and turns the platform's listener calls into AnimationListener calls that carry the wrapper.
 * Each added listener is wrapped in an Animator.AnimatorListener that is kept in a map, so
 * removeListener can hand that same wrapper object back to the Animator. Subclasses reach the
 * Animator through the package-private field and cast it to their own type.
 */
package animation;

import android.animation.Animator;

import java.util.HashMap;
import java.util.Map;

/**
 * One android.animation.Animator behind a small wrapper: its listeners get the wrapper back, so
 * callers deal only in these types.
 */
public abstract class AnimationCallbacks {

    public interface AnimationListener {
        void onAnimationStart(AnimationCallbacks animation);

        void onAnimationEnd(AnimationCallbacks animation);

        void onAnimationCancel(AnimationCallbacks animation);

        void onAnimationRepeat(AnimationCallbacks animation);
    }

    /**
     * Package-private so AnimationSet can collect the Animators of the wrappers it plays.
     */
    final Animator animator;
    /**
     * Keyed by the caller's listener, which is the only handle callers have on the wrapper made
     * for it.
     */
    private final Map<AnimationListener, Animator.AnimatorListener> listeners = new HashMap<>();

    AnimationCallbacks(Animator animator) {
        this.animator = animator;
    }

    public void addListener(final AnimationListener listener) {
        Animator.AnimatorListener wrapper = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator a) {
                listener.onAnimationStart(AnimationCallbacks.this);
            }

            @Override
            public void onAnimationEnd(Animator a) {
                listener.onAnimationEnd(AnimationCallbacks.this);
            }

            @Override
            public void onAnimationCancel(Animator a) {
                listener.onAnimationCancel(AnimationCallbacks.this);
            }

            @Override
            public void onAnimationRepeat(Animator a) {
                listener.onAnimationRepeat(AnimationCallbacks.this);
            }
        };
        // The wrapper is anonymous, so this map entry is the only way to find it again for
        // removal.
        listeners.put(listener, wrapper);
        animator.addListener(wrapper);
    }

    public void removeListener(AnimationListener listener) {
        animator.removeListener(listeners.remove(listener));
    }

    /**
     * Returns this for chaining; subclasses override it to return their own type.
     */
    public AnimationCallbacks setDuration(long duration) {
        animator.setDuration(duration);
        return this;
    }

    public void setStartDelay(long delay) {
        animator.setStartDelay(delay);
    }

    public boolean isRunning() {
        return animator.isRunning();
    }

    public void start() {
        animator.start();
    }

    public void cancel() {
        animator.cancel();
    }

    public void pause() {
        animator.pause();
    }

    public void resume() {
        animator.resume();
    }
}
