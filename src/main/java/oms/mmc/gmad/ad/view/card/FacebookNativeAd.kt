/*
 * Wraps a Facebook Audience Network native ad as a BaseAdInfo card inflated from
 * gmlib_facebok_native_ad. requestAd starts the load, and its listener reports success, failure,
 * clicks and impressions to mCallback. inflateAd and onAdLoaded meet through mIsStillLoadingAd, so
 * whichever of them runs second fills the views. mIsCurrentAdLoaded limits success to one report
 * per load, and mIsUsed records that views were bound, which is the only case where onDestroy
 * releases the ad.
 */
package oms.mmc.gmad.ad.view.card

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener

import oms.mmc.gmad.R
import oms.mmc.gmad.ad.view.base.BaseAdInfo

class FacebookNativeAd(private val context: Context, private val nativeUnitId: String) : BaseAdInfo() {
    /**
     * Set in requestAd and cleared by destroyAd; null means there is no usable ad, which is what
     * isUnavailable reports.
     */
    private var loadedAd: NativeAd? = null
    /**
     * Inflated once, at construction, with no parent, so the same layout instance is handed to the
     * callback and rebound each time.
     */
    private val adLayout: NativeAdLayout = LayoutInflater.from(context).inflate(R.layout.gmlib_facebok_native_ad, null) as NativeAdLayout

    init {
        if (TextUtils.isEmpty(nativeUnitId)) {
            throw NullPointerException("广告单元id为空")
        }
    }

    /**
     * Resetting mIsCurrentAdLoaded lets a later load report success again.
     */
    private fun destroyAd() {
        loadedAd?.destroy()
        loadedAd = null
        mIsCurrentAdLoaded = false
    }

    override fun getCurrentType(): Int {
        return 11
    }

    /**
     * If the ad is already loaded it is bound now; otherwise the flag asks onAdLoaded to bind it
     * when loading finishes.
     */
    override fun inflateAd() {
        super.inflateAd()
        val ad = loadedAd
        if (ad != null) {
            mCallback?.onLoadAdView(this, adLayout)
            val adView =
                adLayout.findViewById<RelativeLayout>(R.id.native_ad_container)!!
            adView.visibility = View.VISIBLE
            bindAdViews(ad, adView)
            mIsUsed = true
        } else {
            mIsStillLoadingAd = true
        }
    }

    private fun bindAdViews(ad: NativeAd, adView: View) {
        // Clears any earlier registration, since the same ad can be bound both from inflateAd and
        // from onAdLoaded.
        ad.unregisterView()

        val adChoicesContainer =
            adView.findViewById<LinearLayout>(R.id.ad_choices_container)!!
        // Built from loadedAd rather than the ad parameter; in both callers shown, the two refer
        // to the same object.
        val adChoicesView = AdOptionsView(context, loadedAd, adLayout)
        adChoicesContainer.removeAllViews()
        adChoicesContainer.addView(adChoicesView, 0)

        val nativeAdIcon = adView.findViewById<MediaView>(R.id.native_ad_icon)!!
        val nativeAdTitle = adView.findViewById<TextView>(R.id.native_ad_title)!!
        val nativeAdMedia = adView.findViewById<MediaView>(R.id.native_ad_media)!!
        val nativeAdSocialContext = adView.findViewById<TextView>(R.id.native_ad_social_context)!!
        val nativeAdBody = adView.findViewById<TextView>(R.id.native_ad_body)!!
        val sponsoredLabel = adView.findViewById<TextView>(R.id.native_ad_sponsored_label)!!
        val nativeAdCallToAction = adView.findViewById<TextView>(R.id.native_ad_call_to_action)!!

        nativeAdTitle.text = ad.advertiserName
        nativeAdBody.text = ad.adBodyText
        nativeAdSocialContext.text = ad.adSocialContext
        // INVISIBLE keeps the button's space in the layout when the ad has no call to action.
        nativeAdCallToAction.visibility =
            if (ad.hasCallToAction()) View.VISIBLE else View.INVISIBLE
        nativeAdCallToAction.text = ad.adCallToAction
        sponsoredLabel.text = ad.sponsoredTranslation

        val clickableViews = ArrayList<View>()
        clickableViews.add(nativeAdTitle)
        clickableViews.add(nativeAdCallToAction)
        clickableViews.add(nativeAdMedia)
        clickableViews.add(nativeAdSocialContext)
        clickableViews.add(nativeAdBody)
        clickableViews.add(sponsoredLabel)

        // The icon view is passed separately and is not in clickableViews, so only the listed
        // views are registered as clickable.
        ad.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews)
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
     * A second call returns early while isStartLoad is set.
     */
    override fun requestAd() {
        if (isStartLoad) {
            return
        }
        isStartLoad = true
        loadedAd = NativeAd(context, nativeUnitId)
        loadedAd!!.loadAd(
            loadedAd!!.buildLoadAdConfig()
                .withAdListener(object : NativeAdListener {
                    override fun onMediaDownloaded(ad: Ad?) {}

                    override fun onError(ad: Ad?, adError: AdError?) {
                        // Releases the ad first, so isUnavailable is already true when the
                        // callback runs; a missing error falls back to code 0 and an empty
                        // message.
                        destroyAd()
                        mCallback?.onAdLoadFailed(
                            this@FacebookNativeAd,
                            getCurrentType(),
                            adError?.errorCode ?: 0,
                            adError?.errorMessage ?: ""
                        )
                    }

                    override fun onAdLoaded(ad: Ad?) {
                        // Guards against one load reporting success twice.
                        if (mIsCurrentAdLoaded) return
                        mIsCurrentAdLoaded = true
                        mCallback?.onLoadSuccess(this@FacebookNativeAd)
                        // Example: with isJustLoad true and no earlier inflateAd, only success is
                        // reported and binding waits for inflateAd; if inflateAd already ran,
                        // mIsStillLoadingAd is true and the views are bound here.
                        if (!isJustLoad || mIsStillLoadingAd) {
                            mCallback?.onLoadAdView(this@FacebookNativeAd, adLayout)
                            // Binds against the whole layout; findViewById searches all
                            // descendants, so it finds the same child views that sit inside
                            // native_ad_container.
                            loadedAd?.let { bindAdViews(it, adLayout) }
                            mIsStillLoadingAd = false
                            mIsUsed = true
                        }
                    }

                    override fun onAdClicked(ad: Ad?) {
                        mCallback?.onAdClick(this@FacebookNativeAd)
                    }

                    override fun onLoggingImpression(ad: Ad?) {
                        mCallback?.onAdShow(this@FacebookNativeAd)
                    }
                })
                .build()
        )
    }

    override fun simpleName(): String {
        return "FacebookNativeAd"
    }
}
