// Stand-in for Mintegral's InterstitialListener: the events of an interstitial ad (only the load
// failure here).
package com.mbridge.msdk.out;

public interface InterstitialListener {
    void onInterstitialLoadFail(MBridgeIds mBridgeIds, String errorMsg);
}
