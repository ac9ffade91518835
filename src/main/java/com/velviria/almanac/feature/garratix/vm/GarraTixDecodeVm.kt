/*
 * ViewModel that fetches a list of entries and a detail record for a drawn number and product,
 * publishes them through LiveData, and unlocks content after a rewarded ad. decodeGarraTix first
 * starts loadGods and then launches its own request, so the two coroutines are independent and
 * their results can arrive in either order. The detail result fills garratixDetails, splits
 * property into single characters for qianLevel and ends loading; its errors go to
 * pullErrorConsumer, while gods list errors are swallowed. isUnLock becomes true after a reward or
 * after the fallback full screen ad is closed.
 */
package com.velviria.almanac.feature.garratix.vm

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.HttpParams
import com.velviria.almanac.base.api.ApiClient
import com.velviria.almanac.base.bean.BaseBean
import com.velviria.almanac.base.util.ConnectionChecker
import com.velviria.almanac.coroutine.other.onCheckError
import com.velviria.almanac.coroutine.other.onResult
import com.velviria.almanac.coroutine.other.onSuccess
import com.velviria.almanac.base.ext.getStringById as getString
import com.velviria.almanac.feature.R
import com.velviria.almanac.feature.garratix.bean.GarraTixData
import com.velviria.almanac.feature.garratix.bean.GarraTixDetailX
import com.velviria.almanac.feature.garratix.bean.GarraTixDetails
import com.velviria.almanac.manager.VersionManager
import com.velviria.almanac.mvvm.LoadingViewModel
import converter.JsonConverter
import com.lzy.okgo.OkGo
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.gmad.adview.fullscreen.FullScreenAdView
import oms.mmc.gmad.base.BaseAdView
import oms.mmc.gmad.video.GoogleInterstitialVideoLifeCallback

class GarraTixDecodeVm : LoadingViewModel() {

    private var mRewardInterstitialVideoCallback: GoogleInterstitialVideoLifeCallback? = null

    /**
     * Read once at construction, so the content starts unlocked only if there was no connection
     * when the ViewModel was created.
     */
    val isUnLock = MutableLiveData(!ConnectionChecker.isConnected())

    val godsList = MutableLiveData<List<GarraTixDetailX>?>()

    val garratixDetails = MutableLiveData<GarraTixDetails?>()

    val qianLevel = MutableLiveData<List<String>?>()

    /**
     * The four intro strings are resolved once, when the ViewModel is created.
     */
    val garraTixVipIntro = MutableLiveData(
        listOf(
            getString(R.string.garratix_decode_vip_intro_1),
            getString(R.string.garratix_decode_vip_intro_2),
            getString(R.string.garratix_decode_vip_intro_3),
            getString(R.string.garratix_decode_vip_intro_4)
        )
    )

    /**
     * Private and called only from decodeGarraTix, so the list is fetched again on every decode.
     */
    private fun loadGods() {
        doUILaunch {
            onSuccess(doIOResult {
                val params = HttpParams()
                params.put("version", "v2")
                val request = OkGo.get<BaseBean<GarraTixData>>(ApiClient.getBaseUrl() + "/garratix/list")
                // Runs the request synchronously and hands its body or error to the coroutine
                suspendCancellableCoroutine<BaseBean<GarraTixData>> { continuation ->
                    val responseType = object : TypeToken<BaseBean<GarraTixData>>() {}.type
                    request.params(params)
                    request.converter(JsonConverter<BaseBean<GarraTixData>>(responseType))
                    // execute blocks until the response arrives and the continuation is resumed
                    // inside the block, so the suspension finishes as soon as the call returns.
                    val response = request.adapt().execute()
                    if (response != null && response.isSuccessful) {
                        continuation.resume(response.getData())
                    } else {
                        // A null response, or a failed one with no attached error, is reported as
                        // UnknownError.
                        continuation.resumeWithException(response?.error ?: UnknownError())
                    }
                }
            }, dataConsumer { data: GarraTixData ->
                val gods = ArrayList<GarraTixDetailX>()
                // Picks the xin groups when VersionManager.isAtLeast(3) is true, otherwise the lao
                // groups, and flattens their lists in order while skipping null lists; for
                // example, groups holding 2 and 3 items give 5 entries.
                if (VersionManager.isAtLeast(3)) {
                    data.xin?.forEach {
                        it.list?.let(gods::addAll)
                    }
                } else {
                    data.lao?.forEach {
                        it.list?.let(gods::addAll)
                    }
                }
                // An empty list is still published when the chosen groups are null.
                godsList.value = gods
            })?.onCheckError {
                // Failures while loading the gods list are ignored
            }
        }
    }

    fun decodeGarraTix(number: Int, type: String) {
        loadGods()
        doUILaunch {
            onResult(doIOResult {
                val params = HttpParams()
                params.put("draw", number)
                params.put("product_id", type)
                val request = OkGo.get<BaseBean<GarraTixDetails>>(ApiClient.getBaseUrl() + "/garratix/detail")
                // Runs the request synchronously and hands its body or error to the coroutine
                suspendCancellableCoroutine<BaseBean<GarraTixDetails>> { continuation ->
                    val responseType = object : TypeToken<BaseBean<GarraTixDetails>>() {}.type
                    request.params(params)
                    request.converter(JsonConverter<BaseBean<GarraTixDetails>>(responseType))
                    val response = request.adapt().execute()
                    if (response != null && response.isSuccessful) {
                        continuation.resume(response.getData())
                    } else {
                        continuation.resumeWithException(response?.error ?: UnknownError())
                    }
                }
            }, dataConsumer { details: GarraTixDetails ->
                garratixDetails.value = details
                val chars = ArrayList<String>()
                // Spaces are stripped before splitting, so "A B" becomes ["A", "B"]; a null
                // property publishes an empty list. Characters outside the Basic Multilingual
                // Plane split into two UTF-16 halves.
                details.property?.replace(" ", "")?.toCharArray()?.forEach {
                    chars.add(it.toString())
                }

                qianLevel.value = chars
                // Loading is marked successful only by the detail request, not by the gods list.
                loadingSuccess()
            }, pullErrorConsumer())
        }
    }

    /**
     * Each call builds a new callback and replaces the field, so only the latest callback is kept.
     */
    fun showVideo(context: Activity) {
        mRewardInterstitialVideoCallback = GoogleInterstitialVideoLifeCallback(
            context,
            "REWARD_INTERSTITIAL_AD_UNIT_ID"
        )

        mRewardInterstitialVideoCallback?.let {
            it.setDebug(true)
            // Unlocks as soon as the reward is granted, without waiting for the ad to close.
            it.getRewardCallback = {
                isUnLock.value = true
            }
            // Falls back to a full screen ad when the rewarded ad cannot be loaded
            it.loadFailCallback = {
                FullScreenAdView(context).apply {
                    setUpSettings("FULL_SCREEN_AD_UNIT_ID")
                    setIsAutoShow(true)
                    start()
                    setOnAdViewListener(object :BaseAdView.AdViewListener() {

                        override fun onCloseAd() {
                            super.onCloseAd()
                            // Closing the fallback ad unlocks just as the reward does.
                            isUnLock.value = true

                        }
                    })

                }


            }
            // The activity's callback is dropped when the activity is destroyed.
            (context as? LifecycleOwner)?.lifecycle?.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        source.lifecycle.removeObserver(this)
                        // The field is cleared only if it still holds this callback, so a newer
                        // callback from a later showVideo call survives. When the activity is not
                        // a LifecycleOwner, no observer is added and the field keeps its value.
                        if (mRewardInterstitialVideoCallback === it) mRewardInterstitialVideoCallback = null
                    }
                }
            })
            // The callback is bound to the activity before the ad is shown.
            it.bindActivity(context)
            it.showRewardAd()
        }
    }
}
