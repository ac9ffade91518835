package oms.mmc.web;

import android.content.Intent;
import android.os.Bundle;

import oms.mmc.pay.MMCPayController;
import pay.core.PayResultListener;
import pay.core.PayVersion;

/**
 * Hands the pay screen's answer, as a web page's activity receives it, to the page's listener.
 */
public class PayVersionManager {

    private PayResultListener payResultListener;

    /**
     * Nothing is kept across a re-creation: a pay result arrives through onActivityResult.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void setPayResultListener(PayResultListener listener) {
        this.payResultListener = listener;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (payResultListener == null) {
            return;
        }
        PayVersion.handlePayResult(resultCode, data, new MMCPayController.EmptyPayResultListener() {
            @Override
            public void onOrderSuccess(String orderId, String serverId, String productId, MMCPayController.ServiceContent serviceContent) {
                payResultListener.onPaySuccess(orderId);
            }

            @Override
            public void onOrderFailure(String orderId, String serverId, String productId, MMCPayController.ServiceContent serviceContent) {
                payResultListener.onPayFailture();
            }

            @Override
            public void onOrderCancel(String orderId, String serverId, String productId, MMCPayController.ServiceContent serviceContent) {
                payResultListener.onPayCancel();
            }
        });
    }
}
