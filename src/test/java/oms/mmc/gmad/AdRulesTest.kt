/*
 * Exercises ad rules under Robolectric, idling the main looper by hand so that simulated load
 * results arrive. Full-screen and native ads are checked for how they report a failed load, and
 * the click tracker for where each click is routed. AdConfig2 is checked for falling back to its
 * defaults until online parameters are stored, FullScreenAdView for starting a request, and a
 * rewarded-video callback for showing an ad that loads after an earlier failure. Several tests
 * read process-wide state held by MMKV, StartupHelper and OnlineParams, so those tests initialise
 * it first.
 */
package oms.mmc.gmad

import android.app.Activity
import android.content.Context
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import app.sdk.OnlineParams
import com.tencent.mmkv.MMKV
import com.velviria.almanac.util.AdConfig2
import oms.mmc.bcpage.util.AdClickTracker
import oms.mmc.gmad.ad.view.base.BaseAdInfo
import oms.mmc.gmad.ad.view.card.MaxNativeAd
import oms.mmc.gmad.ad.view.fullscreen.GoogleFullScreenAd
import oms.mmc.gmad.adview.fullscreen.FullScreenAdView
import oms.mmc.gmad.base.BaseAdView
import oms.mmc.gmad.video.BaseGoogleVideoLifeCallback
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdClickModel
import oms.mmc.repository.dto.model.AdContentModel
import oms.mmc.util.StartupHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.NetworkLatency
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdRulesTest {

    @Test
    fun interstitialWithNoFillReportsOneFailureAndStaysUnshown() {
        // The list collects the platform type from each failure callback. The listener throws on
        // success or click, so either of those fails the test.
        val failedTypes = mutableListOf<Int>()
        val ad = GoogleFullScreenAd(RuntimeEnvironment.getApplication(), "unit")
        ad.setAdCallbackListener(object : BaseAdInfo.AdCallbackListener {
            override fun onLoadSuccess(adInfo: BaseAdInfo) = throw AssertionError("no ad loads")
            override fun onAdLoadFailed(adInfo: BaseAdInfo, platType: Int, errorCode: Int, errorMessage: String) {
                failedTypes += platType
            }
            override fun onAdClick(adInfo: BaseAdInfo) = throw AssertionError("nothing to click")
        })
        // an instance loads once: the second request is ignored
        ad.requestAd()
        // The assertion below expects a list with one element, which is what shows this second
        // request produced no second failure.
        ad.requestAd()
        // Idling the looper for the load delay lets the no-fill result be delivered. Without it,
        // the failure list would still be empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(NetworkLatency.AD_LOAD_MILLIS))

        assertEquals(listOf(BaseAdInfo.FULL_SCREEN_AD_TYPE_GOOGLE), failedTypes)
        // After a failed load, the ad reports itself unavailable and not loaded.
        assertTrue(ad.isUnavailable())
        assertFalse(ad.isAdDataLoaded())
        // With nothing loaded, showAd shows a toast with this text instead of an ad.
        ad.showAd()
        assertEquals("Ad wasn't loaded.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun maxNativeAdWithNoFillReportsTheFailure() {
        val failedTypes = mutableListOf<Int>()
        val ad = MaxNativeAd(RuntimeEnvironment.getApplication(), "unit")
        ad.setAdCallbackListener(object : BaseAdInfo.AdCallbackListener {
            override fun onLoadSuccess(adInfo: BaseAdInfo) = throw AssertionError("no ad loads")
            override fun onAdLoadFailed(adInfo: BaseAdInfo, platType: Int, errorCode: Int, errorMessage: String) {
                failedTypes += platType
            }
            override fun onAdClick(adInfo: BaseAdInfo) = throw AssertionError("nothing to click")
        })
        ad.requestAd()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(NetworkLatency.AD_LOAD_MILLIS))

        // The reported platform type must match the native ad's own getCurrentType rather than a
        // fixed constant.
        assertEquals(listOf(ad.getCurrentType()), failedTypes)
    }

    @Test
    fun adClickGoesToTheBlockOrItsContentUnlessIntercepted() {
        // The content and the block are given the click URLs "content" and "block", so the opened
        // list shows which model each click resolved to.
        val content = AdContentModel(2, 1, "", 1, null, 0, 0, "", 0, 1, "", "", 0, "content", null, null, 0)
        val block = AdBlockModel(1, 1, "", 1, "", "", 0, null, 0, 0, 0, 0, 0, null, 1, 1, "", "", 0, 0,
            listOf(content), "block", null, null)
        val opened = mutableListOf<String?>()
        val open = { _: android.app.Activity?, model: AdClickModel? -> opened += model?.clickUrl; Unit }

        // The interceptor returns true only for index 5, so that click is swallowed. The open
        // function records the click URL of each model it is given.
        val handler = AdClickTracker.createClickListener(null, "", { _, index, _ -> index == 5 }, open)
        handler.onClick(block, -1, content)
        handler.onClick(block, 0, content)
        // The clicks trace as follows: index -1 opens the block itself, index 0 opens the content,
        // and index 5 is intercepted, giving ["block", "content"].
        handler.onClick(block, 5, content)

        assertEquals(listOf("block", "content"), opened)
    }

    @Test
    fun adConfigFallsBackToItsDefaultsUntilTheOnlineParamsSayOtherwise() {
        // MMKV must be initialised and StartupHelper created before any stored value is read or
        // written.
        MMKV.initialize(RuntimeEnvironment.getApplication())
        StartupHelper.getInstance()
        OnlineParams.getInstance().setAppId("2030")
        // The same config object is used after putValue, so the later asserts show that it reads
        // the stored online data on each call rather than at creation.
        val config = AdConfig2.config

        // With no online data stored, each getter returns the default passed in, and getQifuToday
        // returns null.
        assertEquals("2", config.getAdMode("2"))
        assertEquals("FULL_SCREEN_AD_UNIT_ID", config.getAdUnitId("FULL_SCREEN_AD_UNIT_ID"))
        assertTrue(AdConfig2.isShowADData("true"))
        assertNull(AdConfig2.getQifuToday())

        // The stored JSON overrides the ad mode, the unit ID and the show flag. Its qifu_today
        // value is malformed, so getQifuToday still returns null instead of throwing.
        StartupHelper.putValue("onlineData", "{\"ad_mode\":\"1\",\"FULL_SCREEN_AD_UNIT_ID\":\"ca-unit\",\"is_show_ad_data\":\"false\",\"qifu_today\":\"{bad\"}")
        assertEquals("1", config.getAdMode("2"))
        assertEquals("ca-unit", config.getAdUnitId("FULL_SCREEN_AD_UNIT_ID"))
        assertFalse(AdConfig2.isShowADData("true"))
        assertNull(AdConfig2.getQifuToday())
    }

    @Test
    fun aZeroPercentPlatformLeftAloneIsStillRequested() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        OnlineParams.getInstance().setAppId("2030")
        StartupHelper.getInstance()
        // The online config gives the first full-screen platform 100 percent and the second 0
        // percent.
        StartupHelper.putValue("onlineData", """{"V120_defaultConfigJson":"{\"fullScreen\":[{\"type\":\"google\",\"percent\":100},{\"type\":\"facebook\",\"percent\":0}]}"}""")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var started = false
        val view = FullScreenAdView(activity)
        view.setUpSettings("google-unit")
        view.setOnAdViewListener(object : BaseAdView.AdViewListener() {
            override fun onStartRequest() { started = true }
        })

        // The assert follows start with no looper idling, so onStartRequest has to be reached
        // during start itself.
        view.start()

        assertTrue(started)
    }

    @Test
    fun rewardedShowAfterAFailedLoadShowsTheNewAd() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val loaded = mutableListOf<(String) -> Unit>()
        val failed = mutableListOf<(LoadAdError) -> Unit>()
        val shown = mutableListOf<String>()
        // The subclass replaces the ad SDK calls. loadRewardedAd only records its two callbacks,
        // and adShow records the ad it is given, so the test drives load results by hand.
        val video = object : BaseGoogleVideoLifeCallback<String>(activity, arrayOf("unit")) {
            override fun loadRewardedAd(context: Context, adUnitId: String, adRequest: AdRequest,
                                        onAdLoaded: (String) -> Unit, onAdFailedToLoad: (LoadAdError) -> Unit) {
                loaded += onAdLoaded
                failed += onAdFailedToLoad
            }
            override fun setAdFullScreenContentCallback(rewardedAd: String, fullScreenContentCallback: FullScreenContentCallback) {}
            override fun adShow(rewardedAd: String, activity: Activity, onUserEarnedRewardListener: OnUserEarnedRewardListener) {
                shown += rewardedAd
            }
        }
        // A failure callback is already recorded at this point, so building the object must have
        // started a load. That first load fails here.
        failed.last()(LoadAdError(0, "Invalid response.", "ads"))

        video.showRewardAd()
        shadowOf(Looper.getMainLooper()).idle()
        // Completing the newest load with "ad" must lead to one show of it. This means a show
        // requested while nothing was loaded is not dropped.
        loaded.last()("ad")

        assertEquals(listOf("ad"), shown)
    }
}
