package oms.mmc.gmad.adview.fullscreen

import oms.mmc.gmad.ad.view.base.BaseAdInfo

/**
 * 全屏广告：加载后由FullScreenAdView决定何时展示
 */
abstract class BaseFullScreenAd : BaseAdInfo() {

    /**
     * 展示已加载的广告
     */
    abstract fun showFullScreenAd()

    /**
     * 广告是否已加载、可以展示
     */
    abstract fun canShowNow(): Boolean

    /**
     * 丢弃已加载的广告并重新请求
     */
    abstract fun reRequestAd()
}
