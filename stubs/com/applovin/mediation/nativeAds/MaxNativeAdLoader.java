// Stand-in for AppLovin MAX's MaxNativeAdLoader: each load reports no fill to the listener a
// network round trip (standin.NetworkLatency) later, on the main looper.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.NoFill;

import standin.NetworkLatency;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        NetworkLatency.postAdResult(() -> {
            if (listener != null) {
                listener.onNativeAdLoadFailed(adUnitId, NoFill.ERROR);
            }
        });
    }

    /**
     * Does nothing, since no ad is ever loaded to release.
     */
    public void destroy(MaxAd ad) {
    }
}
