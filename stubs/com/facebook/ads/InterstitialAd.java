// Stand-in for Facebook Audience Network's InterstitialAd: each load reports no fill to the
// listener a network round trip (standin.NetworkLatency) later, on the main looper, so the ad is
// never loaded and show() shows nothing. A destroyed ad reports nothing more.
package com.facebook.ads;

import android.content.Context;

import standin.NetworkLatency;

public class InterstitialAd implements Ad {
    private boolean destroyed;

    /**
     * This stub ignores the placement id, whereas the SDK sends it with each request to choose the
     * ad to serve.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        NetworkLatency.postAdResult(() -> {
            if (!destroyed && config.listener != null) {
                config.listener.onError(this, new AdError(AdError.NO_FILL_ERROR_CODE, "No Fill"));
            }
        });
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }

    public void destroy() {
        destroyed = true;
    }

    public static class InterstitialLoadAdConfig {
        final InterstitialAdListener listener;

        InterstitialLoadAdConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }

    public static class InterstitialAdLoadConfigBuilder {
        private InterstitialAdListener listener;

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig(listener);
        }
    }
}
