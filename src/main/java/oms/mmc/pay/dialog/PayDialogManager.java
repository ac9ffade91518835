/*
 * Builds and shows the payment screen's dialogs on one Activity: a phone-state permission prompt,
 * a failure notice, a retry-order prompt and waiting spinners. The failure and retry dialogs are
 * created on their first show and kept in fields, so later calls reuse the same instance and
 * listeners. Waiting dialogs are new on each call, so the caller keeps the returned one and hands
 * it back to dismissWaitingDialog.
 */
package oms.mmc.pay.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.core.app.ActivityCompat;

import oms.mmc.R;
import oms.mmc.pay.MMCPayFragment;

public class PayDialogManager {
    private Activity mContext;
    private AlertDialog mRetryDialog;
    protected Dialog mFailureDialog;

    public PayDialogManager(Activity context) {
        mContext = context;
    }

    public void dismissFailureDialog() {
        if (mFailureDialog != null && mFailureDialog.isShowing()) {
            mFailureDialog.dismiss();
        }
    }

    /**
     * Accepts null, so callers can dismiss a waiting dialog that was never created.
     */
    public void dismissWaitingDialog(ProgressDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void reqPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(R.string.com_velviria_pay_tips);
        builder.setMessage(R.string.com_velviria_pay_persmission_read_phone_state);
        builder.setNegativeButton(R.string.com_velviria_pay_persmission_din, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(R.string.com_velviria_pay_persmission_acc, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The request code lets the Activity's permission-result callback tell this
                // request apart from others.
                ActivityCompat.requestPermissions(mContext, new  String[]{Manifest.permission.READ_PHONE_STATE}, MMCPayFragment.REQ_READ_PHONE_STATUS_CODE);
            }
        });

        AlertDialog dlg = builder.create();
        dlg.show();
    }

    public void showFailureDialog() {
        // Built only once; its retry button just closes the dialog and starts no new attempt.
        if (mFailureDialog == null) {
            mFailureDialog = new Dialog(mContext, R.style.COM_MMCPay_Fail_Dialog_Style);
            mFailureDialog.setContentView(R.layout.com_velviria_pay_fail_dialog);

            mFailureDialog.findViewById(R.id.com_velviria_pay_button_retry).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissFailureDialog();
                }
            });
        }

        // Skips show when the cached dialog is already on screen, so repeated failures leave one
        // dialog visible.
        if (!mFailureDialog.isShowing()) {
            mFailureDialog.show();
        }
    }

    public interface OnClickListener {
        void onClick();
    }

    public void showRetryAddOrderDialog(final OnClickListener listener) {
        // The dialog is built once, so the confirm button keeps the listener from the first call
        // and listeners passed later are never used.
        if (mRetryDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setMessage(R.string.com_velviria_pay_retry_message);
            // AlertDialog buttons close the dialog on click, so confirm needs no explicit dismiss
            // before running the listener.
            builder.setPositiveButton(R.string.com_velviria_pay_confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (listener != null) {
                        listener.onClick();
                    }
                }
            });
            builder.setNegativeButton(R.string.com_velviria_pay_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (mRetryDialog != null && mRetryDialog.isShowing()) {
                        mRetryDialog.dismiss();
                    }
                    // Checking isFinishing keeps finish from being called again on an Activity
                    // that is already closing.
                    if (!mContext.isFinishing()) {
                        mContext.finish();
                    }
                }
            });

            mRetryDialog = builder.create();
        }

        mRetryDialog.show();
    }

    public ProgressDialog showWaitingDialog(int messageId) {
        ProgressDialog dlg = new ProgressDialog(mContext);
        // Cancelable, so the back key can close the spinner before the caller dismisses it.
        dlg.setCancelable(true);
        dlg.setMessage(mContext.getString(messageId));
        if (!dlg.isShowing()) {
            dlg.show();
        }

        return dlg;
    }
}
