/*
 * Wraps a Google Mobile Ads interstitial behind the BaseAdInfo load-and-show contract. requestAd
 * starts a single load; on success it stores the ad, attaches the full-screen and paid-event
 * listeners, marks it loaded and may show it straight away. showAd either shows the stored ad or
 * sets mIsStillLoadingAd so the load callback shows it once it arrives. A load failure, a show
 * failure or a dismissal drops the stored ad through clearAd. Showing casts context to Activity,
 * so it must be one.
 */
package oms.mmc.gmad.ad.view.fullscreen

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.widget.Toast

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

import oms.mmc.gmad.ad.view.base.BaseAdInfo

class GoogleFullScreenAd(private val context: Context, private val adUnitId: String) :
        BaseAdInfo() {

    private var interstitialAd: InterstitialAd? = null

    init {
        // TextUtils.isEmpty is true for both null and a zero-length id, so construction fails
        // before any load can start.
        if (TextUtils.isEmpty(adUnitId)) {
            throw NullPointerException("广告单元id为空")
        }
    }

    override fun getCurrentType(): Int = 0

    /**
     * 清除广告缓存数据
     */
    internal fun clearAd() {
        interstitialAd = null
        mIsCurrentAdLoaded = false
    }

    override fun onDestroy() {
        // An ad that was never shown keeps its loaded instance through onDestroy.
        if (mIsUsed) {
            clearAd()
        }
        super.onDestroy()
    }

    override fun isUnavailable(): Boolean {
        // True before the first successful load and again after any clearAd.
        return interstitialAd == null
    }

    override fun requestAd() {
        // Once set, this flag blocks every later requestAd on this instance, because nothing here
        // resets it.
        if (isStartLoad) {
            return
        }

        isStartLoad = true
        InterstitialAd.load(context, adUnitId, AdRequest.Builder().build(),
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        clearAd()
                        mCallback?.onAdLoadFailed(this@GoogleFullScreenAd, getCurrentType(),
                                loadAdError.code,
                                loadAdError.message)
                    }

                    override fun onAdLoaded(ad: InterstitialAd) {
                        super.onAdLoaded(ad)
                        interstitialAd = ad
                        // The listeners go on the stored instance, so later show, click and
                        // dismiss events are reported against this wrapper.
                        this@GoogleFullScreenAd.interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                clearAd()
                                mCallback?.onClickClose(this@GoogleFullScreenAd)
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                clearAd()
                                // 展示错误
                                mCallback?.onAdLoadFailed(this@GoogleFullScreenAd, getCurrentType(), adError.code, adError.message)
                            }

                            override fun onAdClicked() {
                                mCallback?.onAdClick(this@GoogleFullScreenAd)
                            }

                            override fun onAdShowedFullScreenContent() {
                                super.onAdShowedFullScreenContent()
                                mCallback?.onAdShow(this@GoogleFullScreenAd)
                            }
                        }

                        // Each paid event forwards the adapter info of whichever network served
                        // the ad, read from the currently stored instance.
                        this@GoogleFullScreenAd.interstitialAd?.onPaidEventListener = OnPaidEventListener { adValue ->
                            val responseInfo = interstitialAd?.responseInfo
                            mCallback?.onPaidEvent(this@GoogleFullScreenAd, responseInfo?.loadedAdapterResponseInfo, adValue)
                        }

                        mIsCurrentAdLoaded = true
                        mCallback?.onLoadSuccess(this@GoogleFullScreenAd)
                        // With isJustLoad false the ad shows as soon as it loads; with isJustLoad
                        // true it shows only if showAd ran earlier and set mIsStillLoadingAd.
                        if (!isJustLoad || mIsStillLoadingAd) {
                            // If context is not an Activity, this cast throws ClassCastException.
                            val activity = context as Activity
                            if (!activity.isFinishing) {
                                // 如果这时广告还没有展示，但又处于当前界面时，进行展示
                                showAd()
                            }
                            // 重置状态
                            mIsStillLoadingAd = false
                            mIsUsed = true // 标记已使用
                        }
                    }
                })
    }

    override fun showAd() {
        if (interstitialAd != null && isAdDataLoaded()) {
            interstitialAd?.show((context as Activity))
            mIsUsed = true // 标记已使用
        } else {
            // onAdLoaded reads this flag and shows the ad once loading completes.
            mIsStillLoadingAd = true // 标记广告，用于加载完成后展示
            logD("Ad wasn't loaded.")
            Toast.makeText(context, "Ad wasn't loaded.", Toast.LENGTH_SHORT).show()
        }
    }

    override fun simpleName(): String = "GoogleFullScreenAd"
}
