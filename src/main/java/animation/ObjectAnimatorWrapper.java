/*
 * The factories build the ObjectAnimator from a target and its property, and the setDuration
 * override keeps the wrapper's own type for chained calls.
 */
package animation;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;

/**
 * Wrapper of an ObjectAnimator: animates a named property of a target.
 */
public class ObjectAnimatorWrapper extends ValueAnimatorWrapper {

    private ObjectAnimatorWrapper(ObjectAnimator animator) {
        super(animator);
    }

    public static ObjectAnimatorWrapper ofFloat(Object target, String propertyName, float... values) {
        // ObjectAnimator finds the property by name on the target; e.g. "alpha" has setAlpha
        // called on each frame.
        return new ObjectAnimatorWrapper(ObjectAnimator.ofFloat(target, propertyName, values));
    }

    public static ObjectAnimatorWrapper ofPropertyValuesHolder(Object target, PropertyValuesHolder... values) {
        // Animates several properties of one target with a single animator.
        return new ObjectAnimatorWrapper(ObjectAnimator.ofPropertyValuesHolder(target, values));
    }

    @Override
    public ObjectAnimatorWrapper setDuration(long duration) {
        super.setDuration(duration);
        return this;
    }
}
