/*
 * Loads Google rewarded-style ads ahead of time and shows them on request, while subclasses supply
 * the concrete load, callback and show calls for ad class T. Construction starts the first load at
 * once. Each load takes the next unit id, and its result arrives at handleAdLoaded or
 * handleLoadAdError. showRewardAd opens a loading dialog and then shows the cached ad, waits for
 * the running load, or starts a new one. The flags loading, loadFailed, showWhenReady,
 * dialogShowing and retryCount link these paths, and dismissing a shown ad resets them and loads
 * the next ad.
 */
package oms.mmc.gmad.video

import android.app.Activity
import android.content.Context
import android.widget.Toast

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem

import oms.mmc.gmad.event.FireBaseEventUpload
import oms.mmc.util.BrowserUtil

abstract class BaseGoogleVideoLifeCallback<T>(
    private var activity: Activity,
    private val adUnitIds: Array<out String>,
) {
    /**
     * 配置错误回调
     */
    var configFailCallback: ((errorMsg: String) -> Unit)? = null

    /**
     * 激励视频领奖后回调
     */
    var getRewardCallback: ((rewardItem: RewardItem) -> Unit)? = null

    /**
     * 广告加载失败回调
     */
    var loadFailCallback: ((errorMsg: String) -> Unit)? = null

    var isAutoLoad = true
    private var debug = false
    private var loading = false
    private var adUnitIndex = 0
    private var adLoaded = false
    private var rewardedAd: T? = null
    private var retryCount = 0
    private var dialogShowing = false
    /**
     * Set when a show is asked for before an ad is ready, so that handleAdLoaded shows the ad as
     * soon as it arrives.
     */
    private var showWhenReady = false
    private var loadingDialog: LoadingDialog? = null
    /**
     * Marks the current load cycle as abandoned, which happens when retries run out, a code 0 or 3
     * error arrives, or the user dismisses the loading dialog. A load result that comes later only
     * resets state.
     */
    private var loadFailed = false
    private var adType = "RewardedAd"

    /**
     * Runs during base construction, so the subclass's loadRewardedAd is called before the
     * subclass's own init blocks have run.
     */
    init {
        initialize()
    }

    fun setDebug(debug: Boolean) {
        this.debug = debug
    }

    private fun loadAd() {
        // Only one load runs at a time. A call made while one is running is dropped, and the
        // running load's result serves both.
        if (loading) {
            return
        }
        loading = true
        val currentAdUnitId = nextAdUnitId()
        logMessage("Start to load ad unit id($currentAdUnitId).")
        loadRewardedAd(
            activity,
            currentAdUnitId,
            AdRequest.Builder().build(),
            { handleAdLoaded(it) },
            { handleLoadAdError(it) })
    }

    protected abstract fun loadRewardedAd(
        context: Context,
        adUnitId: String,
        adRequest: AdRequest,
        onAdLoaded: (T) -> Unit,
        onAdFailedToLoad: (LoadAdError) -> Unit
    )

    protected abstract fun setAdFullScreenContentCallback(
        rewardedAd: T,
        fullScreenContentCallback: FullScreenContentCallback
    )

    protected abstract fun adShow(
        rewardedAd: T,
        activity: Activity,
        onUserEarnedRewardListener: OnUserEarnedRewardListener
    )

    private fun dismissLoadingDialog() {
        if (loadingDialog?.isShowing == true) {
            dialogShowing = false
            loadingDialog?.dismiss()
        }
    }

    /**
     * Rotates through the ids, so with [a, b] successive calls return a, b, a. An empty array
     * throws here, and because the first load runs in init, construction then fails.
     */
    private fun nextAdUnitId(): String {
        if (adUnitIds.isEmpty()) {
            throw IllegalArgumentException("Ad unit id is not null")
        }
        if (adUnitIndex >= adUnitIds.size) {
            adUnitIndex = 0
        }
        return adUnitIds[adUnitIndex++]
    }

    private fun showAd(rewardedAd: T) {
        showWhenReady = false
        dismissLoadingDialog()
        adShow(rewardedAd, activity) { rewardItem ->
            getRewardCallback?.invoke(rewardItem)
            logMessage("User earned the reward.")
        }
    }

    private fun initialize() {
        loadAd()
        FireBaseEventUpload.uploadEvent(activity, "videoAd_request_ad")
    }

    private fun logMessage(message: String) {}

    private fun showToast(message: String) {
        if (debug) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Returns every flag to its start value and closes the dialog. rewardedAd and adUnitIndex are
     * left as they are, so the unit id rotation carries on.
     */
    private fun reset() {
        loading = false
        dialogShowing = false
        showWhenReady = false
        adLoaded = false
        loadFailed = false
        retryCount = 0
        dismissLoadingDialog()
    }

    private fun retryLoad() {
        // Two retries follow the first failure, so a cycle makes at most three attempts. After
        // that the cycle is marked failed, and only showRewardAd starts loading again.
        if (retryCount >= 2) {
            dismissLoadingDialog()
            loadFailed = true
            return
        }
        retryCount++
        logMessage("Retry load ad, retry count = $retryCount.")
        loadAd()
    }

    private fun showLoadingDialog() {
        if (BrowserUtil.isActivityDestroyed(activity)) {
            return
        }
        dismissLoadingDialog()
        // The dismiss hook tells a user dismissal, made while dialogShowing is still true, apart
        // from a dismissal by dismissLoadingDialog, which clears dialogShowing first. Only a user
        // dismissal abandons the pending ad.
        loadingDialog = LoadingDialog.createLoading(activity) {
            if (dialogShowing) {
                loadFailed = true
            }
            dialogShowing = false
        }
        if (loadingDialog?.isShowing == false) {
            dialogShowing = true
            loadingDialog?.show()
        }
    }

    /**
     * 重新绑定页面
     */
    fun bindActivity(activity: Activity) {
        this.activity = activity
    }

    protected open fun handleAdLoaded(rewardedAd: T) {
        // A result that arrives after the cycle was abandoned is not cached, so the next
        // showRewardAd starts fresh.
        if (loadFailed) {
            reset()
            return
        }
        logMessage("Ad loaded.")
        loading = false
        adLoaded = true
        setAdFullScreenContentCallback(rewardedAd, object :
            FullScreenContentCallback() {
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                logMessage("Ad failed to show.")
                loadFailCallback?.invoke(adError.message ?: "加载广告失败")
            }

            override fun onAdShowedFullScreenContent() {
                logMessage("Ad was showed.")
                this@BaseGoogleVideoLifeCallback.rewardedAd = null
            }

            override fun onAdDismissedFullScreenContent() {
                logMessage("Ad was dismissed.")
                // Resets the flags and starts the next load, so the following showRewardAd finds
                // an ad cached or already loading.
                reset()
                loadAd()
                dismissLoadingDialog()
            }

            override fun onAdImpression() {
                logMessage("Ad Impression.")
            }
        })
        this@BaseGoogleVideoLifeCallback.rewardedAd = rewardedAd
        if (showWhenReady) {
            showAd(this@BaseGoogleVideoLifeCallback.rewardedAd!!)
        }
    }

    protected open fun handleLoadAdError(loadAdError: LoadAdError?) {
        if (loadFailed) {
            reset()
            return
        }
        loading = false
        adLoaded = false
        // Codes 0 and 3 end the cycle at once, with no retry, and report through the callbacks.
        // Any other code, or a null error, goes to retryLoad.
        if (loadAdError != null && loadAdError.code == 0) {
            logMessage("An invalid response was received from the ad server.")
            loadFailed = true
            showToast("从广告服务器收到无效的响应，请检查后再试。")
            loadFailCallback?.invoke(loadAdError.message!!)
            dismissLoadingDialog()
        } else if (loadAdError != null && loadAdError.code == 3) {
            logMessage("Please check your ad unit id again.")
            loadFailed = true
            showToast("无效广告ID，请检查后再试")
            configFailCallback?.invoke("无效广告ID，请检查后再试")
            loadFailCallback?.invoke(loadAdError.message!!)
            dismissLoadingDialog()
        } else {
            loadAdError?.message?.let { logMessage(it) }
            retryLoad()
        }
    }

    /**
     * RewardedAd
     * RewardedInterstitialAd
     */
    protected fun setAdType(type: String) {
        adType = type
    }

    /**
     * 显示激励广告
     */
    fun showRewardAd() {
        if (dialogShowing) {
            return
        }
        showLoadingDialog()
        FireBaseEventUpload.uploadEvent(activity, "videoAd_request_show")
        if (rewardedAd != null) {
            showAd(rewardedAd!!)
        } else if (loading) {
            loadFailed = false
            showWhenReady = true
            logMessage("The rewarded ad wasn't ready yet.")
        } else {
            // Nothing is loaded or loading, such as after retries ran out, so counters are cleared
            // and a new load begins under the open dialog; it is shown once it finishes.
            loadFailed = false
            retryCount = 0
            showWhenReady = true
            loadAd()
        }
    }

    companion object
}
