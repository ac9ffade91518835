/*
 * Holds the shared load state and the callback contract for ad wrappers, plus numeric type codes
 * for each platform and ad kind. A subclass implements requestAd and getCurrentType and reads and
 * writes the protected flags. A manager sets the listener, may set the just-load or still-loading
 * flags, and later calls inflateAd to get the view. The flags are plain fields with no
 * synchronisation, so they rely on calls and ad events arriving on the same thread.
 */
package oms.mmc.gmad.ad.view.base

import android.view.View
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdapterResponseInfo
import oms.mmc.gmad.utils.GMLog

abstract class BaseAdInfo() {
    /**
     * Set once the ad view has been passed to the callback; subclasses use it to decide whether to
     * release the view on destroy.
     */
    protected var mIsUsed = false

    /**
     * Becomes true when the platform reports a successful load; it is exposed through
     * isAdDataLoaded.
     */
    protected var mIsCurrentAdLoaded = false

    /**
     * Set when the view was requested before it finished loading, so the load handler must deliver
     * it right away.
     */
    protected var mIsStillLoadingAd = false

    /**
     * When true, a completed load only reports onLoadSuccess and keeps the view until inflateAd or
     * the still-loading flag asks for it.
     */
    protected var isJustLoad = false

    /**
     * Subclasses check this flag and return early so the ad is not requested twice.
     */
    protected var isStartLoad = false

    /**
     * 回调
     */
    var mCallback: AdCallbackListener? = null

    /**
     * 只会取缓存的数据
     */
    fun setIsJustLoad(justLoad: Boolean) {
        isJustLoad = justLoad
    }

    /**
     * 标记当前广告正在加载中。
     * 当一个广告加载的时候，通过plat管理器给用户使用新的广告，但是发现新的广告没有加载完成,又是直接使用的情况下
     * 必须标记当前的广告需要直接返回广告给用户调用
     */
    fun setStillLoadingStatus() {
        mIsStillLoadingAd = true
    }

    /**
     * 设置广告的回调监听
     *
     * @param callback 回调
     */
    fun setAdCallbackListener(callback: AdCallbackListener?) {
        mCallback = callback
    }

    /**
     * 开始加载广告
     *
     */
    abstract fun requestAd()

    /**
     * 广告的类型
     *
     * @return 类型
     */
    abstract fun getCurrentType(): Int

    /**
     * 当前是否不可用。
     *
     * @return 不可用状态
     */
    open fun isUnavailable(): Boolean {
        // By default an ad counts as available; subclasses that hold a view override this.
        return false
    }

    open fun onDestroy() {

    }

    /**
     * 该广告的显示
     * * 实际广告对象需要重写
     */
    open fun showAd() {

    }

    /**
     * The default does nothing. Subclasses call super and then deliver their view or mark it as
     * still loading.
     */
    open fun inflateAd() {
    }

    open fun logD(content: String) {
        GMLog.d(TAG, content)
    }

    fun isAdDataLoaded(): Boolean {
        return mIsCurrentAdLoaded
    }

    open fun simpleName(): String {
        return "BaseAdInfo"
    }


    /**
     * 广告监听事件
     */
    interface AdCallbackListener {

        /**
         * 广告获取成功
         *
         * @param adInfo 广告信息
         */
        fun onLoadSuccess(adInfo: BaseAdInfo)

        /**
         * 广告View
         *
         */
        fun onLoadAdView(adInfo: BaseAdInfo, adView: View) {}

        /**
         * 加载失败
         *
         * @param adInfo   当前的广告信息
         * @param platType 平台的类型
         * @param errorCode 加载失败的异常错误码
         * @param errorMessage 加载失败的异常信息
         */
        fun onAdLoadFailed(adInfo: BaseAdInfo, platType: Int, errorCode: Int, errorMessage: String)

        /**
         * 广告显示
         */
        fun onAdShow(adInfo: BaseAdInfo) {

        }

        /**
         * 点击广告
         */
        fun onAdClick(adInfo: BaseAdInfo)

        /**
         * Has an empty default body, so listeners override it only if they need close events.
         */
        fun onClickClose(adInfo: BaseAdInfo) {}

        /**
         * 插屏类广告播放完结
         */
        fun onAdFinish(adinfo: BaseAdInfo, isComplete: Boolean) {}

        /**
         * Carries revenue data; the adapter info may be null, but adValue may not. The default
         * ignores it.
         */
        fun onPaidEvent(
                baseAdInfo: BaseAdInfo,
                adapterResponseInfo: AdapterResponseInfo?,
                adValue: AdValue
        ) {
        }
    }

    /**
     * Platform and kind codes use separate ranges: full-screen 0–3, native 10–13, banner 20–23,
     * open 30–31. The event-type values 0–2 overlap the full-screen codes, so a value is
     * meaningful only together with its category.
     */
    companion object {
        /**
         * Tag used for every logD message from every ad wrapper.
         */
        private const val TAG = "GM_AD_SDK"

        /* ====================================== 广告平台类型 ==================================== */

        /**
         * google
         */
        const val BANNER_AD_TYPE_GOOGLE = 20

        /**
         * facebook
         */
        const val BANNER_AD_TYPE_FACEBOOK = 21

        /**
         * pangle
         */
        const val BANNER_AD_TYPE_PANGLE = 22

        /**
         * max
         */
        const val BANNER_AD_TYPE_MAX = 23

        /**
         * 广告事件类型 -- 闪屏统计
         */
        const val EVENT_TYPE_SPLASH = 0

        /**
         * 广告事件类型--- 信息流广告事件
         */
        const val EVENT_TYPE_FEED = 1

        /**
         * 广告事件类型 --- banner广告
         */
        const val EVENT_TYPE_BANNER = 2

        /**
         * GOOGLE全屏视频广告
         */
        const val FULL_SCREEN_AD_TYPE_GOOGLE = 0

        /**
         * FACEBOOK全屏视频广告
         */
        const val FULL_SCREEN_AD_TYPE_FACEBOOK = 1

        /**
         * PANGLE全屏视频广告
         */
        const val FULL_SCREEN_AD_TYPE_PANGLE = 2

        /**
         * MAX全屏视频广告
         */
        const val FULL_SCREEN_AD_TYPE_MAX = 3

        /**
         * GOOGLE原生广告
         */
        const val NATIVE_AD_TYPE_GOOGLE = 10

        /**
         * FACEBOOK原生广告
         */
        const val NATIVE_AD_TYPE_FACEBOOK = 11

        /**
         * PANGLE原生广告
         */
        const val NATIVE_AD_TYPE_PANGLE = 12

        /**
         * MAX原生广告
         */
        const val NATIVE_AD_TYPE_MAX = 13

        /**
         * GOOGLE开屏广告
         */
        const val OPEN_AD_TYPE_GOOGLE = 30

        /**
         * MAX开屏广告
         */
        const val OPEN_AD_TYPE_MAX = 31
    }
}
