/*
 * Wraps one Google Mobile Ads interstitial as a BaseFullScreenAd in the waterfall. requestAd loads
 * it, stores the ad and the adLoaded flag, and reports success or failure through mCallback. With
 * autoShow, it shows itself as soon as it loads unless the activity is finishing. showFullScreenAd
 * attaches a content callback that clears the ad on dismiss or on a show failure, so each loaded
 * ad is shown at most once and must be requested again.
 */
package oms.mmc.gmad.adview.fullscreen

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.widget.Toast
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import oms.mmc.gmad.utils.GMLog

class GoogleFullScreenAd(
    private val context: Context,
    private val adUnitId: String,
    private val autoShow: Boolean,
    private var adLoaded: Boolean = false
) : BaseFullScreenAd() {

    private val logTag: String = "GoogleFullScreenAd"
    private var interstitialAd: InterstitialAd? = null

    init {
        // An empty id fails here at construction, while FullScreenAdView checks only for null.
        if (TextUtils.isEmpty(adUnitId)) throw NullPointerException("广告单元id为空")
    }

    override fun requestAd() {
        val adRequest = AdRequest.Builder().build()

        InterstitialAd.load(
            context,
            adUnitId,
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    interstitialAd = null
                    adLoaded = false

                    // The message is passed as an empty string, so FullScreenAdView's
                    // still-loading check never matches and every failure advances the waterfall.
                    mCallback?.onAdLoadFailed(
                        this@GoogleFullScreenAd,
                        getCurrentType(),
                        adError.code,
                        ""
                    )
                }

                override fun onAdLoaded(loadedAd: InterstitialAd) {
                    super.onAdLoaded(loadedAd)
                    interstitialAd = loadedAd
                    adLoaded = true
                    GMLog.i(
                        "GM_AD_SDK",
                        "Banner adapter class name: ${interstitialAd?.responseInfo?.mediationAdapterClassName}"
                    )
                    mCallback?.onLoadSuccess(this@GoogleFullScreenAd)

                    // The context must be an Activity, or this cast throws.
                    if (autoShow && !(context as Activity).isFinishing) {
                        showFullScreenAd()
                    }
                }
            }
        )

    }

    /**
     * The content callback is set before show so that the show and dismiss events are reported.
     */
    override fun showFullScreenAd() {
        interstitialAd?.let { ad ->
            ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    interstitialAd = null
                    adLoaded = false
                    mCallback?.onClickClose(this@GoogleFullScreenAd)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    interstitialAd = null
                    adLoaded = false
                }

                override fun onAdShowedFullScreenContent() {
                    mCallback?.onAdShow(this@GoogleFullScreenAd)
                }
            }
        }

        // When nothing is loaded, the ad is not shown and a toast appears instead.
        interstitialAd?.show(context as Activity)
            ?: run {
                Toast.makeText(context, "Ad wasn't loaded.", Toast.LENGTH_SHORT).show()
            }
    }


    /**
     * This turns false again after a dismiss or a show failure.
     */
    override fun canShowNow() = adLoaded

    /**
     * 0 matches the Google branch of FullScreenAdView.buildRequestList.
     */
    override fun getCurrentType() = 0

    override fun onDestroy() {
        super.onDestroy()
        interstitialAd = null
    }

    override fun reRequestAd() {
        adLoaded = false
        requestAd()
    }
}
