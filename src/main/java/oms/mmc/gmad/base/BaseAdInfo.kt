package oms.mmc.gmad.base

import android.view.View

/**
 * @Description: 广告基类
 */
abstract class BaseAdInfo {

    /**
     * Only one listener is held. setMCallback and setAdCallbackListener both replace it.
     */
    private var mCallback: AdCallbackListener? = null

    /**
     * 事件类型
     */
    companion object {

        //消息流
        const val EVENT_TYPE_FEED = 1

        //开屏
        const val EVENT_TYPE_SPLASH = 0

        //BANNER
        const val EVENT_TYPE_BANNER = 2

        //原生广告的子类型
        const val NATIVE_AD_TYPE_GOOGLE = 10
        /**
         * Native subtypes are 10..12 and banner subtypes are 20..22, so these two ranges never
         * collide.
         */
        const val NATIVE_AD_TYPE_FACEBOOK = 11
        const val NATIVE_AD_TYPE_PANGLE = 12

        //banner广告的子类型
        const val BANNER_AD_TYPE_GOOGLE = 20
        const val BANNER_AD_TYPE_FACEBOOK = 21
        const val BANNER_AD_TYPE_PANGLE = 22

        //插屏广告的子类型
        const val FULL_SCREEN_AD_TYPE_GOOGLE = 0
        const val FULL_SCREEN_AD_TYPE_FACEBOOK = 1
        const val FULL_SCREEN_AD_TYPE_PANGLE = 2
    }

    /**
     * 获取当前广告归属类型
     */
    abstract fun getCurrentType(): Int

    /**
     * 开始请求广告流程
     */
    abstract fun requestAd()

    fun getMCallback(): AdCallbackListener? {
        return mCallback
    }

    fun setMCallback(mCallback: AdCallbackListener?) {
        this.mCallback = mCallback
    }

    /**
     * Same effect as setMCallback. Passing null removes the listener.
     */
    fun setAdCallbackListener(callbackListener: AdCallbackListener?) {
        mCallback = callbackListener
    }

    abstract fun onDestroy()

    interface AdCallbackListener {
        /**
         * 广告加载失败
         *
         * @param adInfo        当前广告Info
         * @param primaryCode   首要错误码
         * @param secondaryCode 次要错误码
         * @param errMsg        错误描述
         */
        fun onAdLoadFailed(
            adInfo: BaseAdInfo,
            primaryCode: Int,
            secondaryCode: Int,
            errMsg: String,
        )

        /**
         * 广告成功加载
         *
         * @param adInfo 当前广告Info
         */
        fun onLoadSuccess(adInfo: BaseAdInfo)

        /**
         * 广告成功加载
         *
         * @param adInfo 当前广告Info
         * @param view   当前广告View
         */
        fun onLoadAdView(adInfo: BaseAdInfo, view: View?)

        /**
         * 广告展示
         *
         * @param adInfo 当前广告Info
         */
        fun onAdShow(adInfo: BaseAdInfo)

        /**
         * 广告结束
         *
         * @param adInfo 当前广告Info
         * @param isOk   广告关闭状态
         */
        fun onAdFinish(adInfo: BaseAdInfo, isOk: Boolean)

        /**
         * 广告点击
         *
         * @param adInfo 当前广告Info
         */
        fun onAdClick(adInfo: BaseAdInfo)

        /**
         * 用户主动点击关闭按钮
         *
         * @param adInfo 当前广告Info
         */
        fun onClickClose(adInfo: BaseAdInfo)
    }
}
