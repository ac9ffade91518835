/*
 * Shows a modal dialog whose image spins endlessly while work is in progress. The constructor
 * inflates the layout, builds the dialog and prepares a rotation animator. show starts the
 * animator and then displays the dialog, and dismiss cancels the animator and then closes it. When
 * built for a finishing Activity, both fields stay null and every method does nothing.
 */
package com.velviria.almanac.base.dialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.ImageView;

import com.velviria.almanac.base.R;

public class LoadingDialog {

    Dialog dialog;

    private ObjectAnimator animator;

    /**
     * Returns before creating anything when the Activity is finishing, so later calls meet null
     * fields and skip their work.
     */
    public LoadingDialog(Context context) {
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }

        View dialogView = LayoutInflater.from(context).inflate(R.layout.alc_loading_layout, null);
        this.dialog = new Dialog(context, R.style.LingJiWaitDialog);
        this.dialog.setContentView(dialogView);

        ImageView loadingImageView = dialogView.findViewById(R.id.loading_circle_iv);
        setupAnimator(loadingImageView);
    }

    /**
     * Turns the view through a full 0 to 360 degree rotation every 1500 ms, repeating until
     * cancelled; the interpolator returns its input unchanged, so the speed stays constant.
     */
    private void setupAnimator(ImageView loadingImageView) {
        // 创建动画
        animator = ObjectAnimator.ofFloat(loadingImageView, "Rotation", 0, 360).setDuration(1500);

        animator.setInterpolator(new Interpolator() {

            @Override
            public float getInterpolation(float v) {
                return v;
            }
        });
        animator.setRepeatCount(ValueAnimator.INFINITE);
    }

    /**
     * Cancelling first stops the endlessly repeating animator, which would otherwise keep running
     * after the dialog closes; any exception is swallowed.
     */
    public void dismiss() {
        try {
            if(this.animator != null)
                this.animator.cancel();
            if (this.dialog != null)
                this.dialog.dismiss();
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

    /**
     * One flag drives both back-key cancelling and cancelling by a touch outside the dialog.
     */
    public void setCancelableAndTouchOutside(boolean cancel) {
        if (dialog != null) {
            this.dialog.setCancelable(cancel);
            this.dialog.setCanceledOnTouchOutside(cancel);
        }
    }

    public void setCancelable(boolean cancel) {
        if (dialog != null) {
            this.dialog.setCancelable(cancel);
        }
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        if (dialog != null) {
            this.dialog.setOnCancelListener(listener);
        }
    }

    /**
     * 带动画显示
     */
    public void show() {
        try {
            if(this.animator != null) {
                this.animator.start();
            }
            // The isShowing check makes repeated show calls harmless, though the animator is
            // started again each time.
            if (this.dialog != null && !this.dialog.isShowing()) {
                this.dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
