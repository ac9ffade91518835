/*
 * Loads a Facebook interstitial for one placement and reports load, display, click, close and
 * failure through the BaseAdInfo callback. Each requestAd destroys the previous InterstitialAd and
 * builds a new one, so only one is held at a time. With autoShow set, a successful load shows the
 * ad at once unless the hosting activity is finishing. Otherwise a caller shows it later with
 * showFullScreenAd, which checks canShowNow first.
 */
package oms.mmc.gmad.adview.fullscreen

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener

/**
 * Facebook插屏广告，与GoogleFullScreenAd同样由FullScreenAdView轮询
 */
class FacebookFullScreenAd(
    private val context: Context,
    private val placementId: String,
    private val autoShow: Boolean
) : BaseFullScreenAd() {

    private var interstitialAd: InterstitialAd? = null

    init {
        // Rejects an empty placement id at construction, so no request starts with a blank id.
        if (TextUtils.isEmpty(placementId)) throw NullPointerException("广告单元id为空")
    }

    override fun requestAd() {
        interstitialAd?.destroy()
        val ad = InterstitialAd(context, placementId)
        interstitialAd = ad
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(object : InterstitialAdListener {
            override fun onError(ad: Ad?, adError: AdError?) {
                mIsCurrentAdLoaded = false
                // A null error is reported as code 0.
                mCallback?.onAdLoadFailed(this@FacebookFullScreenAd, getCurrentType(), adError?.errorCode ?: 0, "")
            }

            override fun onAdLoaded(ad: Ad?) {
                mIsCurrentAdLoaded = true
                mCallback?.onLoadSuccess(this@FacebookFullScreenAd)
                if (autoShow && !(context as Activity).isFinishing) {
                    showFullScreenAd()
                }
            }

            override fun onInterstitialDisplayed(ad: Ad?) {
                mCallback?.onAdShow(this@FacebookFullScreenAd)
            }

            override fun onInterstitialDismissed(ad: Ad?) {
                // Cleared on dismissal, so canShowNow stays false until reRequestAd loads another
                // ad.
                mIsCurrentAdLoaded = false
                mCallback?.onClickClose(this@FacebookFullScreenAd)
            }

            override fun onAdClicked(ad: Ad?) {
                mCallback?.onAdClick(this@FacebookFullScreenAd)
            }

            override fun onLoggingImpression(ad: Ad?) {}
        }).build())
    }

    override fun showFullScreenAd() {
        if (canShowNow()) {
            interstitialAd?.show()
        }
    }

    /**
     * Needs both the SDK's own loaded state and the base class's loaded check, so a dismissed ad
     * is not shown again.
     */
    override fun canShowNow() = interstitialAd?.isAdLoaded == true && isAdDataLoaded()

    override fun getCurrentType() = FULL_SCREEN_AD_TYPE_FACEBOOK

    override fun onDestroy() {
        interstitialAd?.destroy()
        interstitialAd = null
        mIsCurrentAdLoaded = false
    }

    override fun reRequestAd() {
        mIsCurrentAdLoaded = false
        requestAd()
    }
}
