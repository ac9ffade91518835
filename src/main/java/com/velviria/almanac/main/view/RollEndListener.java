/*
 * Calls back into a RollView when an animation ends; rollView.super() supplies the enclosing
 * instance that its inner base class requires.
 */
package com.velviria.almanac.main.view;

import android.animation.Animator;

/**
 * 动画结束回调
 */
class RollEndListener extends RollView.EmptyAnimatorListener {

    final RollView rollView;

    RollEndListener(RollView rollView) {
        rollView.super();
        this.rollView = rollView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        rollView.notifyObserver();

    }

}
