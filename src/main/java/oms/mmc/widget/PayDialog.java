/*
 * Shows one fixed message in a padded TextView built in code, and closes when the user touches
 * outside it.
 */
package oms.mmc.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import oms.mmc.R;

/**
 * Tells that a payment can't start because the network is down.
 */
public class PayDialog extends Dialog {

    public PayDialog(Context context, int theme) {
        super(context, theme);
        TextView message = new TextView(context);
        // 24 dp converted to pixels: on a screen of density 2, that is 48 pixels on each side.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        message.setPadding(padding, padding, padding, padding);
        message.setText(R.string.oms_mmc_network_error);
        setContentView(message);
        setCanceledOnTouchOutside(true);
    }
}
