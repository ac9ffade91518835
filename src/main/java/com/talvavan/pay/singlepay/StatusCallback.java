/*
 * Handles the order-status response for MMCV3Pay. Any response is ignored when the activity is no
 * longer valid. Otherwise the loading dialog is closed. An error, an empty body or an unpaid order
 * brings up the retry dialog, and a paid order notifies success and then resets the payment.
 */
package com.talvavan.pay.singlepay;

import com.talvavan.pay.LoadingDialog;
import com.talvavan.pay.PayHelper;
import callback.NetworkCallback;
import com.talvavan.pay.model.PayOrderModel;

import net.alvatec.HttpResponse;

class StatusCallback extends NetworkCallback<PayOrderModel> {

    final LoadingDialog dialog;
    final MMCV3Pay pay;

    StatusCallback(MMCV3Pay pay, LoadingDialog loadingDialog) {
        this.pay = pay;
        this.dialog = loadingDialog;
    }

    @Override
    public void onError(HttpResponse<PayOrderModel> response) {
        if (PayHelper.isContextInvalid(MMCV3Pay.accessActivity(pay))) {
            return;
        }
        dialog.dismiss();
        MMCV3Pay.accessShowRetryDialog(pay);
    }

    @Override
    public void onSuccess(HttpResponse<PayOrderModel> response) {
        if (PayHelper.isContextInvalid(MMCV3Pay.accessActivity(pay))) {
            return;
        }

        dialog.dismiss();

        // A null body is treated the same as isPay() returning false: the user is offered another
        // check.
        if (response.getData() == null || !response.getData().isPay()) {
            MMCV3Pay.accessShowRetryDialog(pay);
            return;
        }

        MMCV3Pay.accessPaySuccessHandler(pay);
        MMCV3Pay.accessNotifyPaySuccess(pay);

        // Reset runs after the success notification, because notifyPaySuccess reads payParams,
        // which reset clears.
        pay.reset();
    }
}
