/*
 * Callback contract through which a payment flow reports success with the order and purchase
 * details, a cancel, or a failure.
 */
package braratra;

import com.android.billingclient.api.Purchase;
import com.talvavan.pay.bean.GmProductDetails;

public interface PayCallback {
    void onSuccess(String orderId, Purchase purchase, GmProductDetails skuDetail);
    void onCancel();
    void onFail(String msg);
}
