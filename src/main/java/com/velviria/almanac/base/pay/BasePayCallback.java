package com.velviria.almanac.base.pay;

import oms.mmc.pay.MMCPayController;
import pay.core.PayVersion;

/**
 * Joins PayVersion with the order pay listener so subclasses supply the listener callbacks.
 * An order's result reaches the subclass as handlePaySuccess, handlePayFail or handlePayCancel
 * with the product id, the order id, the order's second value and the service content.
 */
public abstract class BasePayCallback extends PayVersion implements MMCPayController.OrderPayListener {

    public abstract void handlePaySuccess(String productId, String orderId, String orderPriceStr, MMCPayController.ServiceContent contentBean);

    public abstract void handlePayFail(String productId, String orderId, String orderPriceStr, MMCPayController.ServiceContent contentBean);

    public abstract void handlePayCancel(String productId, String orderId, String orderPriceStr, MMCPayController.ServiceContent contentBean);

    @Override
    public void onOrderSuccess(String tradeNO, String orderNO, String clientId, MMCPayController.ServiceContent serviceContent) {
        handlePaySuccess(clientId, tradeNO, orderNO, serviceContent);
    }

    @Override
    public void onOrderFailure(String tradeNO, String orderNO, String clientId, MMCPayController.ServiceContent serviceContent) {
        handlePayFail(clientId, tradeNO, orderNO, serviceContent);
    }

    @Override
    public void onOrderCancel(String tradeNO, String orderNO, String clientId, MMCPayController.ServiceContent serviceContent) {
        handlePayCancel(clientId, tradeNO, orderNO, serviceContent);
    }

    /**
     * Tells the pay listener that the purchase went through.
     */
    protected void reportPaySuccess(String orderPriceStr) {
        notifyPaySuccess(orderPriceStr);
    }
}
