/*
 * Wraps a Google Mobile Ads native ad as a BaseAdInfo card built on a NativeAdView inflated from
 * gmlib_google_native_ad. requestAd builds an AdLoader: its forNativeAd callback stores the ad,
 * and its AdListener forwards failure, impression, click, close and paid events to mCallback. The
 * handshake with inflateAd matches the Facebook card. mIsStillLoadingAd lets whichever of
 * inflateAd and onAdLoaded runs second fill the view, mIsCurrentAdLoaded limits success to one
 * report per load, and mIsUsed gates the release in onDestroy.
 */
package oms.mmc.gmad.ad.view.card

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView

import oms.mmc.gmad.R
import oms.mmc.gmad.ad.view.base.BaseAdInfo

class GoogleNativeAd(private val context: Context, private val nativeUnitId: String) : BaseAdInfo() {
    private var loadedAd: NativeAd? = null
    /**
     * One NativeAdView serves the card; populateAdView reassigns its asset views and its ad each
     * time it runs.
     */
    private val adView: NativeAdView = LayoutInflater.from(context).inflate(R.layout.gmlib_google_native_ad, null) as NativeAdView

    init {
        if (TextUtils.isEmpty(nativeUnitId)) {
            throw NullPointerException("广告单元id为空")
        }
    }

    private fun destroyAd() {
        loadedAd?.destroy()
        loadedAd = null
        mIsCurrentAdLoaded = false
    }

    override fun getCurrentType(): Int {
        return 10
    }

    /**
     * Fills the view at once when an ad is stored; otherwise it sets mIsStillLoadingAd so that
     * onAdLoaded fills the view later.
     */
    override fun inflateAd() {
        super.inflateAd()
        val ad = loadedAd
        if (ad != null) {
            mCallback?.onLoadAdView(this, adView)
            populateAdView(ad, adView)
            mIsUsed = true
        } else {
            mIsStillLoadingAd = true
        }
    }

    private fun populateAdView(ad: NativeAd, adView: NativeAdView) {
        // CENTER_CROP fills the media area and crops the image overflow rather than letterboxing
        // it.
        val mediaView = adView.findViewById<MediaView>(R.id.ad_media)!!
        mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
        adView.mediaView = mediaView
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser)

        (adView.headlineView as TextView).text = ad.headline

        // A missing body collapses with GONE, while the other optional assets use INVISIBLE and
        // keep their space.
        if (ad.body == null) {
            adView.bodyView?.visibility = View.GONE
        } else {
            adView.bodyView?.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = ad.body
        }

        if (ad.callToAction == null) {
            adView.callToActionView?.visibility = View.INVISIBLE
        } else {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as TextView).text = ad.callToAction
        }

        if (ad.icon == null) {
            adView.iconView?.visibility = View.INVISIBLE
        } else {
            (adView.iconView as ImageView).setImageDrawable(ad.icon?.drawable)
            adView.iconView?.visibility = View.VISIBLE
        }

        if (ad.starRating == null) {
            adView.starRatingView?.visibility = View.INVISIBLE
        } else {
            (adView.starRatingView as RatingBar).rating = ad.starRating!!.toFloat()
            adView.starRatingView?.visibility = View.VISIBLE
        }

        if (ad.advertiser == null) {
            adView.advertiserView?.visibility = View.INVISIBLE
        } else {
            (adView.advertiserView as TextView).text = ad.advertiser
            adView.advertiserView?.visibility = View.VISIBLE
        }

        // Called last, once every asset view is assigned and filled, so the ad is attached to a
        // complete view.
        adView.setNativeAd(ad)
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

    /**
     * Returns early once isStartLoad is set, so only the first call starts a load.
     */
    override fun requestAd() {
        if (isStartLoad) {
            return
        }
        isStartLoad = true

        val builder = AdLoader.Builder(context, nativeUnitId)
        // Captured so that listener callbacks pass this card rather than the anonymous listener.
        val info = this@GoogleNativeAd

        builder.forNativeAd { nativeAd ->
            loadedAd?.destroy()
            loadedAd = nativeAd
        }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    super.onAdFailedToLoad(error)
                    // Clears the stored ad so isUnavailable reports true before the failure
                    // reaches the callback.
                    destroyAd()
                    mCallback?.onAdLoadFailed(info, info.getCurrentType(), error.code, error.message)
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    mCallback?.onAdShow(info)
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    mCallback?.onAdClick(info)
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    // Guards against one load reporting success twice.
                    if (mIsCurrentAdLoaded) return
                    mIsCurrentAdLoaded = true
                    mCallback?.onLoadSuccess(info)
                    if (!isJustLoad || mIsStillLoadingAd) {
                        mCallback?.onLoadAdView(info, adView)
                        // Populates only if forNativeAd has stored an ad; when loadedAd is null,
                        // this branch still reports the view and sets mIsUsed.
                        loadedAd?.let { populateAdView(it, adView) }
                        mIsStillLoadingAd = false
                        mIsUsed = true
                    }
                    // Reads loadedAd when the event fires, so the adapter response info comes from
                    // whichever ad is stored at that moment.
                    fun notifyPaidEvent(value: AdValue) {
                        mCallback?.onPaidEvent(info, loadedAd?.responseInfo?.loadedAdapterResponseInfo, value)
                    }

                    // Registered after the success guard, so one listener is set per load.
                    loadedAd?.setOnPaidEventListener {
                        notifyPaidEvent(it)
                    }
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    mCallback?.onClickClose(info)
                }
            })

        builder.withNativeAdOptions(
            NativeAdOptions.Builder()
                .build()
        )

        val adLoader = builder.build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    override fun simpleName(): String {
        return "GoogleNativeAd"
    }
}
