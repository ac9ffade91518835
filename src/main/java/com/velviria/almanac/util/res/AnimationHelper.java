/*
 * View animations built on ObjectAnimator and AnimatorSet: an entrance that moves a view from 100
 * px right and 100 px up into place while scaling it from 0 to full size, the matching exit, and a
 * pop-in that overshoots to 120% before settling and then shows a second view. Callers pass their
 * own listener to the first two; the pop-in uses a listener of its own to reveal the follow-up
 * view.
 */
package com.velviria.almanac.util.res;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.widget.TextView;

/**
 * 动画的辅助类
 *
 */
public class AnimationHelper {

    /**
     * 从右上方移入并放大的动画
     *
     */
    public static void startEntranceAnimation(View v, long duration,
                                           Animator.AnimatorListener animatorListener) {
        // All four properties go into one ObjectAnimator, so they share one timeline of the given
        // duration.
        PropertyValuesHolder pvhRotation = PropertyValuesHolder.ofFloat("translationX", 100f, 0f);
        PropertyValuesHolder pvhRotation1 = PropertyValuesHolder.ofFloat("translationY", -100f, 0f);
        PropertyValuesHolder pvhRotation2 = PropertyValuesHolder.ofFloat("scaleX", 0f, 1f);
        PropertyValuesHolder pvhRotation3 = PropertyValuesHolder.ofFloat("scaleY", 0f, 1f);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(
                v, pvhRotation, pvhRotation1, pvhRotation2, pvhRotation3);
        objectAnimator.setDuration(duration);
        // The listener is added before start, so it also receives onAnimationStart.
        objectAnimator.addListener(animatorListener);
        objectAnimator.start();
    }

    /**
     * 向右上方移出并缩小的动画
     *
     */
    public static void startExitAnimation(View v, long duration,
                                          Animator.AnimatorListener animatorListener) {
        ObjectAnimator translationX = ObjectAnimator.ofFloat(v, "translationX", 0f, 100f); // x方向100的位移
        ObjectAnimator translationY = ObjectAnimator.ofFloat(v, "translationY", 0f, -100f); // y方向-100的位移
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(v, "scaleX", 1f, 0f); // x方向缩小
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(v, "scaleY", 1f, 0f);

        AnimatorSet animSetXY = new AnimatorSet();
        // with() ties all four to the first animator so they run together; setDuration on the set
        // overrides each child's own duration.
        animSetXY.play(translationX).with(translationY).with(scaleX).with(scaleY);
        animSetXY.setDuration(duration);
        animSetXY.start();
        animSetXY.addListener(animatorListener);
    }

    /**
     * 弹出动画
     *
     * @param showView   需要显示的view
     * @param duration   动画进行的时长
     * @param finalView  最后显示的view
     */
    public static void showBounceAnimation(View showView, long duration, final TextView finalView) {
        // The view is scaled to zero before it is made visible, so it does not show at full size
        // before the animation begins.
        showView.setScaleX(0.0f);
        showView.setScaleY(0.0f);
        showView.setVisibility(View.VISIBLE);
        // 弹出动画
        ObjectAnimator animator_fort_big_x = ObjectAnimator.ofFloat(showView, "scaleX", 0.0f, 1.2f);
        ObjectAnimator animator_fort_big_y = ObjectAnimator.ofFloat(showView, "scaleY", 0.0f, 1.2f);

        ObjectAnimator animator_fort_small_x = ObjectAnimator.ofFloat(showView, "scaleX", 1.2f, 1.0f);
        ObjectAnimator animator_fort_small_y = ObjectAnimator.ofFloat(showView, "scaleY", 1.2f, 1.0f);

        AnimatorSet as = new AnimatorSet();
        // with() runs the y grow alongside the x grow; each before() attaches to that first
        // animator, so both shrink steps start together once growth ends. The set's duration
        // applies to each child, so 300 ms gives 0 to 1.2 over 300 ms and then 1.2 to 1.0 over the
        // next 300 ms.
        as.play(animator_fort_big_x).with(animator_fort_big_y).before(animator_fort_small_x).before(animator_fort_small_y);
        as.setDuration(duration);
        as.start();
        as.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // finalView appears only after both steps have finished.
                finalView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });
    }
}
