// Stand-in for AppLovin MAX's MaxAppOpenAd: each load reports no fill to the listener a network
// round trip (standin.NetworkLatency) later, on the main looper, so it is never ready and nothing
// shows.
package com.applovin.mediation.ads;

import android.content.Context;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.NoFill;

import standin.NetworkLatency;

public class MaxAppOpenAd {
    private final String adUnitId;
    private MaxAdListener listener;

    public MaxAppOpenAd(String adUnitId, Context context) {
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

    public boolean isReady() {
        return false;
    }

    public void showAd(String placement) {
    }
}
