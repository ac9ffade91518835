/*
 * Wraps an AppLovin MAX medium-rectangle ad view in the BaseAdInfo contract. requestAd builds a
 * MaxAdView, attaches a listener that turns MAX events into AdCallbackListener calls, and starts
 * the load. inflateAd hands the view to mCallback.onLoadAdView if it exists; otherwise it sets
 * mIsStillLoadingAd, so onAdLoaded delivers the view when the load finishes. onDestroy releases
 * the native view only after it has been handed out.
 */
package oms.mmc.gmad.ad.view.banner

import android.content.Context
import android.text.TextUtils
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import oms.mmc.gmad.ad.view.base.BaseAdInfo

class MaxMRECAd(private val context: Context, private val adUnitId: String) : BaseAdInfo() {
    init {
        // TextUtils.isEmpty is true for both null and "". A blank unit id therefore fails at
        // construction, before any MAX view is created.
        if (TextUtils.isEmpty(adUnitId)) {
            throw NullPointerException("广告单元id为空")
        }
    }

    private var adView: MaxAdView? = null

    public override fun inflateAd() {
        super.inflateAd()
        val adView = adView
        if (adView != null) {
            mCallback?.onLoadAdView(this, adView)
            mIsUsed = true
        } else {
            // This flag makes onAdLoaded deliver the view later, even when isJustLoad is set.
            mIsStillLoadingAd = true
        }
    }

    override fun getCurrentType(): Int {
        return BANNER_AD_TYPE_MAX
    }

    override fun isUnavailable(): Boolean {
        // Stays true until requestAd creates the view, and becomes true again after destroyAdView.
        return adView == null
    }

    private fun destroyAdView() {
        adView?.destroy()
        adView = null
        mIsCurrentAdLoaded = false
    }

    public override fun onDestroy() {
        // The view is destroyed only once it has been delivered through onLoadAdView and mIsUsed
        // is set.
        if (mIsUsed) {
            destroyAdView()
        }
        super.onDestroy()
    }

    override fun requestAd() {
        // Once isStartLoad is true, a repeat call returns early and does not replace the existing
        // view.
        if (isStartLoad) {
            return
        }
        // 1. 初始化AdView
        adView = MaxAdView(adUnitId, MaxAdFormat.MREC, context)
        // 2. 设置事件监听器
        adView?.setListener(object : MaxAdViewAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                mIsCurrentAdLoaded = true
                mCallback?.onLoadSuccess(this@MaxMRECAd)
                // If isJustLoad is false, the view is delivered at once. If isJustLoad is true and
                // inflateAd ran earlier, the view is also delivered. If isJustLoad is true and
                // inflateAd has not run, only onLoadSuccess fires, and the view waits for a later
                // inflateAd.
                if (!isJustLoad || mIsStillLoadingAd) {
                    mCallback?.onLoadAdView(this@MaxMRECAd, adView!!)
                    mIsUsed = true
                    mIsStillLoadingAd = false
                }
            }


            override fun onAdLoadFailed(adUnitId: String, adError: MaxError) {
                mCallback?.onAdLoadFailed(
                    this@MaxMRECAd,
                    getCurrentType(),
                    adError.code,
                    adError.message ?: ""
                )
            }

            override fun onAdClicked(ad: MaxAd) {
                mCallback?.onAdClick(this@MaxMRECAd)
            }

            override fun onAdExpanded(ad: MaxAd) {
                TODO("Not yet implemented")
            }

            override fun onAdCollapsed(ad: MaxAd) {
                TODO("Not yet implemented")
            }

            override fun onAdDisplayed(ad: MaxAd) {
                mCallback?.onAdShow(this@MaxMRECAd)
            }

            override fun onAdHidden(ad: MaxAd) {
                // MAX's hidden event is reported to the caller as a close.
                mCallback?.onClickClose(this@MaxMRECAd)
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                TODO("Not yet implemented")
            }
        })
        adView?.loadAd()
    }

    override fun simpleName(): String {
        return "MaxBannerAd"
    }

}
