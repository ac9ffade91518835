/*
 * Joins the MM SDK purchase callbacks with the payment-outcome callbacks and adds an init-finished
 * signal.
 */
package oms.mmc.pay.mmpay;

import mm.purchasesdk.OnPurchaseListener;

import oms.mmc.pay.OnPayLinstener;

/**
 * What MMpay reports: the MM SDK's steps and the end of each payment.
 */
public interface OnMMpayListener extends OnPurchaseListener, OnPayLinstener {

    void onInitFinished();
}
