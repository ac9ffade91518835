/*
 * Shows short toasts through one static Toast that is created on first use and then reused, so a
 * new message replaces the one on screen.
 */
package com.talvavan.pay;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    /**
     * Holds the Context from the first call; later calls reuse this toast and ignore their own
     * context argument.
     */
    private static Toast toast;

    public static void showToast(Context context, int id) {
        if (toast != null) {
            // id is a string resource id; the duration is reset on each call so the toast stays
            // short.
            toast.setText(id);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        } else {
            toast = Toast.makeText(context, id, Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    public static void showToast(Context context, String msg) {
        if (toast != null) {
            toast.setText(msg);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        } else {
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
            toast.show();
        }
    }
}
