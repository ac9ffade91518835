/*
 * Base dialog with no title bar and a background drawable set from resources. Its window params
 * get full opacity, wrap-content height and centre gravity, and are kept in a protected field.
 */
package com.talvavan.pay;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class PayDialog extends Dialog {

    protected Context context;

    protected WindowManager.LayoutParams layoutParams;

    public PayDialog(Context context) {
        super(context);

        setupWindow(context);
    }

    private void setupWindow(Context context) {
        // requestWindowFeature has to run before any content is set, which is why it is done here
        // in the constructor.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawableResource(R.drawable.pay_transparent_bg);
        this.context = context;
        Window window = this.getWindow();

        layoutParams = window.getAttributes();
        layoutParams.alpha = 1;
        window.setAttributes(layoutParams);

        if (layoutParams != null) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER;
        }
    }
}
