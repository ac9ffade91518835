/*
 * Ad callback that acts only on load failures: it logs the error message and, on a first attempt,
 * tells the home activity to switch to Admob ads via setAdmobAd(true). All other callbacks have
 * empty bodies, so success, paid, view, show, click, finish and close events do nothing here.
 */
package com.velviria.almanac.main

import android.view.View
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdapterResponseInfo
import oms.mmc.gmad.ad.view.base.BaseAdInfo
import oms.mmc.gmad.utils.GMLog

/**
 * 开屏广告回调，加载失败时切换为Admob广告
 *
 * @param isRetry 是否为重试加载
 * @param activity 首页
 */
class AdmobFallbackListener(private val isRetry: Boolean, private val activity: HomeActivity) :
    BaseAdInfo.AdCallbackListener {

    override fun onLoadSuccess(adInfo: BaseAdInfo) {

    }

    override fun onPaidEvent(adInfo: BaseAdInfo, loadedAdapterResponseInfo: AdapterResponseInfo?, adValue: AdValue) {

    }

    override fun onLoadAdView(adInfo: BaseAdInfo, adView: View) {

    }

    override fun onAdLoadFailed(adInfo: BaseAdInfo, errCode: Int, subErrCode: Int, errMsg: String) {
        GMLog.i("GM_AD_SDK", "initOpenAd：errMsg" + errMsg)
        // On a retry load the failure is only logged, so no second fallback is started.
        if (isRetry) {
            return
        }
        activity.setAdmobAd(true)
    }

    override fun onAdShow(adInfo: BaseAdInfo) {

    }

    override fun onAdClick(adInfo: BaseAdInfo) {

    }

    override fun onAdFinish(adInfo: BaseAdInfo, finished: Boolean) {

    }

    override fun onClickClose(adInfo: BaseAdInfo) {

    }


}
