package oms.mmc.gmad.adview.card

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
import oms.mmc.gmad.utils.GMLog

class FacebookNativeAd(private val context: Context, private val nativeUnitId: String) : BaseNativeAd() {
private val tag = FacebookNativeAd::class.java.simpleName
    private val adView: NativeAdLayout
    private var nativeAd: NativeAd? = null
    private fun showAdView() {
        // Runs from both onAdLoaded and inflateAd; with no request made yet there is nothing to
        // bind.
        val nativeAd = nativeAd ?: return
        // inflateAd can arrive before the load completes; flag it so onAdLoaded shows the view
        // when data lands.
        if (!nativeAd.isAdLoaded) {
            isStillLoading = true
        }
        // An invalidated ad must not be bound or reported to the callback.
        if (nativeAd.isAdInvalidated) {
            return
        }
        val adMainView = adView.findViewById<RelativeLayout>(R.id.native_ad_container)
        adMainView.visibility = View.VISIBLE
        bindAdView(adMainView)
        if (mCallback != null) {
            mCallback!!.onLoadAdView(this, adView)
        }
    }

    override fun getCurrentType(): Int {
        return 11
    }

    override fun requestAd() {
        if (isLoading) {
            return
        }
        // Each request builds a new NativeAd without destroying the previous one; isLoading is
        // never set here, so repeat calls are not blocked.
        nativeAd = NativeAd(context, nativeUnitId)
        nativeAd?.loadAd(nativeAd!!
                .buildLoadAdConfig()
                .withAdListener(object : NativeAdListener {
                    override fun onMediaDownloaded(ad: Ad) {
                        // Native ad finished downloading all assets
                        GMLog.e(tag, "onMediaDownloaded")
                    }

                    override fun onError(ad: Ad, adError: AdError?) {
                        // Native ad failed to load
                        GMLog.e(tag, "onError errorCode:" + adError?.errorCode + " errorMessage:" + adError?.errorMessage)
                        if (mCallback != null) {
                            mCallback!!.onAdLoadFailed(this@FacebookNativeAd, getCurrentType(), adError?.errorCode
                                    ?: 0, adError?.errorMessage ?: "")
                        }
                    }

                    override fun onAdLoaded(ad: Ad) {
                        // Native ad is loaded and ready to be displayed
                        GMLog.e(tag, "onAdLoaded")
                        // Set before the callback so onLoadSuccess sees the data as loaded.
                        isAdDataLoaded = true
                        if (mCallback != null) {
                            mCallback!!.onLoadSuccess(this@FacebookNativeAd)
                        }
                        // Show now if this is not a lazy load, or if inflateAd already asked while
                        // loading; clearing the flag keeps a later inflateAd from being treated as
                        // pending.
                        if (!isJustLoad || isStillLoading) {
                            showAdView()
                            isStillLoading = false
                        }
                    }


                    override fun onAdClicked(ad: Ad) {
                        // Native ad clicked
                        if (mCallback != null) {
                            mCallback!!.onAdClick(this@FacebookNativeAd)
                        }
                        GMLog.e(tag, "onAdClicked")
                    }

                    override fun onLoggingImpression(ad: Ad) {
                        // Native ad impression
                        GMLog.e(tag, "onLoggingImpression")
                    }
                }).build())
    }

    private fun bindAdView(adMainView: View) {
        val nativeAd = nativeAd ?: return
        // Drops any earlier registration so rebinding the same layout does not leave stale click
        // targets.
        nativeAd.unregisterView()

        // Add the Ad Choices icon
        val adChoicesContainer = adMainView.findViewById<LinearLayout>(R.id.ad_choices_container)
        val adChoicesView = AdOptionsView(context, nativeAd, adView)
        // Clear first so repeated binds do not stack several Ad Choices icons.
        adChoicesContainer.removeAllViews()
        adChoicesContainer.addView(adChoicesView, 0)

        // Create native UI using the ad metadata.
        val nativeAdIcon = adMainView.findViewById<MediaView>(R.id.native_ad_icon)
        val nativeAdTitle = adMainView.findViewById<TextView>(R.id.native_ad_title)
        val nativeAdMedia = adMainView.findViewById<MediaView>(R.id.native_ad_media)
        val nativeAdSocialContext = adMainView.findViewById<TextView>(R.id.native_ad_social_context)
        val nativeAdBody = adMainView.findViewById<TextView>(R.id.native_ad_body)
        val sponsoredLabel = adMainView.findViewById<TextView>(R.id.native_ad_sponsored_label)
        val nativeAdCallToAction = adMainView.findViewById<TextView>(R.id.native_ad_call_to_action)

        // Set the Text.
        nativeAdTitle.text = nativeAd.advertiserName
        nativeAdBody.text = nativeAd.adBodyText
        nativeAdSocialContext.text = nativeAd.adSocialContext
        // INVISIBLE rather than GONE keeps the layout size steady when there is no call to action.
        nativeAdCallToAction.visibility = if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
        nativeAdCallToAction.text = nativeAd.adCallToAction
        sponsoredLabel.text = nativeAd.sponsoredTranslation

        // You can use the following to specify the clickable areas.
        val clickableViews: MutableList<View> = ArrayList()
        clickableViews.add(nativeAdTitle)
        clickableViews.add(nativeAdCallToAction)
        clickableViews.add(nativeAdMedia)
        clickableViews.add(nativeAdSocialContext)
        clickableViews.add(nativeAdBody)
        clickableViews.add(sponsoredLabel)

        // Register the views to listen for clicks.
        nativeAd.registerViewForInteraction(
                adMainView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews)

        if (mCallback != null) {
            // Reported on bind, not on the SDK impression callback, so it fires on every bind.
            mCallback!!.onAdShow(this)
        }
    }

    /**
     * 惰性加载时，展示广告view操作
     */
    override fun inflateAd() {
        super.inflateAd()
        showAdView()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (nativeAd != null) {
            nativeAd!!.destroy()
        }
    }

    init {
        val contentView: Int = R.layout.gmlib_facebok_native_ad
        // Inflated once in the constructor and reused for every show of this instance.
        adView = LayoutInflater.from(context).inflate(contentView, null) as NativeAdLayout
        // An empty unit id is rejected after inflation, so construction still fails with the
        // layout already built.
        if (TextUtils.isEmpty(nativeUnitId)) {
            throw NullPointerException("广告单元id为空")
        }
    }
}
