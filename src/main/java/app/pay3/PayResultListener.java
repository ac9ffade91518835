/*
 * Receives a pay result: onSuccess gets an order id or raw order JSON.
 */
package app.pay3;

public interface PayResultListener {
    void onSuccess(String orderJson);

    void onFail();
}
