// Stand-in for AppLovin MAX's MaxInterstitialAd: each load reports no fill to the listener a
// network round trip (standin.NetworkLatency) later, on the main looper, so there is never an ad
// to show.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.NoFill;

import standin.NetworkLatency;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        NetworkLatency.postAdResult(() -> {
            if (listener != null) {
                listener.onAdLoadFailed(adUnitId, NoFill.ERROR);
            }
        });
    }

    public void showAd() {
    }
}
