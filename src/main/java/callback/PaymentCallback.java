/*
 * Receives a payment's order id, product tag and the pay controller's service content once the
 * result is known.
 */
package callback;

import oms.mmc.pay.MMCPayController;

/**
 * Told the result of a payment once the pay controller reports it.
 */
public interface PaymentCallback {

    void onPaymentResult(String orderId, String productTag, MMCPayController.ServiceContent serviceContent);
}
