/*
 * Receives a pay result: order data and product id, or failure.
 */
package app.payresult;

public interface PayResultCallback {
    void onSuccess(String orderId, String productId);

    void onFail();
}
