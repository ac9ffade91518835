/*
 * Receives the message text describing why a payment attempt failed.
 */
package pay.huawei;

public interface PayFailCallback {

    /**
     * Pay Fail
     */
    void onFail(String msg);
}
