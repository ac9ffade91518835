/*
 * Receives the outcome of a billing connection attempt: success or failure.
 */
package billing;

/**
 * Told when the connection to Google Play billing is up, or could not be made.
 */
public interface ConnectCallback {

    void onConnected();

    void onConnectFailed();
}
