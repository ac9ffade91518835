/*
 * Adapts the base loader to Google's RewardedInterstitialAd. It loads each unit id with
 * RewardedInterstitialAd.load, passes the outcome to the base handlers, sets the full-screen
 * callback through the ad's property and shows the ad with the reward listener. Any number of unit
 * ids may be given, and the base class tries them in turn.
 */
package oms.mmc.gmad.video

import android.app.Activity
import android.content.Context

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback

class GoogleInterstitialVideoLifeCallback(
    activity: Activity, vararg videoUnitId: String,
) : BaseGoogleVideoLifeCallback<RewardedInterstitialAd>(activity, videoUnitId
) {

    /**
     * Runs after the base constructor has already started the first load, so the type is set only
     * once that load is under way.
     */
    init {
        setAdType("RewardedInterstitialAd")
    }

    override fun loadRewardedAd(
        context: Context,
        adUnitId: String,
        adRequest: AdRequest,
        onAdLoaded: (RewardedInterstitialAd) -> Unit,
        onAdFailedToLoad: (LoadAdError) -> Unit
    ) {
        // Success goes to handleAdLoaded and failure to handleLoadAdError, and these two handlers
        // drive the rest of the load cycle.
        RewardedInterstitialAd.load(context, adUnitId,
            adRequest, object : RewardedInterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: RewardedInterstitialAd) {
                    handleAdLoaded(interstitialAd)
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    handleLoadAdError(loadAdError)
                }
            })
    }

    override fun adShow(
        rewardedAd: RewardedInterstitialAd,
        activity: Activity,
        onUserEarnedRewardListener: OnUserEarnedRewardListener
    ) {
        rewardedAd.show(activity, onUserEarnedRewardListener)
    }

    override fun setAdFullScreenContentCallback(
        rewardedAd: RewardedInterstitialAd,
        fullScreenContentCallback: FullScreenContentCallback
    ) {
        rewardedAd.fullScreenContentCallback = fullScreenContentCallback
    }
}
