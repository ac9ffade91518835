/*
 * Four hooks on the pay page's life: created, pay tapped, paid and destroyed. Each hook is handed
 * a PayCallbackModel.
 */
package com.talvavan.pay.callback;

import com.talvavan.pay.model.PayCallbackModel;

/**
 * Told of the pay page's steps, when the pay params carry one.
 */
public interface PayInfoCallback {

    void onPayViewCreated(PayCallbackModel model);

    void onPayBtnClick(PayCallbackModel model);

    void onPaySuccess(PayCallbackModel model);

    void onPayViewDestroy(PayCallbackModel model);
}
