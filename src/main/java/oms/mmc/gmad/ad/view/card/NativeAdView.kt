/*
 * Builds one request object per configured platform, in requestList order, skips platforms whose
 * unit id is null, and makes this view the callback of each. Only the first request is started
 * here; a failure is logged and passed to requestNextAd. A loaded ad view replaces whatever this
 * container held, and the other events are passed on to mAdViewListener.
 */
package oms.mmc.gmad.ad.view.card

import android.content.Context
import android.util.AttributeSet
import android.view.View
import oms.mmc.gmad.ad.view.base.BaseAdInfo
import oms.mmc.gmad.base.BaseAdView
import oms.mmc.gmad.utils.GMLog

/**
 * 信息流原生广告：按feed配置的平台顺序请求，失败时轮播下一个，加载成功后把广告View放入自身
 */
class NativeAdView(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : BaseAdView(context, attributeSet, defStyleAttr), BaseAdInfo.AdCallbackListener {

    constructor(context: Context, attributeSet: AttributeSet) : this(context, attributeSet, 0)

    constructor(context: Context) : this(context, null, 0)

    /**
     * Makes start run only once, so the auto-load in init and a later manual start don't request
     * twice.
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
            when (adType) {
                BaseAdInfo.NATIVE_AD_TYPE_GOOGLE -> mGoogleCodeId?.let { adList.add(GoogleNativeAd(context, it)) }
                BaseAdInfo.NATIVE_AD_TYPE_FACEBOOK -> mFacebookCodeId?.let { adList.add(FacebookNativeAd(context, it)) }
            }
        }
        adList.forEach { it.setAdCallbackListener(this) }
        mRequestAdList = adList
        if (adList.isNotEmpty()) {
            startAdRequest(adList[0])
        }
        // Reported even when no platform produced a request, so the listener can't take this as
        // proof that a request went out.
        mAdViewListener?.onStartRequest()
    }

    override fun destroy() {
        mRequestAdList?.forEach { it.onDestroy() }
        // Dropping the listener stops later events from reaching the caller, because every
        // callback goes through mAdViewListener?.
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

    override fun onClickClose(adInfo: BaseAdInfo) {
        visibility = GONE
        mAdViewListener?.onCloseAd()
    }
}
