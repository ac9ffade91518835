package oms.mmc.gmad.adview.card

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
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView

import oms.mmc.gmad.R
import oms.mmc.gmad.utils.GMLog

class GoogleNativeAd(private val context: Context, private val nativeUnitId: String) : BaseNativeAd() {
    private val tag = "GM_AD_SDK"
    private val nativeAdView: NativeAdView
    private var nativeAd: NativeAd? = null
    override fun getCurrentType(): Int {
        return 10
    }

    override fun requestAd() {
        if (isLoading) {
            return
        }
        // Unlike the Facebook card, the ad object is held only after forNativeAd delivers it, so
        // failure leaves any earlier ad in place.
        val loader = AdLoader.Builder(context, nativeUnitId)
                .forNativeAd { ad -> onNativeAdLoaded(this@GoogleNativeAd, ad) }
                .withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        if (mCallback != null) {
                            // The message is always empty here; only the error code is passed on.
                            mCallback!!.onAdLoadFailed(this@GoogleNativeAd, getCurrentType(), loadAdError.code, "")
                        }
                        GMLog.i(tag, "onAdFailedToLoad")
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        GMLog.i(tag, "onAdLoaded")
                    }

                    override fun onAdImpression() {
                        super.onAdImpression()
                        GMLog.i(tag, "onAdImpression")
                        if (mCallback != null) {
                            // Show is reported on the SDK impression, not when views are
                            // populated.
                            mCallback!!.onAdShow(this@GoogleNativeAd)
                        }
                    }

                    override fun onAdClicked() {
                        super.onAdClicked()
                        GMLog.i(tag, "onAdClicked")
                        if (mCallback != null) {
                            mCallback!!.onAdClick(this@GoogleNativeAd)
                        }
                    }

                    override fun onAdOpened() {
                        super.onAdOpened()
                        GMLog.i(tag, "onAdOpened")
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        GMLog.i(tag, "onAdClosed")
                    }
                })
                .withNativeAdOptions(
                        NativeAdOptions.Builder()
                                .build())
                .build()
        loader.loadAd(AdRequest.Builder().build())
    }

    private fun onNativeAdLoaded(ad: GoogleNativeAd, nativeAd: NativeAd) {
        // A new load replaces the held ad; the old one is destroyed first to free its resources.
        if (ad.nativeAd != null) {
            ad.nativeAd!!.destroy()
        }
        ad.nativeAd = nativeAd
        ad.isAdDataLoaded = true
        if (mCallback != null) {
            mCallback!!.onLoadSuccess(this@GoogleNativeAd)
        }
        // Same lazy rule as the Facebook card: show now unless the host defers and has not yet
        // asked.
        if (!ad.isJustLoad || ad.isStillLoading) {
            if (mCallback != null) {
                // The callback gets the view before it is populated, so the host can attach it
                // first.
                mCallback!!.onLoadAdView(this@GoogleNativeAd, ad.nativeAdView)
            }
            if (ad.nativeAd != null) {
                populateAdView(ad.nativeAd!!, ad.nativeAdView)
            }
            // Cleared so a later inflateAd is not treated as a pending request.
            ad.isStillLoading = false
        }
    }

    private fun populateAdView(nativeAd: NativeAd, adView: NativeAdView) { // Some assets are guaranteed to be in every NativeAd.
        val mediaView = adView.findViewById<MediaView>(R.id.ad_media)
        mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
        // Asset views must be registered on the NativeAdView before setNativeAd so the SDK can
        // track clicks on them.
        adView.mediaView = (mediaView)
        adView.headlineView = (adView.findViewById(R.id.ad_headline))
        adView.bodyView = (adView.findViewById(R.id.ad_body))
        adView.callToActionView = (adView.findViewById(R.id.ad_call_to_action))
        adView.iconView = (adView.findViewById(R.id.ad_app_icon))
        adView.starRatingView = (adView.findViewById(R.id.ad_stars))
        adView.advertiserView = (adView.findViewById(R.id.ad_advertiser))

        // The headline is guaranteed to be in every NativeAd.
        (adView.headlineView as TextView).text = nativeAd.headline

        // These assets aren't guaranteed to be in every NativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.body == null) {
            // Body is GONE when absent while other assets go INVISIBLE, so only the body frees its
            // space.
            if (adView.bodyView != null) {
                adView.bodyView?.visibility = View.GONE
            }
        } else {
            if (adView.bodyView != null) {
                adView.bodyView?.visibility = View.VISIBLE
            }
            (adView.bodyView as TextView).text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            if (adView.callToActionView != null) {
                adView.callToActionView?.visibility = View.INVISIBLE
            }
        } else {
            if (adView.callToActionView != null) {
                adView.callToActionView?.visibility = View.VISIBLE
            }
            (adView.callToActionView as TextView).text = nativeAd.callToAction
        }

        if (nativeAd.icon == null) {
            if (adView.iconView != null) {
                adView.iconView?.visibility = View.INVISIBLE
            }
        } else {
            (adView.iconView as ImageView).setImageDrawable(
                    nativeAd.icon?.drawable)
            if (adView.iconView != null) {
                adView.iconView?.visibility = View.VISIBLE
            }
        }

        if (nativeAd.starRating == null) {
            if (adView.starRatingView != null) {
                adView.starRatingView?.visibility = View.INVISIBLE
            }
        } else {
            (adView.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
            if (adView.starRatingView != null) {
                adView.starRatingView?.visibility = View.VISIBLE
            }
        }

        if (nativeAd.advertiser == null) {
            if (adView.advertiserView != null) {
                adView.advertiserView?.visibility = View.INVISIBLE
            }
        } else {
            (adView.advertiserView as TextView).text = nativeAd.advertiser
            if (adView.advertiserView != null) {
                adView.advertiserView?.visibility = View.VISIBLE
            }
        }


        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd)
    }



    override fun inflateAd() {
        super.inflateAd()
        // With no data yet, remember the request; onNativeAdLoaded then shows the view on arrival.
        if (nativeAd != null) {
            if (mCallback != null) {
                mCallback!!.onLoadAdView(this@GoogleNativeAd, nativeAdView)
            }
            populateAdView(nativeAd!!, nativeAdView)
        } else {
            isStillLoading = true
        }
    }

    override fun onDestroy() {
        if (nativeAd != null) {
            nativeAd!!.destroy()
        }
    }

    init {
        val contentView: Int = R.layout.gmlib_google_native_ad
        nativeAdView = LayoutInflater.from(context).inflate(contentView, null) as NativeAdView
        if (TextUtils.isEmpty(nativeUnitId)) {
            throw NullPointerException("广告单元id为空")
        }
    }
}
