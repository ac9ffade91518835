/*
 * Receives success with an extra string, failure or cancel from PayVersion's notify methods.
 */
package pay.core;

public interface PayResultListener {

    void onPaySuccess(String extra);

    void onPayFailture();

    void onPayCancel();
}
