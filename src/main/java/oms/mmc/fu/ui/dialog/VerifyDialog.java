/*
 * Shows a centered, non-cancelable dialog with close, continue and write buttons, and one click
 * handler routes each button to its action. Continue and write notify the optional VerifyListener
 * before dismissing; close just dismisses.
 */
package oms.mmc.fu.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import oms.mmc.R;

public class VerifyDialog extends Dialog implements View.OnClickListener {
    private View closeView, continueView, writeView;
    private VerifyListener listener;

    public void setListener(VerifyListener listener) {
        this.listener = listener;
    }

    public VerifyDialog(@NonNull Context context) {
        this(context, R.style.OMSMMCTRANSLUCENTDialog);
    }

    public VerifyDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initViews();
    }

    private void initViews() {
        setContentView(oms.mmc.fu.R.layout.fy_layout_verify_huafu_dialog);
        setWindowSize();

        setCancelable(false);
        setCanceledOnTouchOutside(false);

        bindListeners();
    }

    private void setWindowSize() {
        DisplayMetrics size = getContext().getResources().getDisplayMetrics();
        int width = size.widthPixels;

        Window window = getWindow();
        // Without a window, the theme's size is kept.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams layout = window.getAttributes();
        layout.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The width is screen width less 100 raw pixels, not dp, so the margin is a smaller share
        // of the screen on denser displays.
        layout.width = width - 100;
        layout.gravity = Gravity.CENTER;

        window.setAttributes(layout);
    }

    /**
     * These fields are set during construction, so onClick can match the clicked view by identity.
     */
    private void bindListeners() {
        closeView = findViewById(oms.mmc.fu.R.id.fy_huafu_verify_dialog_close);
        closeView.setOnClickListener(this);
        continueView = findViewById(oms.mmc.fu.R.id.fy_huafu_verify_dialog_continue);
        continueView.setOnClickListener(this);
        writeView = findViewById(oms.mmc.fu.R.id.fy_huafu_verify_dialog_write);
        writeView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == closeView) {
            dismiss();
        } else if (v == continueView) {
            // The callback runs before dismiss, and the dialog closes whether or not a listener is
            // set.
            if (listener != null) {
                listener.onContinue();
            }
            dismiss();
        } else if (v == writeView) {
            if (listener != null) {
                listener.onWrite();
            }
            dismiss();
        }
    }

    /**
     * Each method is called once per click on its matching button: the continue button calls
     * onContinue and the write button calls onWrite.
     */
    public interface VerifyListener {
        void onContinue();

        void onWrite();
    }
}
