/*
 * Runs the launch screen: it starts the almanac data load over EventBus, seeds or renames the
 * sample person, may request an open or full-screen ad, and then hands off to the notification
 * guide or to HomeActivity. Boolean flags decide when leaving is allowed, and they are shared by
 * the ad callbacks, the delayed goMainRunnable, the PositionHolder event handler and the animation
 * listener. launchNext is the single exit point and returns early until its conditions hold. The
 * timeout runnable posted in onCreate sets isAdShowEnd after its delay unless an ad click has
 * taken over.
 */
package com.velviria.almanac.main

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdapterResponseInfo
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.velviria.almanac.base.activity.AlcBaseActivity
import com.velviria.almanac.base.pay.UnlockManager
import com.velviria.almanac.glide.loadImage
import com.velviria.almanac.main.vm.SplashVm
import com.velviria.almanac.util.AdConfig2
import com.velviria.almanac.util.res.AlmanacPreferences
import com.opensource.svgaplayer.SVGAImageView
import com.taobao.accs.common.ThreadPoolExecutorFactory
import urls.UrlConfig
import app.cache.CacheManager
import app.calendar.model.CalendarParams
import app.calendar.model.PositionHolder
import app.garratix.GarratixManager
import app.note.NoteService
import action.router.ActionRouter
import app.util2.ActivityHelper
import app.user.route.UserServiceFacade
import i3.RouteChecker
import app.tracking2.Logger
import shortcut.ShortcutHelper
import oms.mmc.app.eightcharacters.utils.BaZiPrefs
import oms.mmc.gmad.ad.view.base.BaseAdInfo
import oms.mmc.gmad.base.BaseAdView
import oms.mmc.gmad.adview.fullscreen.FullScreenAdView
import oms.mmc.gmad.ad.view.open.GoogleOpenManager
import oms.mmc.gmad.utils.GMLog
import oms.mmc.order.OrderMap
import oms.mmc.user.PersonMap
import oms.mmc.user.PersonMapCodec
import oms.mmc.util.LogUtil
import order.PayOrderRecorder
import de.greenrobot.event.EventBus
import app.util4.AppConfig
import animation.AnimationCallbacks
import resume.ResumeInitializer
import java.io.IOException
import java.util.Calendar
import java.util.Locale

class SplashActivity : AlcBaseActivity(), AnimationCallbacks.AnimationListener {

    companion object {
        /**
         * Name of the SharedPreferences file that records whether the launcher shortcut has
         * already been added.
         */
        const val SP_SPLASH = "sp_splash"
    }

    /**
     * Set once the PositionHolder event arrives; needLaunchNext requires it.
     */
    private var isDataInited = false
    /**
     * launchNext requires this flag. It is set by the timeout runnable, the ad finish and close
     * callbacks, the default image click, loadFinish and onGmAdClose.
     */
    private var isAdShowEnd = false

    /**
     * When true, launchNext returns at once; every path here that sets isAdShowEnd also clears
     * this flag.
     */
    private var isCancleLaunchHome = false
    private var isInitResumeData = false
    /**
     * Sent to HomeActivity as the "ads" extra; it is set when an ad shows, or on the
     * immediate-launch path in onCreate.
     */
    private var isShowAd = false
    private var isSplashAnimatorFinished = false
    private var isSplashADFinished = false
    /**
     * Chooses which finish flag needLaunchNext waits for: isSplashADFinished when true,
     * isSplashAnimatorFinished otherwise.
     */
    private var isSplashAD = false
    /**
     * Set by the first launchNext call that passes its checks, so repeated callbacks start the
     * next screen only once.
     */
    private var isLaunching = false
    /**
     * While true the timeout runnable does nothing, which leaves the launch to the ad close
     * callback.
     */
    private var isClickAd = false
    private val viewModel: SplashVm by viewModels()

    private var ivDefault: ImageView? = null
    private var ivAd: SVGAImageView? = null

    /**
     * True between an open or full-screen ad's show callback and its finish or close callback.
     * launchNext refuses to run meanwhile, so the 5-second timeout cannot cut an ad short.
     */
    private var isShowingFbAd = false

    /**
     * Timeout path: marks the ad phase as over and tries to leave. If an ad is on screen,
     * launchNext is blocked, and the ad's own finish callback later calls launchNext again.
     */
    private val goMainRunnable = Runnable {
        if (!isClickAd) {
            isCancleLaunchHome = false
            isAdShowEnd = true
            launchNext()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate. onStart checks isRegistered, so a second registration
        // is skipped; onStop unregisters.
        EventBus.getDefault().register(this)
        needFullScreen = true
        ActivityHelper.hideStatus(this)
        super.onCreate(savedInstanceState)
        AppConfig.applyConfig(this, AppConfig.loadConfig(this))
        // Posts the calendar data request before the layout and ads are set up.
        initApplicationWork()

        setContentView(R.layout.alc_activity_splash)
        ivDefault = findViewById(R.id.ivDefault)
        ivAd = findViewById(R.id.ivAd)
        requestAds(false)
        requestBottomView(false)
        requestTopView(false)

        removeOldSamplePerson()

        // The shortcut is added only once; the stored flag stops later launches from adding it
        // again.
        val sharedPreferences = getSharedPreferences(SP_SPLASH, MODE_PRIVATE)
        val isAdd = sharedPreferences.getBoolean("isAddShortcut", false)
        if (!isAdd) {
            ShortcutHelper.addShortcut(this)
            sharedPreferences.edit().putBoolean("isAddShortcut", true).apply()
        }

        // When the stored version string is empty, no ad is requested: isShowAd is set and
        // goMainRunnable is posted with zero delay. Otherwise setSplashAd schedules the 5-second
        // timeout and may request an ad.
        val versionCode = AlmanacPreferences.getString2(this, "key_version")
        if ("" == versionCode) {
            isShowAd = true
            postDelay(goMainRunnable, 0)
        } else {
            setSplashAd()
        }

        // Reads the advertising id off the main thread, because the call blocks; failures are only
        // printed.
        ThreadPoolExecutorFactory.execute {
            try {
                val info = AdvertisingIdClient.getAdvertisingIdInfo(this)
                LogUtil.log("Corvin", "id:" + info.id)
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: GooglePlayServicesNotAvailableException) {
                e.printStackTrace()
            } catch (e: GooglePlayServicesRepairableException) {
                e.printStackTrace()
            }
        }

        viewModel.showLunchPhoto()

        viewModel.liveIsShowAD.observe(this) { b ->
            ivAd?.visibility = if (b) View.VISIBLE else View.GONE
        }

        // Ad data loads its image into ivAd, while the click listener goes on ivDefault.
        viewModel.liveADData.observe(this) { data ->
            data?.let { bcData ->
                ivAd?.let { ivAd -> ivAd.loadImage(bcData.img) }
                // A click ends the ad phase and sets isClickAd, so the pending timeout becomes a
                // no-op. launchNext starts the next screen before the router dispatches the ad's
                // content action.
                findViewById<ImageView>(R.id.ivDefault)?.setOnClickListener {
                    isCancleLaunchHome = false
                    isAdShowEnd = true
                    isShowingFbAd = false
                    isClickAd = true
                    launchNext()
                    ActionRouter.getInstance().apply { setPermissionCheck(false) }.dispatch(this, bcData.contentType, bcData.content)
                }
            }
        }
    }

    private fun setSplashAd() {
        // vip 用户不展示广告
        if (UnlockManager.isAdVip(this)) {
            // The timeout is posted on both paths, so every user waits up to 5 seconds before
            // goMainRunnable fires.
            postDelay(goMainRunnable, 5000)
            return
        }
        postDelay(goMainRunnable, 5000)
        // Mode "1" requests an open ad and mode "2" a full-screen ad; any other value leaves only
        // the timeout in place.
        val mode = AdConfig2.config.getAdMode("2")
        when (mode) {
            "1" -> setOpenAd()
            "2" -> setFullAd()
        }
    }

    private fun setOpenAd() {
        val mmcApplication = mmcApplication
        // The callback listener is attached first; then auto-show is enabled before requestAd.
        val googleOpenManager = GoogleOpenManager.getInstance(mmcApplication, AdConfig2.config.getAdUnitId("OPEN_AD_UNIT_ID"))
        googleOpenManager?.apply {
            setAdCallbackListener(object : BaseAdInfo.AdCallbackListener {
                override fun onLoadAdView(adInfo: BaseAdInfo, adView: View) {
                }

                override fun onLoadSuccess(adInfo: BaseAdInfo) {
                }

                override fun onAdLoadFailed(adInfo: BaseAdInfo, code: Int, subCode: Int, errMsg: String) {
                }

                // Marks an ad as on screen, which blocks launchNext until onAdFinish.
                override fun onAdShow(adInfo: BaseAdInfo) {
                    isShowAd = true
                    isShowingFbAd = true
                }

                override fun onPaidEvent(adInfo: BaseAdInfo, adapterResponseInfo: AdapterResponseInfo?, adValue: AdValue) {
                }

                override fun onAdClick(adInfo: BaseAdInfo) {
                }

                override fun onClickClose(adInfo: BaseAdInfo) {
                }

                // Clears the on-screen and cancel flags, ends the ad phase and leaves. If the
                // timeout has already fired, this is the call that actually launches.
                override fun onAdFinish(adInfo: BaseAdInfo, b: Boolean) {
                    isShowingFbAd = false
                    isCancleLaunchHome = false
                    isAdShowEnd = true
                    launchNext()
                }

            })
        }
        googleOpenManager!!.apply {
            onActivityStarted(this@SplashActivity)
            setAutoShow(true)
            requestAd()
        }
    }

    /**
     * The listener is attached after start(). Only onAdShow and onCloseAd change launch state, in
     * the same way as the open-ad path.
     */
    private fun setFullAd() {
        val adUnitId = AdConfig2.config.getAdUnitId("FULL_SCREEN_AD_UNIT_ID")
        val baseAdView: BaseAdView = FullScreenAdView(this)
        baseAdView.setUpSettings(adUnitId)
        baseAdView.start()
        baseAdView.setOnAdViewListener(object : BaseAdView.AdViewListener() {
            override fun onAdShow(adInfo: BaseAdInfo) {
                isShowAd = true
                isShowingFbAd = true
                super.onAdShow(adInfo)
                GMLog.i("setFbFullAd   onAdShow")
            }

            override fun onAdClicked(adInfo: BaseAdInfo) {
                super.onAdClicked(adInfo)
                GMLog.i("setFbFullAd   onAdClicked")
            }

            override fun onCloseAd() {
                super.onCloseAd()
                isShowingFbAd = false
                isCancleLaunchHome = false
                isAdShowEnd = true
                launchNext()
                GMLog.i("setFbFullAd   onCloseAd")
            }

        })
    }

    /**
     * 是否是老用户
     */
    fun isOldUser(dateBetween: Int, times: Long): Boolean {
        // Elapsed days as a fraction. Example: with times 36 hours in the past the value is 1.5,
        // so dateBetween 1 gives true and dateBetween 2 gives false. The return line recomputes
        // the value rather than reusing betweenTime.
        val betweenTime = (System.currentTimeMillis() - times) / 1000.00 / 60 / 60 / 24

        val timeOut = "时间差：$betweenTime"

        return (System.currentTimeMillis() - times) / 1000.00 / 60 / 60 / 24 > dateBetween
    }

    override fun onAnimationCancel(animator: AnimationCallbacks) {
    }

    /**
     * Detaches this listener, then lets needLaunchNext decide; the animation flag only counts when
     * isSplashAD is false.
     */
    override fun onAnimationEnd(animator: AnimationCallbacks) {
        animator.removeListener(this)
        isSplashAnimatorFinished = true
        autoLaunchNext()
    }

    override fun onAnimationRepeat(animator: AnimationCallbacks) {
    }

    override fun onAnimationStart(animator: AnimationCallbacks) {
    }

    /**
     * The user service is initialised only when its route is registered.
     */
    private fun initResumeData() {
        ResumeInitializer.init(applicationContext)
        upateNoteDate()
        if (RouteChecker.hasRoute("/user/service/main")) {
            UserServiceFacade.initService(this.application)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the pending timeout keeps goMainRunnable from calling launchNext on a destroyed
        // activity.
        mHandler.removeCallbacks(goMainRunnable)
    }

    private fun insertSample() {
        // Seeds the sample only when no default person id is stored.
        val defaultId = BaZiPrefs.getDefaultPersonId(mmcApplication)
        if ("" != defaultId) {
            return
        }
        val cds = Calendar.getInstance()
        // Sets a fixed birth moment; the millisecond field keeps the value it got from
        // getInstance.
        cds[1978, 6, 10, 17, 23] = 53
        val times = cds.timeInMillis
        val person = PersonMap.newInstance(getString(R.string.eightcharacters_default_name_2), 0, times, 0, "EightCharacters_Zhan")
        // Flags the person as an example whose birth hour is unknown.
        person.putBoolean("key_person_is_example", true)
        person.putBoolean("key_person_unknown_hourofbirthday", true)
        PersonMapCodec.addPerson(applicationContext, person)
        // An order keyed by the person's fingerprint is saved with the person. Then the sample's
        // name and id become the remembered sample and the default person.
        val orderMap = OrderMap.newInstance(person.fingerPrint2, "EightCharacters_Zhan")
        orderMap.putString("order_buy_item", "269553920")
        PayOrderRecorder.saveOrder(applicationContext, orderMap)
        BaZiPrefs.setLastSampleUsername(applicationContext, getString(R.string.eightcharacters_default_name_2))
        BaZiPrefs.setDefaultSampleId(applicationContext, person.id)
        BaZiPrefs.setDefaultPersonId(applicationContext, person.id)
    }

    private fun launchNext() {

        // Checks run in this order: cancelled, ad phase not over, already launching, ad on screen.
        // Any of them stops the call without side effects, so callers may invoke it repeatedly.
        if (isCancleLaunchHome) {
            return
        }

        if (!isAdShowEnd) {
            return
        }
        if (isLaunching) {
            return
        }
        if (isShowingFbAd) {
            return
        }

        // Set before either activity is started, so any later callback that reaches this point
        // returns.
        isLaunching = true

        // Until the notification guide has been shown, control goes there instead of HomeActivity,
        // and none of the extras below are passed.
        if (!NotifyGuideActivity.isGuideShowed()) {
            startActivity(Intent(this, NotifyGuideActivity::class.java))
            finish()
            return
        }

        val it = Intent(this, HomeActivity::class.java)
        // Copies the launching intent's extras over to HomeActivity.
        intent?.let { oldIntent ->
            it.putExtras(oldIntent)
            val pushId = it.getLongExtra("ext_data", 0)
            if (0L != pushId) {
                it.putExtra("ext_data", pushId)
            }
        }
        if (RouteChecker.hasRoute("/habit/service/main")) {
            it.putExtra("action_note_tab_type", "key_subscriber_fragment")
        }
        // Tells HomeActivity whether an ad was shown during the splash.
        it.putExtra("ads", isShowAd)

        if (intent.extras != null) {
            for (key in intent.extras!!.keySet()) {
                Logger.log("firebasePush", "Key: $key Value: " + intent.extras!!.get(key))
            }
            it.putExtras(it.extras!!)
        }

        startActivity(it)
        // finish is posted, so it runs after the current callback returns, with startActivity
        // already issued.
        Handler().post { finish() }
    }

    private fun autoLaunchNext() {
        if (needLaunchNext()) {
            launchNext()
        }
    }

    /**
     * All three conditions must hold: data loaded, the matching finish flag set, and the ad phase
     * over. Example: PositionHolder has arrived and the animation has ended, but isAdShowEnd is
     * still false before the timeout. This returns false, and the timeout's launchNext leaves
     * later.
     */
    private fun needLaunchNext(): Boolean {
        if (isDataInited && (isSplashAD && isSplashADFinished || !isSplashAD && isSplashAnimatorFinished) && isAdShowEnd) {
            return true
        }
        return false
    }

    /**
     * CacheManager's answer to the CalendarParams posted in initApplicationWork: the almanac data is loaded.
     */
    fun onEventMainThread(holder: PositionHolder) {
        isDataInited = true
        autoLaunchNext()
    }

    /**
     * Stores the caller's value, then runs the same check as autoLaunchNext. Passing false keeps
     * the splash open until another path sets the flag to true.
     */
    fun loadFinish(isAdShowEnd: Boolean) {
        this.isAdShowEnd = isAdShowEnd
        if (needLaunchNext()) {
            launchNext()
        }
    }

    /**
     * 点击广告 不执行 自动跳转首页，onGmAdClose 回调执行 跳转到首页
     */
    fun clickAd() {
        isClickAd = true
    }

    /**
     * A load failure clears isClickAd, so the timeout can launch again.
     */
    fun onGmAdLoadFailed(isSplash: Boolean) {
        isClickAd = false
    }

    /**
     * An opened ad counts as a click: the timeout stops acting, and onGmAdClose must do the
     * launch.
     */
    fun onGmAdOpened(isSplash: Boolean) {
        isClickAd = true
    }

    /**
     * With data loaded it calls launchNext directly, skipping needLaunchNext. Otherwise it records
     * the splash ad as finished, so the later PositionHolder event can complete the launch.
     */
    fun onGmAdClose(isAdShowEnd: Boolean) {
        this.isAdShowEnd = isAdShowEnd
        this.isClickAd = false
        if (isDataInited) {
            launchNext()
        } else {
            this.isSplashAD = true
            this.isSplashADFinished = true
            autoLaunchNext()
        }
    }

    /**
     * Swallows every key, including back, so a key press cannot leave the splash.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return true
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        // Unregisters while stopped; onStart registers again.
        EventBus.getDefault().unregister(this)
    }

    private fun initApplicationWork() {
        UrlConfig.init(this)
        CacheManager.getInstance()
        // Requests calendar data for the current date through EventBus.
        val params = CalendarParams(3, applicationContext, Calendar.getInstance())
        EventBus.getDefault().post(params)
        GarratixManager.refreshGarratix(applicationContext)
    }

    override fun onResume() {
        super.onResume()
        // Guards initResumeData so it runs only on this instance's first onResume.
        if (!isInitResumeData) {
            isInitResumeData = true
            initResumeData()
        }
    }

    private fun removeOldSamplePerson() {
        // The localized sample name is compared with the last stored one. A match, or no stored
        // name, seeds a sample only when there are no persons at all. A different stored name
        // renames the stored sample through updateSample when nobody has the localized name yet.
        val sampleUserName = getString(R.string.eightcharacters_default_name_2)
        val persons = PersonMapCodec.getAllPersons(this)
        val lastPerson = PersonMapCodec.getPersonsByName(applicationContext, sampleUserName)
        val sp = BaZiPrefs.getLastSampleUsername(applicationContext)
        if (0 == sp.length || sampleUserName == sp) {
            if (null != lastPerson && 0 == lastPerson.size && null != persons && 0 == persons.size) {
                BaZiPrefs.setDefaultPersonId(applicationContext, null)
                insertSample()
            }
        } else if (null != lastPerson && 0 == lastPerson.size) {
            updateSample()
        }
        // 简体与繁体的示例用户同时存在时，删除示例用户
        var index = 0
        // Counts persons matching either script spelling of the sample name. Two persons with the
        // same spelling also reach 2 and trigger the delete.
        for (i in persons!!.indices) {
            if ("张小楠" == persons[i].name) {
                index++
            }
            if ("張小楠" == persons[i].name) {
                index++
            }
        }
        if (index >= 2) {
            PersonMapCodec.deletePersonById(this, BaZiPrefs.getDefaultSampleId(applicationContext))
        }
        // isTC ends up false only for Chinese with country CN; every other locale keeps it true.
        val locale = Locale.getDefault()
        var isTC = true // 繁体
        val country = locale.country
        val language = locale.language
        if ("zh".startsWith(language, ignoreCase = true)) {
            if ("CN" == country) {
                isTC = false
            } else if ("HK" == country) {
                isTC = true
            } else if ("TW" == country) {
                isTC = true
            }
        } else if ("en" == language) {
            isTC = true
        }

        // In a traditional-script locale, a first person with the simplified spelling is renamed
        // to the localized name and made the sample and default person.
        if (isTC && 0 != persons.size) {
            if ("张小楠" == persons[0].name) {
                val id = persons[0].id
                val newName = getString(R.string.eightcharacters_default_name_2)
                val person = PersonMapCodec.getPersonById(applicationContext, id)
                person.name = newName
                PersonMapCodec.updatePerson(applicationContext, person)
                BaZiPrefs.setLastSampleUsername(applicationContext, getString(R.string.eightcharacters_default_name_2))
                BaZiPrefs.setDefaultSampleId(applicationContext, person.id)
                BaZiPrefs.setDefaultPersonId(applicationContext, person.id)
            }
        }
    }

    private fun updateSample() {
        // Renames the stored sample to the current localized name and remembers that name; the
        // sample id and default person stay unchanged.
        val defaultId = BaZiPrefs.getDefaultSampleId(applicationContext)
        val sampleUserName = getString(R.string.eightcharacters_default_name_2)
        val person = PersonMapCodec.getPersonById(applicationContext, defaultId)
        person.name = sampleUserName
        PersonMapCodec.updatePerson(applicationContext, person)
        BaZiPrefs.setLastSampleUsername(applicationContext, getString(R.string.eightcharacters_default_name_2))
    }

    private fun upateNoteDate() {
        // Runs the note refresh once; the stored flag stops later launches from repeating it.
        if (!AlmanacPreferences.isUpdateNote(applicationContext)) {
            NoteService.refreshNotes()
            AlmanacPreferences.setUpdateNote(applicationContext, true)
        }
    }
}
