// Stand-in for AppLovin MAX's MaxAdView, a banner or MREC: it stays empty, and each load reports
// no fill to the listener a network round trip (standin.NetworkLatency) later, on the main
// looper. A destroyed view reports nothing more.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.NoFill;

import standin.NetworkLatency;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private boolean destroyed;

    /**
     * The format is ignored, and the view never shows an ad, whatever its format.
     */
    public MaxAdView(String adUnitId, MaxAdFormat adFormat, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        NetworkLatency.postAdResult(() -> {
            if (!destroyed && listener != null) {
                listener.onAdLoadFailed(adUnitId, NoFill.ERROR);
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
