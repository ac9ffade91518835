// Stand-in for Google Mobile Ads' RewardedInterstitialAd: load() reports no fill to the callback a
// network round trip (standin.NetworkLatency) later, on the main looper, so no rewarded ad ever
// exists, shows or pays a reward.
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import standin.NetworkLatency;

public abstract class RewardedInterstitialAd {

    /**
     * Ignores the ad unit id and request; the real load fetches an ad for that unit.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedInterstitialAdLoadCallback callback) {
        NetworkLatency.postAdResult(() -> callback.onAdFailedToLoad(
                new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads")));
    }

    public abstract FullScreenContentCallback getFullScreenContentCallback();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity, OnUserEarnedRewardListener listener);
}
