/*
 * Wraps an AppLovin MAX native ad as a BaseAdInfo card, with its view supplied by the SDK rather
 * than by a local layout. requestAd creates the loader and its listener, and a loaded ad is stored
 * for cleanup. The SDK view goes to mCallback on load unless isJustLoad is set with no pending
 * inflate request. onDestroy releases the ad through the same loader, and only when its view was
 * handed to the callback.
 */
package oms.mmc.gmad.ad.view.card

import android.content.Context
import android.text.TextUtils

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView

import oms.mmc.gmad.ad.view.base.BaseAdInfo
import oms.mmc.gmad.utils.GMLog

class MaxNativeAd(private val context: Context, private val adUnitId: String) : BaseAdInfo() {
    /**
     * Assigned only in requestAd. destroyAd needs it, and in this class mIsUsed, which gates
     * destroyAd, is set only from this loader's callback.
     */
    private lateinit var adLoader: MaxNativeAdLoader
    private var loadedAd: MaxAd? = null

    init {
        if (TextUtils.isEmpty(adUnitId)) {
            throw NullPointerException("广告单元id为空")
        }
    }

    private fun destroyAd() {
        adLoader.destroy(loadedAd)
        mIsCurrentAdLoaded = false
    }

    override fun getCurrentType(): Int {
        return 13
    }

    /**
     * Only runs the base behaviour; the view reaches the callback from onNativeAdLoaded instead.
     */
    override fun inflateAd() {
        super.inflateAd()
    }

    override fun isUnavailable(): Boolean {
        return loadedAd == null
    }

    override fun onDestroy() {
        if (mIsUsed) {
            destroyAd()
        }
        super.onDestroy()
    }

    override fun requestAd() {
        if (isStartLoad) {
            return
        }

        adLoader = MaxNativeAdLoader(adUnitId, context)
        adLoader.setNativeAdListener(object : MaxNativeAdListener() {
            override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
                // Clean up any pre-existing native ad.
                if (loadedAd != null) {
                    adLoader.destroy(loadedAd)
                }

                // Save ad for cleanup.
                loadedAd = ad
                // loadedAd is replaced above, before this guard, so a repeat notification still
                // swaps the stored ad even though success is not reported again.
                if (mIsCurrentAdLoaded) return
                mIsCurrentAdLoaded = true
                mCallback?.onLoadSuccess(this@MaxNativeAd)
                if (!isJustLoad || mIsStillLoadingAd) {
                    mCallback?.onLoadAdView(this@MaxNativeAd, nativeAdView!!)
                    mIsStillLoadingAd = false
                    mIsUsed = true
                }
            }

            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                // The failure is logged and reported, and the stored ad is left in place.
                GMLog.i("MaxError: $error")
                mCallback?.onAdLoadFailed(this@MaxNativeAd, getCurrentType(), error.code, error.message)
            }

            override fun onNativeAdClicked(ad: MaxAd) {
                GMLog.i("onNativeAdClicked")
            }
        })
        adLoader.loadAd()
    }

    override fun simpleName(): String {
        return "MaxNativeAd"
    }
}
