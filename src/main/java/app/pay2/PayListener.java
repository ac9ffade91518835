/*
 * Extends PayCallback with a success callback; GooglePayManager calls it with resultCode 0 for
 * each completed purchase, before that purchase is acknowledged or consumed.
 */
package app.pay2;

import oms.mmc.pay.PayCallback;

public interface PayListener extends PayCallback {

    /**
     * 支付完成
     * @param orderId 订单id
     * @param resultCode 订单状态 0:支付成功
     * @param googleId 订单 google id
     * @param purchaseInfo 订单信息
     */
    void onPayResult(String orderId, int resultCode, String googleId, String purchaseInfo);
}
