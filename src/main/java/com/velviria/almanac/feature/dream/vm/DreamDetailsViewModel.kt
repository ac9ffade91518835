/*
 * Fetches one dream interpretation by id and gates its text behind an ad-based unlock. loadData
 * runs an HTTP GET inside doIOResult, parses the body through DreamDetailTypeToken and publishes
 * the cleaned Dream to dreamData. isUnLock and maxLines are shared by three unlock paths: a
 * granted reward, a closed fallback full-screen ad, or unlockData. Each path sets both values.
 */
package com.velviria.almanac.feature.dream.vm

import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.lzy.okgo.model.HttpParams
import com.velviria.almanac.base.api.ApiClient
import com.velviria.almanac.base.bean.BaseBean
import com.velviria.almanac.base.util.ConnectionChecker
import com.velviria.almanac.bean.dream.Dream
import com.velviria.almanac.coroutine.other.handleResult
import com.velviria.almanac.mvvm.LoadingViewModel
import converter.JsonConverter
import http.get
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.gmad.adview.fullscreen.FullScreenAdView
import oms.mmc.gmad.base.BaseAdView
import oms.mmc.gmad.video.GoogleInterstitialVideoLifeCallback
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 周公解梦详情View Model
 *
 */
class DreamDetailsViewModel : LoadingViewModel() {

    /** 是否解锁数据 */
    val isUnLock = MutableLiveData(!ConnectionChecker.isConnected())

    /** 最大行数 */
    val maxLines = MutableLiveData(Int.MAX_VALUE)

    /** 解梦数据 */
    val dreamData = MutableLiveData<Dream>()

    /**
     * Returns how many lines to show. Once unlocked it is unlimited. Otherwise it is 3 when the
     * text wraps past 3 lines (for example, 7 lines gives 3) and 0 when there are 3 or fewer.
     * TextView.lineCount is 0 before layout, which also gives 0.
     */
    fun getLockLines(tv: TextView) = if (isUnLock.value == true) {
        Int.MAX_VALUE
    } else if (tv.lineCount > 3) {
        3
    } else {
        0
    }

    /**
     * A null id is sent as an empty string instead of stopping before the request.
     */
    fun loadData(id: String?) {
        doUILaunch {
            val result = doIOResult {
                val params = HttpParams().apply {
                    put("encryption", "no") //不对数据进行加密
                    put("id", id ?: "")
                }
                val request = get<BaseBean<Dream>>(ApiClient.instance.toHttpsUrl(ApiClient.getApiHost()) + "/algorithm/tool/jiemeng/info")
                suspendCancellableCoroutine<BaseBean<Dream>> { continuation ->
                    val type = DreamDetailTypeToken().type
                    request.params(params)
                    request.converter(JsonConverter<BaseBean<Dream>>(type))
                    // execute() runs synchronously, so the continuation is resumed inside the
                    // block. A null or unsuccessful response resumes with its error, or with
                    // UnknownError when none is attached.
                    val response = request.adapt().execute()
                    if (response != null && response.isSuccessful) {
                        continuation.resume(response.getData())
                    } else {
                        continuation.resumeWithException(response?.error ?: UnknownError())
                    }
                }
            }
            handleResult(result, dataConsumer {
                // Any &nbsp; entities in the description become plain spaces before dreamData is
                // set. A null description stays null.
                it.description = it.description?.replace("&nbsp;", " ")
                dreamData.value = it
                loadingSuccess()
            }, pullErrorConsumer())
        }
    }

    /** 广告 */
    private var mRewardInterstitialVideoCallback: GoogleInterstitialVideoLifeCallback? = null

    /**
     * Each call builds a new reward callback and replaces the stored reference. A granted reward
     * unlocks the text. If the reward ad fails to load, a full-screen ad is shown instead and
     * closing it unlocks.
     */
    fun showVideo(context: ComponentActivity) {
        mRewardInterstitialVideoCallback = GoogleInterstitialVideoLifeCallback(context, "<ADMOB_INTERSTITIAL_AD_UNIT_ID>").apply {
            setDebug(true)
        }
        mRewardInterstitialVideoCallback?.apply {
            getRewardCallback = {
                isUnLock.value = true
                maxLines.value = Int.MAX_VALUE
            }
            loadFailCallback = {
                val fullScreenAd = FullScreenAdView(context)
                fullScreenAd.setUpSettings("<ADMOB_FULLSCREEN_AD_UNIT_ID>")
                fullScreenAd.setIsAutoShow(true)
                fullScreenAd.start()
                fullScreenAd.setOnAdViewListener(object : BaseAdView.AdViewListener() {
                    override fun onCloseAd() {
                        super.onCloseAd()
                        isUnLock.value = true
                        maxLines.value = Int.MAX_VALUE
                    }
                })
            }
            // The activity's callback is dropped when the activity is destroyed.
            val callback = this
            context.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        source.lifecycle.removeObserver(this)
                        // The identity check matters because a later showVideo may already have
                        // stored a newer callback, and an older activity's destroy event must not
                        // clear it.
                        if (mRewardInterstitialVideoCallback === callback) mRewardInterstitialVideoCallback = null
                    }
                }
            })
            // All callbacks and the destroy observer are assigned before the activity is bound and
            // the ad is shown.
            bindActivity(context)
            showRewardAd()
        }
    }

    /**
     * Unlocks without an ad, setting the same two values as the reward and close paths.
     */
    fun unlockData() {
        isUnLock.value = true
        maxLines.value = Int.MAX_VALUE
    }
}
