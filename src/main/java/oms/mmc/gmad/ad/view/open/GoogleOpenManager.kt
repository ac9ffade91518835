/*
 * Manages one app-open ad through Google Mobile Ads. It loads the ad, keeps it for up to four
 * hours, and shows it over the activity most recently started or resumed whenever the app process
 * comes to the foreground. Construction registers the manager for activity callbacks and process
 * lifecycle events, and stores the ad unit id in a companion field that every instance shares.
 * Each process ON_START calls requestAd, which shows a cached ad or else starts a load, and a
 * finished load shows the ad at once when auto-show is set. Dismissal drops the used ad and starts
 * the next load, and all results go to mCallback.
 */
package oms.mmc.gmad.ad.view.open

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd

import java.util.Date

import oms.mmc.app.MMCApplication
import oms.mmc.gmad.ad.view.base.BaseAdInfo

/**
 * 开屏广告
 */
class GoogleOpenManager(private val mApplication: MMCApplication, openAdId: String) : BaseAdInfo(), LifecycleObserver, Application.ActivityLifecycleCallbacks {


    private var loadCallback: AppOpenAd.AppOpenAdLoadCallback? = null

    /**
     * Holds the activity last started or resumed, which is the one the ad is shown on.
     */
    private var currentActivity: Activity? = null
    private var appOpenAd: AppOpenAd? = null
    /**
     * Epoch milliseconds when the cached ad loaded, left at 0 until the first load.
     */
    private var loadTime: Long = 0


    /**
     * 自动显示开屏
     */
    private var isAutoShow = false

    /**
     * Each construction adds another callback and observer, and getInstance limits this to one by
     * reusing the stored instance.
     */
    init {
        mApplication.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // Writes the shared companion field, so the latest constructor or updateOpenAdId call
        // decides the id.
        AD_UNIT_ID = openAdId
    }


    companion object {
        private val LOG_TAG = GoogleOpenManager::class.java.simpleName

        @SuppressLint("StaticFieldLeak")
        private var instance: GoogleOpenManager? = null
        /**
         * Companion-level flag that blocks new show attempts while an ad is on screen; it is set
         * when the ad appears and cleared on dismissal.
         */
        private var isShowingAd = false

        private var AD_UNIT_ID = ""

        /**
         * Creates the instance lazily; later calls return it and ignore their arguments, including
         * a different openAdId.
         */
        fun getInstance(myApplication: MMCApplication, openAdId: String): GoogleOpenManager? {
            if (instance == null) {
                instance = GoogleOpenManager(myApplication, openAdId)
            }
            return instance
        }
    }


    /**
     * 广告请求
     */
    private fun getAdRequest(): AdRequest {
        return AdRequest.Builder().build()
    }

    /**
     * 广告是否可用
     */
    private fun isAdAvailable(): Boolean {
        // An ad is usable only when one is cached and it loaded less than four hours ago; for
        // example, an ad loaded at 10:00 stops being usable at 14:00, and fetchAd then reloads.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)
    }

    /**
     * 有可用广告时显示，否则重新加载
     */
    private fun showAdIfAvailable() {
        // While an ad is showing, the else branch still calls fetchAd, which returns early because
        // the cached ad is still usable.
        if (!isShowingAd && isAdAvailable()) {
            val fullScreenContentCallback: FullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // 开屏广告实例不能重复使用，需要重新请求广告
                    appOpenAd = null
                    isShowingAd = false
                    fetchAd() // 每次广告关闭后重新加载广告
                    mCallback?.onAdFinish(this@GoogleOpenManager, true)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    // A failure to show leaves appOpenAd and isShowingAd unchanged.
                    mCallback?.onAdLoadFailed(this@GoogleOpenManager, getCurrentType(), adError.code, adError.message)
                }

                override fun onAdShowedFullScreenContent() {
                    isShowingAd = true
                    mCallback?.onAdShow(this@GoogleOpenManager)
                }
            }
            appOpenAd?.fullScreenContentCallback = fullScreenContentCallback
            appOpenAd?.show(currentActivity!!)
        } else {
            fetchAd() // 广告不可用时重新加载广告
        }
    }

    /**
     * 判断在开屏广告缓存的时间
     */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        // Elapsed milliseconds since the load; with loadTime 0 this is the whole epoch time, far
        // past any hour limit.
        val dateDifference = Date().time - loadTime
        val numMilliSecondsPerHour = 3600000L
        return dateDifference < numMilliSecondsPerHour * numHours
    }


    /**
     * 请求广告
     */
    fun fetchAd() {
        // Returns early while a usable ad is cached, so a fresh ad is not replaced.
        if (isAdAvailable()) {
            return
        }
        loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                mCallback?.onAdLoadFailed(this@GoogleOpenManager, getCurrentType(), loadAdError.code, loadAdError.message)
            }

            override fun onAdLoaded(ad: AppOpenAd) {
                appOpenAd = ad
                loadTime = Date().time
                // With auto-show on, the new ad is shown through requestAd before onLoadSuccess is
                // reported.
                if (isAutoShow) {
                    isAutoShow = false
                    requestAd()
                }
                mCallback?.onLoadSuccess(this@GoogleOpenManager)
                // Each paid event reports its value together with the adapter response info of the
                // ad held at that moment.
                appOpenAd?.onPaidEventListener = OnPaidEventListener {
                    mCallback?.onPaidEvent(this@GoogleOpenManager, appOpenAd?.responseInfo?.loadedAdapterResponseInfo, it)
                }
            }
        }
        // Loads with the application context and whatever AD_UNIT_ID holds at call time.
        AppOpenAd.load(mApplication, AD_UNIT_ID, getAdRequest(), loadCallback as AppOpenAd.AppOpenAdLoadCallback)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityDestroyed(activity: Activity) {
        // Cleared only when the current activity itself is destroyed.
        if (currentActivity === activity) {
            currentActivity = null
        }
    }

    override fun onActivityPaused(activity: Activity) {}

    /**
     * Both the started and resumed callbacks record the activity, so the ad targets whichever one
     * came last.
     */
    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {}

    /**
     * The process-wide ON_START fires when the app returns to the foreground, not once per
     * activity, so each return tries to show an ad.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        requestAd()
    }

    /**
     * 广告请求
     */
    override fun requestAd() {
        showAdIfAvailable()
    }

    /**
     * 设置自动显示
     */
    fun setAutoShow(autoShow: Boolean) {
        isAutoShow = autoShow
    }

    /**
     * 获取当前广告类型
     */
    override fun getCurrentType(): Int {
        // Fixed type code passed to mCallback with load and show failures.
        return 30
    }

    /**
     * 更新OpenAdId
     */
    fun updateOpenAdId(openAdId: String) {
        // Affects only later loads; an ad that is already cached keeps being served.
        AD_UNIT_ID = openAdId
    }
}
