// Stand-in for Google Mobile Ads' AdView, a banner: it stays empty, and each load reports no fill
// to its AdListener a network round trip (standin.NetworkLatency) later, on the main looper. A
// destroyed view reports nothing more.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import standin.NetworkLatency;

public class AdView extends FrameLayout {
    private AdListener adListener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * This stub does not check that unit id and size are set, whereas the SDK throws
     * IllegalStateException if they are not.
     */
    public void loadAd(AdRequest adRequest) {
        NetworkLatency.postAdResult(() -> {
            if (!destroyed && adListener != null) {
                adListener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads"));
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
