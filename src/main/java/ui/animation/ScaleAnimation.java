/*
 * Supplies two animators that grow a view's X and Y scale from a start value up to full size; the
 * default start value is 0.5.
 */
package ui.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 渐变放大动画
 */
public class ScaleAnimation implements AnimatorProvider {
    private final float startScale;

    public ScaleAnimation() {
        this(0.5f);
    }

    public ScaleAnimation(float startScale) {
        this.startScale = startScale;
    }

    @Override
    public Animator[] createAnimators(View target) {
        // Both animators share the same start value, so the view scales evenly.
        ObjectAnimator animX = ObjectAnimator.ofFloat(target, "scaleX", startScale, 1f);
        ObjectAnimator animY = ObjectAnimator.ofFloat(target, "scaleY", startScale, 1f);
        return new ObjectAnimator[] { animX, animY };
    }

}
