/*
 * Starts the ad SDKs an app uses and records live activities for later lookup. initAd(context,
 * ttAd, initMax) always starts Audience Network and Mobile Ads. It starts Pangle only for a
 * non-empty ttAd and AppLovin MAX only when initMax is true. If the context is an Application, it
 * then registers lifecycle callbacks that feed ActivityRecordManager. Test-device setup and
 * Pangle's debug log read GMLog.isDebug when they run, so setLogOn must come before them. The
 * shared instance is created lazily under a lock.
 */
package oms.mmc.gmad

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import com.facebook.ads.AdSettings
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.initialization.InitializationStatus
import java.util.Arrays
import oms.mmc.gmad.utils.GMLog

class AdManager {

    // 通过buildConfig接口，可以为SDK接入配置更多参数（非必须）
    private fun buildConfig(context: Context, ttAd: String): PAGConfig {
        return PAGConfig.Builder()
                .appId(ttAd)
                .appIcon(android.R.drawable.sym_def_app_icon)
                .debugLog(GMLog.isDebug)
                .supportMultiProcess(false)
                .build()
    }


    private fun onMobileAdsInitialized(initializationStatus: InitializationStatus) {
    }

    /**
     * Works only in debug mode; it sets a Mobile Ads request configuration whose test-device list
     * holds just this id.
     */
    fun addAdmobTestDevice(testDevice: String) {
        if (GMLog.isDebug) {
            val testDeviceList = Arrays.asList(testDevice)
            val configuration = RequestConfiguration.Builder()
                    .setTestDeviceIds(testDeviceList)
                    .build()
            MobileAds.setRequestConfiguration(configuration)
        }
    }

    fun addFbTestDevice(testDevice: String) {
        if (GMLog.isDebug) {
            AdSettings.addTestDevice(testDevice)
        }
    }

    fun initAd(context: Context) {
        // Starts only Audience Network and Mobile Ads: the empty id skips Pangle and false skips
        // MAX.
        initAd(context, "", false)
    }

    fun initMax(context: Context) {
        // The mediation provider is set before initializeSdk so the SDK starts with MAX mediation.
        AppLovinSdk.getInstance(context).setMediationProvider("max")
        AppLovinSdk.initializeSdk(context) { onAppLovinInitialized(it) }
    }



    fun initTTAd(context: Context, ttAd: String) {
        PAGSdk.init(context, buildConfig(context, ttAd), object : PAGSdk.PAGInitCallback {
            override fun success() {
                GMLog.i("pangle init success: ")
            }

            override fun fail(code: Int, msg: String) {
                GMLog.i("pangle init fail: $code")
            }
        })
    }

    private fun onAppLovinInitialized(configuration: AppLovinSdkConfiguration) {
        GMLog.i("AppLovinSdk-MAX init success: ")
    }


    fun setLogOn(logOn: Boolean) {
        GMLog.isDebug = logOn
    }

    fun initAd(context: Context, ttAd: String, initMax: Boolean) {
        //facebook
        AudienceNetworkAds.initialize(context)
        //admob
        MobileAds.initialize(context) { status -> onMobileAdsInitialized(status) }

        // An empty id means Pangle is not used.
        if (ttAd != "") {
            initTTAd(context, ttAd)
        }
        if (initMax) {
            initMax(context)
        }
        // Callbacks are registered only for an Application context, so with an Activity context
        // nothing here feeds ActivityRecordManager. Each call registers another set, so a second
        // initAd call adds every newly created activity twice.
        val app = context
        if (app is Application) {
            app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                    ActivityRecordManager.instance.addActivity(activity)
                }

                override fun onActivityStarted(activity: Activity) {}
                override fun onActivityResumed(activity: Activity) {}
                override fun onActivityPaused(activity: Activity) {}
                override fun onActivityStopped(activity: Activity) {}
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
                override fun onActivityDestroyed(activity: Activity) {
                    ActivityRecordManager.instance.removeActivity(activity)
                }
            })
        }

    }

    companion object {
        private var managerInstance: AdManager? = null

        private val lock = Any()

        //获取单例
        val instance: AdManager
            get() {
                // Double-checked creation: the outer check skips the lock once the instance
                // exists, and the inner check stops two threads that both saw null from creating
                // two instances.
                if (null == managerInstance) {
                    synchronized(lock) {
                        if (null == managerInstance) {
                            managerInstance = AdManager()
                        }
                    }
                }
                return managerInstance!!
            }


    }

}
