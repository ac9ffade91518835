// Stand-in for Google Mobile Ads' CustomEventInterstitialListener: where an interstitial
// mediation adapter reports back.
package com.google.android.gms.ads.mediation.customevent;

public interface CustomEventInterstitialListener {
    void onAdFailedToLoad(int errorCode);
}
