/*
 * Gives the parent dialog's content, sure and cancel setters confirm-dialog names. Each call
 * passes its argument straight to the parent setter, so the behaviour is the parent's.
 */
package com.talvavan.pay;

import android.app.Activity;
import android.view.View;

/**
 * Asks the user to confirm leaving (or retrying) a payment: a message with confirm and cancel
 * buttons, on the pay module's sure/false dialog.
 */
public class CancelConfirmDialog extends PayFailDialog {

    public CancelConfirmDialog(Activity activity) {
        super(activity);
    }

    public void setMessage(int message) {
        setContent(message);
    }

    public void setConfirmListener(View.OnClickListener listener) {
        setSureClickListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener) {
        setCancelClickListener(listener);
    }
}
