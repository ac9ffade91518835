/*
 * Wraps a plain Dialog that shows a spinning image, with show and dismiss starting and stopping
 * the spin along with the dialog. If it is built for a finishing Activity, no dialog or animator
 * is created, and both methods then do nothing.
 */
package oms.mmc.fu.ui.dialog;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.ImageView;

import oms.mmc.fu.R;

public class LoadingDialog {
    Dialog dialog;
    private ObjectAnimator rotationAnimator;

    public LoadingDialog(Context context) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.lingji_loading_layout, null);
        int style = R.style.LingJiWaitDialog;
        dialog = new Dialog(context, style);
        dialog.setContentView(view);

        ImageView imageView = view.findViewById(R.id.loading_circle_iv);
        setupAnimation(imageView);
    }

    private void setupAnimation(ImageView imageView) {
        // Makes one linear turn every 1500 ms, repeated without end until dismiss cancels it. The
        // identity interpolator keeps the speed constant.
        rotationAnimator = ObjectAnimator.ofFloat(imageView, "Rotation", 0, 360)
                .setDuration(1500);
        rotationAnimator.setInterpolator(new Interpolator() {
            @Override
            public float getInterpolation(float v) {
                return v;
            }
        });
        rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
    }

    public void dismiss() {
        // Any exception from cancelling or dismissing is caught and not rethrown.
        try {
            if (rotationAnimator != null) {
                rotationAnimator.cancel();
            }
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception ex) {
            ex.getLocalizedMessage();
        }

    }

    public void show() {
        try {
            if (rotationAnimator != null) {
                // The animator starts on every call, while the dialog is shown only if it is not
                // already showing.
                rotationAnimator.start();
            }
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
