/*
 * Both buttons share one listener, so it must tell Delete from Cancel by the clicked view's id,
 * R.id.btn_Delete or R.id.btn_Cancel. The buttons do not close the dialog themselves, so the
 * listener has to dismiss it.
 */
package jh;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import oms.mmc.app.eightcharacters.R;

/**
 * Asks before an order is deleted; both buttons go to the given listener.
 */
public class DeleteOrderDialog extends Dialog {

    public DeleteOrderDialog(Context context, View.OnClickListener listener) {
        super(context);
        setContentView(R.layout.bazi_jiehuo_delete_order_dialog);
        findViewById(R.id.btn_Delete).setOnClickListener(listener);
        findViewById(R.id.btn_Cancel).setOnClickListener(listener);
    }
}
