package oms.mmc.gmad.ad.view.fullscreen

import android.app.Activity
import android.os.Handler
import android.text.TextUtils
import android.widget.Toast

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd

import java.util.concurrent.TimeUnit

import kotlin.math.min
import kotlin.math.pow

import oms.mmc.gmad.ad.view.base.BaseAdInfo

class MaxFullScreenAd constructor(private val activity: Activity, private val adUnitId: String)
    : BaseAdInfo() {
    private var maxInterstitialAd: MaxInterstitialAd? = null
    private var retryAttempt = 0.0

    init {
        if (TextUtils.isEmpty(adUnitId)) {
            throw NullPointerException("广告单元id为空")
        }
    }

    override fun getCurrentType(): Int = 3

    /**
     * 清除广告缓存数据
     */
    private fun clearAd() {
        maxInterstitialAd = null
        mIsCurrentAdLoaded = false
    }

    override fun onDestroy() {
        if (mIsUsed) {
            clearAd()
        }
        super.onDestroy()
    }

    override fun isUnavailable(): Boolean {
        return maxInterstitialAd == null
    }

    override fun simpleName(): String = "MaxFullScreenAd"

    override fun requestAd() {
        if (isStartLoad) {
            return
        }
        isStartLoad = true

        // The listener is attached before the first loadAd so no load result is missed.
        maxInterstitialAd = MaxInterstitialAd(adUnitId, activity)
        maxInterstitialAd!!.setListener(object : MaxAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                // Reset retry attempt
                retryAttempt = 0.0
                mIsCurrentAdLoaded = true
                // With isJustLoad false the ad shows as soon as it loads; otherwise it shows if
                // showAd was called during the load, or the caller must call showAd.
                if (!isJustLoad || mIsStillLoadingAd) {  //  加载完成后如果程序员想要手动来展示，则这边不需要展示
                    mIsStillLoadingAd = false
                    maxInterstitialAd?.showAd()
                }
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                // Interstitial ad failed to load
                // We recommend retrying with exponentially higher delays up to a maximum delay (in this case 64 seconds)
                mCallback?.onAdLoadFailed(this@MaxFullScreenAd, getCurrentType(), error.code, error.message)

                retryAttempt++
                val delaySeconds = TimeUnit.SECONDS.toMillis(2.0.pow(min(6.0, retryAttempt)).toLong())
                // The retry runs on the Looper of the thread that called onAdLoadFailed, with no
                // limit on attempts until onDestroy clears the ad.
                Handler().postDelayed({ maxInterstitialAd?.loadAd() }, delaySeconds)
            }

            override fun onAdDisplayed(ad: MaxAd) {
                mCallback?.onAdShow(this@MaxFullScreenAd)
            }

            override fun onAdHidden(ad: MaxAd) {
                // The instance is kept so the same ad object can reload after clearAd nulls the
                // field.
                val interstitialAd = maxInterstitialAd
                clearAd()
                mCallback?.onClickClose(this@MaxFullScreenAd)

                // 广告关闭后则重新请求
                maxInterstitialAd = interstitialAd
                maxInterstitialAd?.loadAd()
            }

            override fun onAdClicked(ad: MaxAd) {
                // 点击
                mCallback?.onAdClick(this@MaxFullScreenAd)
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                // Interstitial ad failed to display. We recommend loading the next ad
                maxInterstitialAd!!.loadAd()
            }
        })

        // Load the first ad
        maxInterstitialAd!!.loadAd()
        // Cleared when the load starts; onAdLoaded sets it once the ad is ready.
        mIsCurrentAdLoaded = false
    }

    override fun showAd() {
        if (maxInterstitialAd != null && isAdDataLoaded()) {
            maxInterstitialAd!!.showAd()
            mIsUsed = true // 标记已使用
        } else {
            mIsStillLoadingAd = true // 标记广告，用于加载完成后展示
            logD("Ad wasn't loaded.")
            Toast.makeText(activity, "Ad wasn't loaded.", Toast.LENGTH_SHORT).show()
        }
    }
}
