/*
 * Builds a dialog that can't be cancelled, with a close icon, a confirm button, a cancel button
 * and selectable message text, and sizes it to wrap its content. The close icon dismisses the
 * dialog here. The other two buttons do nothing until the caller sets listeners.
 */
package com.talvavan.pay;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 支付失败统一弹窗
 */
public class PayFailDialog extends PayDialog implements View.OnClickListener {

    private ImageView closeIcon;
    private TextView sureButton, cancelButton, contentView;

    public PayFailDialog(Activity activity) {
        super(activity);
        initView();
    }

    private void initView() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.pay_dialog_sure_false, null);
        closeIcon = contentView.findViewById(R.id.iv_close);
        closeIcon.setOnClickListener(this);

        sureButton = contentView.findViewById(R.id.tv_sure);

        cancelButton = contentView.findViewById(R.id.tv_cancel);

        this.contentView = contentView.findViewById(R.id.tv_content);
        // Lets the user select and copy the message text.
        this.contentView.setTextIsSelectable(true);
        setContentView(contentView);

        this.setCancelable(false);
        // Both window dimensions wrap content, so the dialog is only as large as its layout.
        adjustWindowSize();
    }

    private void adjustWindowSize() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
    }

    public void setCancelClickListener(View.OnClickListener listener) {
        // Replaces any earlier listener. The dialog stays open unless the listener dismisses it.
        cancelButton.setOnClickListener(listener);
    }

    /**
     * Takes a string resource id, not the text itself.
     */
    public void setContent(int content) {
        this.contentView.setText(content);
    }

    public void setSureClickListener(View.OnClickListener listener) {
        sureButton.setOnClickListener(listener);
    }

    @Override
    public void onClick(View v) {
        // Only the close icon is handled here; the other buttons use the listeners set by the
        // caller.
        if (closeIcon == v) {
            dismiss();
        }
    }
}
