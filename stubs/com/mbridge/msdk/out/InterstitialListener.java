// Stand-in for Mintegral's InterstitialListener: the events of an interstitial ad.
package com.mbridge.msdk.out;

public interface InterstitialListener {
}
