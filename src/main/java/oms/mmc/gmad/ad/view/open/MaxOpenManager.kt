/*
 * Drives an AppLovin MAX app-open ad. The constructor creates the ad for the given unit id,
 * registers itself as its listener, starts the first load, and also observes the process
 * lifecycle. Each process ON_START or requestAd call does nothing until the SDK is initialized;
 * after that it shows a ready ad or starts another load. Hiding the ad or failing to display it
 * starts a reload. Load results go to mCallback, while clicks, displays and display failures are
 * only logged.
 */
package oms.mmc.gmad.ad.view.open

import android.content.Context

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd
import com.applovin.sdk.AppLovinSdk

import oms.mmc.gmad.ad.view.base.BaseAdInfo
import oms.mmc.gmad.utils.GMLog

class MaxOpenManager(context: Context?, openAdId: String) : BaseAdInfo(), LifecycleObserver, MaxAdListener {


    protected val TAG: String = MaxOpenManager::class.java.simpleName

    private lateinit var context: Context
    private lateinit var appOpenAd: MaxAppOpenAd

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        if (context != null) {
            this.context = context
        }
        // Loading starts in the constructor, so an ad may be ready by the first foreground event.
        appOpenAd = MaxAppOpenAd(openAdId, context!!)
        appOpenAd.setListener(this)
        appOpenAd.loadAd()
    }

    private fun showAdIfReady(){
        // Returns without loading while the SDK is not initialized, so no load is started before
        // then.
        if (!AppLovinSdk.getInstance(context).isInitialized)
            return
        if (appOpenAd.isReady) {
            appOpenAd.showAd("YOUR_TEST_PLACEMENT_HERE")
        } else {
            appOpenAd.loadAd()
        }
    }

    override fun getCurrentType(): Int {
       // Fixed type code passed to mCallback with load failures.
       return 31
    }

    override fun onAdClicked(ad: MaxAd) {
        GMLog.i(TAG, "onAdClicked")
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        // A new load starts at once to replace the ad that failed to display.
        appOpenAd.loadAd()
        GMLog.i(TAG, "errorCode" + error.code + "  errorMessage:" + error.message)
    }

    override fun onAdDisplayed(ad: MaxAd) {
        GMLog.i(TAG, "onAdDisplayed")
    }

    override fun onAdHidden(ad: MaxAd) {
        // A new load starts after the ad closes, so the next foreground event can show an ad.
        appOpenAd.loadAd()
        GMLog.i(TAG, "onAdHidden")
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        GMLog.i(TAG, "errorCode" + error.code + "  errorMessage:" + error.message)
        // Only load failures reach mCallback; display failures are logged and reloaded.
        mCallback?.onAdLoadFailed(this, getCurrentType(), error.code, error.message)
    }

    override fun onAdLoaded(ad: MaxAd) {
        mCallback?.onLoadSuccess(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
       showAdIfReady()
        GMLog.i(TAG, "onStart")
    }

    override fun requestAd() {
       showAdIfReady()
    }
}
