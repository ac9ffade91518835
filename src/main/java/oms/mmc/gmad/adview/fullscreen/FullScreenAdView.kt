/*
 * Runs a waterfall of full-screen ads. start() builds one ad object per entry of requestList (0
 * for Google, 1 for Facebook), makes this view their callback listener and requests the first one.
 * Each load failure moves currentRequestIndex to the next ad, and listeners hear of the failure
 * only when the last ad fails. For splash use, onAdShow schedules timeoutRunnable after
 * displayDuration; it finishes the current activity and, 500 ms later, reports the splash as
 * finished and destroys the view, while a click or close cancels it. show() and canShowNow() poll
 * the built ads and re-request any that are not ready.
 */
package oms.mmc.gmad.adview.fullscreen

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import java.util.Arrays
import oms.mmc.gmad.ActivityRecordManager
import oms.mmc.gmad.ad.view.base.BaseAdInfo
import oms.mmc.gmad.base.BaseAdView
import oms.mmc.gmad.utils.GMLog

/**
 * 全屏广告
 *
 * 1、如果是开屏广告，需要调用setIsSplashAd()，否则是普通的插屏广告
 * 2、reRequest主动调用这个方法，重新请求广告
 *
 */
class FullScreenAdView(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : BaseAdView(context, attributeSet, defStyleAttr), BaseAdInfo.AdCallbackListener {

    constructor(context: Context, attributeSet: AttributeSet) : this(context, attributeSet, 0)

    constructor(context: Context) : this(context, null, 0)

    /**
     * 是否已经开启广告请求了（防止重复的请求）
     */
    private var started: Boolean = false

    /**
     * Set only once the display timeout has fired, so that onClickClose does not report
     * onSplashAdFinished a second time after dismissAfterDelay has already done so.
     */
    private var timeoutReached: Boolean = false

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the view, so the
     * timeout and dismiss runnables run on that thread.
     */
    private val handler: Handler = Handler()

    private var displayDuration = 4 * 1000L

    private val timeoutRunnable: Runnable

    init {
        requestPhoneAndStoragePermissions()
        // 自动加载时直接开始请求广告
        if (isAutoLoad) {
            start()
        }

        timeoutRunnable = Runnable {
            onDisplayTimeout(this@FullScreenAdView)
        }
    }

    /**
     * The activity is finished before the flag is set, so a close callback caused by finishing
     * still sees the flag as false.
     */
    private fun onDisplayTimeout(adView: FullScreenAdView) {
        adView.finishHostActivity()
        adView.timeoutReached = true
    }


    /**
     * 构建请求广告的 AdView 列表
     */
    private fun buildRequestList() {
        // A new list is built on each call, so reRequest gets fresh ad objects in requestList
        // order. For example, [0, 1] with both ids set gives [Google, Facebook], and with no
        // Facebook id gives [Google].
        mRequestAdList = ArrayList()
        for (adType in requestList) {
            when (adType) {
                1 -> {
                    if (mFacebookCodeId != null) {
                        mRequestAdList?.add(FacebookFullScreenAd(context, mFacebookCodeId!!, isAutoLoad))
                    }
                }
                0 -> {
                    if (mGoogleCodeId != null) {
                        mRequestAdList?.add(
                            GoogleFullScreenAd(
                                context,
                                mGoogleCodeId!!,
                                isAutoLoad
                            )
                        )
                    }
                }
                else -> {
                }
            }
        }

        GMLog.i(TAG, "requestList==" + Arrays.toString(mRequestAdList?.toTypedArray()))

        // 设置监听
        mRequestAdList?.forEach {
            // Every ad reports to this view, which drives the waterfall and forwards events to
            // mAdViewListener.
            it.setAdCallbackListener(this)
        }
    }

    /**
     * 关闭宿主Activity
     */
    private fun finishHostActivity() {
        // Finishes whichever activity ActivityRecordManager reports as current, which is not
        // necessarily the one that holds this view.
        val activity = ActivityRecordManager.instance.currentActivity
        activity?.finish()
        // 延迟回调开屏结束并销毁
        handler.postDelayed({
            dismissAfterDelay(this@FullScreenAdView)
        }, 500)
    }

    private fun dismissAfterDelay(adView: FullScreenAdView) {
        adView.mAdViewListener?.onSplashAdFinished()
        adView.destroy()
    }

    // ==================================外界调用setter 与 getter方法参数======================================================

    /**
     * 设置为开屏广告，并开启自动加载
     * displayDuration 为广告展示后到关闭宿主Activity的时长（毫秒）
     */
    fun setIsSplashAd(displayDuration: Long = 4 * 1000) {
        isSplashAdView = true
        isAutoLoad = true
        this.displayDuration = displayDuration
    }

    /**
     * 广告是否已经准备就绪，未就绪的广告会重新请求
     */
    fun canShowNow(): Boolean {
        // Returns true if any ad is ready. As a side effect, every ad that is not ready is
        // requested again, and entries that are not BaseFullScreenAd are ignored.
        var isLoaded = false
        mRequestAdList?.forEach {
            val adInfo = it as? BaseFullScreenAd
            adInfo?.let {
                if (adInfo.canShowNow()) {
                    isLoaded = true
                } else {
                    adInfo.requestAd()
                }
            }
        }
        return isLoaded
    }

    // ==================================外界调用setter 与 getter方法参数======================================================


    // --------------------------------外界调用的公共方法---------------------------------------------

    override fun destroy() {
        // Cancels a pending display timeout and clears the listener, so later ad callbacks reach
        // no caller.
        handler.removeCallbacks(timeoutRunnable)
        mRequestAdList?.forEach {
            it.onDestroy()
        }
        mAdViewListener = null
    }

    override fun onAdClick(adInfo: BaseAdInfo) {
        GMLog.i(TAG, "onAdClick ,adInfo = $adInfo")
        if (isSplashAdView) { // 对开屏广告特殊处理
            // Stops the timer so that the activity is not finished while the user follows the
            // clicked ad.
            handler.removeCallbacks(timeoutRunnable)
        }
        mAdViewListener?.onAdClicked(adInfo)
    }

    override fun onAdFinish(adInfo: BaseAdInfo, isSucceed: Boolean) {
    }

    override fun onAdLoadFailed(adInfo: BaseAdInfo, type: Int, errorCode: Int, errorMsg: String) {

        // These two code and message pairs count as still loading rather than as failures, so the
        // waterfall does not advance.
        if (errorCode == -2 && errorMsg == "ad is not init yet"
            || errorCode == -1 && errorMsg == "ad is still loading, please wait"
        ) {// 广告还在加载中
            mAdViewListener?.onFullScreenAdViewStillLoading()
        } else {
            GMLog.i(TAG, "onAdLoadFailed ,errorCode:$errorCode errMsg:$errorMsg adInfo = $adInfo")
            if (mRequestAdList == null || mRequestAdList?.size == 0) {
                return
            }
            // 广告加载失败，轮播请求下一个广告
            if (currentRequestIndex == mRequestAdList?.size?.minus(1)) {
                mAdViewListener?.onAdFailed(currentRequestIndex + 1)
                mAdViewListener?.onAdFailed(adInfo, errorCode, errorMsg)

                // 对开屏广告特殊处理
                if (isSplashAdView) {
                    mAdViewListener?.onSplashAdFinished()
                }
            } else {
                currentRequestIndex++
                val baseAdInfo = mRequestAdList?.get(currentRequestIndex)
                baseAdInfo?.let {
                    startAdRequest(baseAdInfo)
                }
            }
        }


    }

    override fun onAdShow(adInfo: BaseAdInfo) {
        GMLog.i(TAG, "onAdShow ,adInfo = $adInfo")
        mAdViewListener?.onAdShow(adInfo)

        if (isSplashAdView) {
            // The countdown starts when the ad is shown, not when it is loaded.
            handler.postDelayed(timeoutRunnable, displayDuration)
        }
    }

    override fun onClickClose(adInfo: BaseAdInfo) {
        GMLog.w(TAG, "onClickClose ,adInfo = $adInfo")
        visibility = GONE

        mAdViewListener?.onCloseAd()

        // 对开屏广告特殊处理
        if (isSplashAdView) {
            // If the timeout already fired, the dismiss path has reported the finish and the
            // runnable is spent.
            if (!timeoutReached) {
                mAdViewListener?.onSplashAdFinished()
                handler.removeCallbacks(timeoutRunnable)
            }
        }
    }

    /**
     * Any previous child is removed first, so the view holds at most one ad view.
     */
    override fun onLoadAdView(adInfo: BaseAdInfo, adView: View) {
        GMLog.i(TAG, "onLoadAdView ,adInfo = $adInfo")
        // 释放资源
        removeAllViews()
        // 加载
        addView(adView)
    }

    override fun onLoadSuccess(adInfo: BaseAdInfo) {
    }

    /**
     * 重新请求广告
     */
    fun reRequest() {
        // Clearing the guard lets start() rebuild the list and request again.
        started = false
        start()
    }

    // --------------------------------外界调用的公共方法---------------------------------------------

    // --------------------------------外界调用的内部公共方法---------------------------------------------

    /**
     * 设置是否自动加载并显示广告
     */
    fun setIsAutoShow(isAutoShow: Boolean) {
        isAutoLoad = isAutoShow
    }

    /**
     * 设置为开屏广告，并开启自动加载
     */
    fun setIsSplashAd() {
        isSplashAdView = true
        isAutoLoad = true
    }

    /**
     * 显示已就绪的广告；没有就绪的广告时，未就绪的广告会重新请求，
     * 并回调onFullScreenAdViewStillLoading()
     */
    fun show() {
        // When several ads are ready, the last one in list order wins, because each ready ad
        // overwrites adInfo. Every ad that is not ready is re-requested.
        var isLoaded = false
        var adInfo: BaseFullScreenAd? = null
        mRequestAdList?.forEach {
            val info = it as? BaseFullScreenAd
            info?.let {
                if (info.canShowNow()) {
                    isLoaded = true
                    adInfo = info
                } else {
                    info.requestAd()
                }
            }
        }
        if (isLoaded && adInfo != null) {
            adInfo?.showFullScreenAd()
        } else {
            mAdViewListener?.onFullScreenAdViewStillLoading()
        }
    }

    /**
     * 开启广告请求
     */
    override fun start() {
        // Guards against repeated requests until reRequest clears the flag.
        if (started) {
            return
        }
        started = true
        buildRequestList()
        if (mRequestAdList?.isNotEmpty() == true) {
            startAdRequest(mRequestAdList!![0])
        }
        // Fires even when the list is empty and no request was made.
        mAdViewListener?.onStartRequest()
    }

    // --------------------------------外界调用的内部公共方法---------------------------------------------

}
