/*
 * Adapts the base loader to Google's RewardedAd. It loads each unit id with RewardedAd.load, sends
 * success to handleAdLoaded and failure to handleLoadAdError, and sets the full-screen callback on
 * the ad. It shows the ad with a listener that reports the earned reward. It keeps no state of its
 * own.
 */
package oms.mmc.gmad.video

import android.app.Activity
import android.content.Context

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class GoogleVideoLifeCallback(activity: Activity, vararg videoUnitId: String) :
    BaseGoogleVideoLifeCallback<RewardedAd>(activity, videoUnitId) {

    override fun loadRewardedAd(
        context: Context,
        adUnitId: String,
        adRequest: AdRequest,
        onAdLoaded: (RewardedAd) -> Unit,
        onAdFailedToLoad: (LoadAdError) -> Unit
    ) {
        RewardedAd.load(context, adUnitId, adRequest, object : RewardedAdLoadCallback() {
            override fun onAdLoaded(rewardedAd: RewardedAd) {
                handleAdLoaded(rewardedAd)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                handleLoadAdError(loadAdError)
            }
        })
    }

    override fun adShow(
        rewardedAd: RewardedAd,
        activity: Activity,
        onUserEarnedRewardListener: OnUserEarnedRewardListener
    ) {
        // The listener runs when the user earns the reward, and it calls the base class's
        // getRewardCallback.
        rewardedAd.show(activity, onUserEarnedRewardListener)
    }

    override fun setAdFullScreenContentCallback(
        rewardedAd: RewardedAd,
        fullScreenContentCallback: FullScreenContentCallback
    ) {
        rewardedAd.fullScreenContentCallback = fullScreenContentCallback
    }
}
