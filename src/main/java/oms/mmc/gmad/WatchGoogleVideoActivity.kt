/*
 * A screen that loads one rewarded ad, shows it as soon as it loads, and returns RESULT_OK once
 * the user earns the reward. The unit id comes from the videoUnitId extra set by getIntent,
 * falling back to the value in adUnitId. A load failure leaves the screen open with a failure
 * message and no result set. The reward path waits half a second through handler before finishing.
 */
package oms.mmc.gmad

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class WatchGoogleVideoActivity : Activity() {

    private var rewardedAd: RewardedAd? = null
    /**
     * Used when the starting intent has no videoUnitId extra.
     */
    private var adUnitId = "ca-app-pub-3940256099942544/5224354917"
    private val handler = Handler()

    private val logTag = "WatchGoogleVideo"

    private fun finishWithReward() {
        setResult(RESULT_OK)
        finish()
    }

    private fun onUserEarnedReward(rewardItem: RewardItem) {
        // Finishing is delayed 500 ms through the handler created with the activity, rather than
        // done inside the reward callback itself.
        handler.postDelayed({ finishAfterReward() }, 500)
    }

    private fun finishAfterReward() {
        finishWithReward()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.gmlib_activity_watch_reward_video)

        if (intent.hasExtra("videoUnitId")) {
            adUnitId = intent.getStringExtra("videoUnitId").toString()
        }

        val progressBar = findViewById<ProgressBar>(R.id.WatchVideo_progressBar)!!
        val tvLoadTip = findViewById<TextView>(R.id.WatchVideo_tvLoadTip)!!


        // Loading starts in onCreate, so each time the activity is created, such as after a
        // recreation, a new ad is requested.
        RewardedAd.load(this, adUnitId, AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                progressBar.setVisibility(View.GONE)
                tvLoadTip.setText(resources.getString(R.string.video_load_fail))
                rewardedAd = null
            }

            override fun onAdLoaded(ad: RewardedAd) {
                progressBar.setVisibility(View.GONE)
                tvLoadTip.setVisibility(View.GONE)
                rewardedAd = ad
                // Only onAdShowedFullScreenContent acts, by clearing rewardedAd so the shown ad is
                // not kept; dismissing the ad without a reward leaves the activity open with no
                // result set.
                rewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {

                    override fun onAdDismissedFullScreenContent() {
                        // Called when ad is dismissed.
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        // Called when ad fails to show.
                    }

                    override fun onAdImpression() {
                        // Called when an impression is recorded for an ad.
                    }

                    override fun onAdShowedFullScreenContent() {
                        // Called when ad is shown.
                        rewardedAd = null
                    }
                }
                // show gets this activity and a listener that starts the delayed finish when the
                // reward is earned.
                if (rewardedAd != null) {
                    rewardedAd?.let {
                        it.show(this@WatchGoogleVideoActivity) { rewardItem ->
                            onUserEarnedReward(rewardItem)
                        }
                    }
                }
            }

        })
    }

    companion object {
        const val KEY_IS_COMPLETE_REWARD = "isCompleteReward"
        const val KEY_VIDEO_UNIT_ID = "videoUnitId"

        /**
         * The reward is reported only as RESULT_OK through setResult, so the caller reads it from
         * the activity result.
         */
        fun getIntent(activity: Activity, videoUnitId: String, isCompleteReward: Boolean = true, isAutoClose: Boolean = false): Intent {
            return Intent(activity, WatchGoogleVideoActivity::class.java).also {
                it.putExtra("videoUnitId", videoUnitId)
                it.putExtra("isCompleteReward", isCompleteReward)
                it.putExtra("isAutoClose", isAutoClose)
            }
        }

        fun getIntent(fragment: Fragment, videoUnitId: String, isCompleteReward: Boolean = true,
                      isAutoClose: Boolean = false): Intent {
            // Sets the same extras as the Activity overload, built from the fragment's context.
            return Intent(fragment.context, WatchGoogleVideoActivity::class.java).also {
                it.putExtra("videoUnitId", videoUnitId)
                it.putExtra("isCompleteReward", isCompleteReward)
                it.putExtra("isAutoClose", isAutoClose)
            }
        }

    }
}
