/*
 * Runs a start-once request flow that builds requests only for Google banner entries in
 * requestList that have a non-null unit id. The first request starts at once, and failures are
 * passed to requestNextAd. GoogleBannerAd creates a fresh AdView for each request, sized as a
 * medium rectangle, and turns the SDK's AdListener events into BaseAdInfo callbacks, which this
 * view forwards to mAdViewListener. The loaded AdView is placed in this container.
 */
package oms.mmc.gmad.adview.banner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import oms.mmc.gmad.ad.view.base.BaseAdInfo
import oms.mmc.gmad.base.BaseAdView
import oms.mmc.gmad.utils.GMLog

/**
 * Banner广告：按banner配置请求，失败时轮播下一个，加载成功后把广告View放入自身
 */
class BannerAdView(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : BaseAdView(context, attributeSet, defStyleAttr), BaseAdInfo.AdCallbackListener {

    constructor(context: Context, attributeSet: AttributeSet) : this(context, attributeSet, 0)

    constructor(context: Context) : this(context, null, 0)

    /**
     * Guards start against running twice, so an auto-load from init plus an explicit call still
     * makes one request.
     */
    private var started = false

    init {
        if (isAutoLoad) {
            start()
        }
    }

    override fun start() {
        if (started) {
            return
        }
        started = true
        val adList = ArrayList<BaseAdInfo>()
        for (adType in requestList) {
            // Entries of any other type are ignored, so a requestList without the Google banner
            // type leaves this view empty.
            if (adType == BaseAdInfo.BANNER_AD_TYPE_GOOGLE) {
                mGoogleCodeId?.let { adList.add(GoogleBannerAd(context, it)) }
            }
        }
        adList.forEach { it.setAdCallbackListener(this) }
        mRequestAdList = adList
        if (adList.isNotEmpty()) {
            startAdRequest(adList[0])
        }
        // Fires even when the list is empty and nothing was requested.
        mAdViewListener?.onStartRequest()
    }

    override fun destroy() {
        mRequestAdList?.forEach { it.onDestroy() }
        mAdViewListener = null
    }

    override fun onLoadSuccess(adInfo: BaseAdInfo) {
        mAdViewListener?.onLoadSuccess()
    }

    override fun onLoadAdView(adInfo: BaseAdInfo, adView: View) {
        removeAllViews()
        addView(adView)
        mAdViewListener?.onLoadAdView()
    }

    override fun onAdLoadFailed(adInfo: BaseAdInfo, platType: Int, errorCode: Int, errorMessage: String) {
        GMLog.i(TAG, "onAdLoadFailed ,errorCode:$errorCode errMsg:$errorMessage adInfo = $adInfo")
        requestNextAd(adInfo, errorCode, errorMessage)
    }

    override fun onAdShow(adInfo: BaseAdInfo) {
        mAdViewListener?.onAdShow(adInfo)
    }

    override fun onAdClick(adInfo: BaseAdInfo) {
        mAdViewListener?.onAdClicked(adInfo)
    }

    /**
     * Google的banner广告
     */
    private class GoogleBannerAd(private val context: Context, private val adUnitId: String) : BaseAdInfo() {
        private var adView: AdView? = null

        override fun getCurrentType(): Int = BANNER_AD_TYPE_GOOGLE

        override fun requestAd() {
            val view = AdView(context)
            adView = view
            view.setAdUnitId(adUnitId)
            // MEDIUM_RECTANGLE is the SDK's fixed 300x250dp size, so the container must leave that
            // much room.
            view.setAdSize(AdSize.MEDIUM_RECTANGLE)
            view.setAdListener(object : AdListener() {
                override fun onAdLoaded() {
                    // Set before the callbacks, so a callback that checks the flag already sees
                    // the ad as loaded.
                    mIsCurrentAdLoaded = true
                    mCallback?.onLoadSuccess(this@GoogleBannerAd)
                    mCallback?.onLoadAdView(this@GoogleBannerAd, view)
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // The error's code and message go to the owning view, which logs them and
                    // moves on to the next request.
                    mCallback?.onAdLoadFailed(this@GoogleBannerAd, getCurrentType(), loadAdError.code, loadAdError.message)
                }

                override fun onAdImpression() {
                    mCallback?.onAdShow(this@GoogleBannerAd)
                }

                override fun onAdClicked() {
                    mCallback?.onAdClick(this@GoogleBannerAd)
                }
            })
            view.loadAd(AdRequest.Builder().build())
        }

        override fun onDestroy() {
            adView?.destroy()
            // Cleared so that a destroyed ad is no longer reported as loaded.
            adView = null
            mIsCurrentAdLoaded = false
        }
    }
}
