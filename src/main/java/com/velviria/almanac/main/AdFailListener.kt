/*
 * Failure listener that asks the home activity to load the open ad once more, passing isRetry =
 * true; a listener built with isRetry true only runs the parent handler, so a failed retry is not
 * retried again.
 */
package com.velviria.almanac.main

import oms.mmc.gmad.ad.view.base.BaseAdInfo
import oms.mmc.gmad.base.BaseAdView
import oms.mmc.gmad.utils.GMLog

/**
 * 广告失败回调
 *
 * @param isRetry 是否为重试加载
 * @param activity 首页
 */
class AdFailListener(private val isRetry: Boolean, private val activity: HomeActivity) : BaseAdView.AdViewListener() {

    override fun onAdFailed(adInfo: BaseAdInfo, errCode: Int, errMsg: String) {
        super.onAdFailed(adInfo, errCode, errMsg)
        if (isRetry) {
            return
        }
        GMLog.i("GM_AD_SDK", "initOpenAd")
        activity.initOpenAd(isRetry = true)
    }
}
