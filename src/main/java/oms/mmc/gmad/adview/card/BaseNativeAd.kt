package oms.mmc.gmad.adview.card

import oms.mmc.gmad.base.BaseAdInfo

/**
 * Base for lazily shown native cards: a load can finish before the host asks to show it, so state
 * flags decide whether the view is shown at load time or later in inflateAd.
 */
abstract class BaseNativeAd : BaseAdInfo() {
    /**
     * 获取加载状态
     */
    protected var isLoading: Boolean = false
        private set
    /**
     * When true, a finished load only stores the ad; the view is shown later by inflateAd unless
     * isStillLoading was set first.
     */
    protected var isJustLoad: Boolean = false
        private set
    protected var isStillLoading: Boolean = false
    /**
     * 获取广告数据加载成功，是否成功
     */
    var isAdDataLoaded = false
        protected set

    fun setIsJustLoad(justLoad: Boolean) {
        isJustLoad = justLoad
    }

    /**
     * Marks that a show was requested before data arrived, so the load callback should show the
     * view itself.
     */
    fun setStillLoadingStatus() {
        isStillLoading = true
    }

    open fun inflateAd() {}

    override fun onDestroy() {}
}
