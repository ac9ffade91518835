/*
 * Carries no order data, only a flag and a completion signal.
 */
package sync;

/**
 * Result of an order recovery: onRecoverResult with whether orders came back, success once the
 * restored orders are applied.
 */
public interface SyncCallback {

    void onRecoverResult(boolean recovered);

    void success();
}
