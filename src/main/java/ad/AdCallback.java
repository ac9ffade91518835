/*
 * The screen that asked for the ad implements this, and the service reports each outcome through
 * one of these methods.
 */
package ad;

/**
 * What became of a full-screen ad that a screen asked the GM service to show.
 */
public interface AdCallback {

    void onAdShown();

    void onAdClosed();

    /** Every ad of the request failed to load. */
    void onAdFailed();

    /** No ad is ready to show yet. */
    void onStillLoading();
}
