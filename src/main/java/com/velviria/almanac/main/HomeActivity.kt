/*
 * Runs the main screen of the app. The bottom bar's position indexes TAB_KEYS, and showTab shows
 * the fragment tagged with that key, asking the owning service to make it the first time. The date
 * lives in the view model's dateObserver; the intent, selectTab and setCurrentTime write it, and
 * new fragments read it through currentTime. initViews wires the observers, starts the data loads
 * and the launch work, then asks for the open ad. If that ad fails, setAdmobAd is the full-screen
 * alternative.
 */
package com.velviria.almanac.main

import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.velviria.almanac.base.activity.BindingBaseUI
import com.velviria.almanac.base.pay.UnlockManager
import com.velviria.almanac.calendar.CalendarMode
import com.velviria.almanac.main.dailog.ExitConfirmDialog
import com.velviria.almanac.main.databinding.AlcActivityHomeLayoutBinding
import com.velviria.almanac.main.utils.AppInitializer
import com.velviria.almanac.main.view.BottomTabView
import com.velviria.almanac.main.vm.MainActivityVm
import com.velviria.almanac.main.vm.MainUiVm
import com.velviria.almanac.util.AdConfig2
import de.greenrobot.event.EventBus
import event.MessageEvent
import almanac.module.BottomBarHost
import app.home.MainPageHelper
import app.tracking2.DeviceInfo
import app.user.UserSession
import guide.overlay.CalendarGuideDrawable
import guide.overlay.PickDateGuideDrawable
import guide.overlay.RoundRectGuideDrawable
import oms.mmc.gmad.adview.fullscreen.FullScreenAdView
import oms.mmc.gmad.ad.view.open.GoogleOpenManager
import oms.mmc.app.MMCApplication
import services.AppServices
import java.util.Calendar

/**
 * The home screen: the tabs of the bottom bar (almanac, calendar, discover, mine, and the VIP page behind the
 * centre icon), the date they share, the floating button, the guides over the tabs and the open ad.
 * Its extras: "ext_data" the time to show, "ext_data_2" the key of the tab, "ext_data_3" the page in that
 * tab, "ads" true when the splash has settled the ad already.
 */
@Route(path = "/home/act/main")
class HomeActivity : BindingBaseUI<AlcActivityHomeLayoutBinding>(), BottomBarHost {

    companion object {
        const val KEY_ALMANAC = "key_almanac_fragment"
        const val KEY_CALENDAR = "key_calendar_fragment"
        const val KEY_DISCOVER = "key_discover_fragment"
        const val KEY_MINE = "key_mine_fragment"
        const val KEY_VIP = "key_vip_fragment"

        /** The tab keys in the bottom bar's positions; the centre icon reports position 4. */
        private val TAB_KEYS = arrayOf(KEY_ALMANAC, KEY_CALENDAR, KEY_DISCOVER, KEY_MINE, KEY_VIP)
    }

    /**
     * Holds the date, the bottom-bar data, the floating ad and the task list.
     */
    private val viewModel: MainActivityVm by viewModels()
    /**
     * Holds the floating button, the exit dialog data and the VIP tab dialog.
     */
    private val uiVm: MainUiVm by viewModels()

    /**
     * Tag of the fragment now shown; null before the first showTab, so the first switch hides
     * nothing.
     */
    private var currentKey: String? = null

    /** The date that the tabs show. */
    val currentTime: Calendar
        get() = viewModel.dateObserver.value ?: Calendar.getInstance()

    override fun initBinding(binding: AlcActivityHomeLayoutBinding) {
    }

    override fun initViews() {
        // createTab reads currentTime, so the date is set before the first tab is selected.
        viewModel.dateObserver.value = MainPageHelper.resolveCalendar(null, intent)
        viewBinding.bottomTab.onTabSelectListener = object : BottomTabView.OnTabSelectListener {
            override fun onTabSelected(position: Int) {
                // Positions run 0 to 4; any other value is outside TAB_KEYS.
                showTab(TAB_KEYS[position])
            }
        }
        // Falls back to the almanac tab when the extra is absent; a key that is no tab selects
        // nothing.
        selectTab(intent.getStringExtra("ext_data_2") ?: KEY_ALMANAC)

        // A block with no ad list, or an empty one, passes null as the centre icon.
        viewModel.bottomCenterIcon.observe(this) { block ->
            viewBinding.bottomTab.setCenterIcon(block.adList?.firstOrNull()?.img)
        }
        uiVm.floatingBtnData.observe(this) { uiVm.refreshFloatingBtn(viewBinding.sivFloat, it) }
        // Each new data replaces the click listener, so a tap uses the latest ad.
        viewModel.floatCenterAd.observe(this) { data ->
            viewBinding.sivFloat.setOnClickListener { FloatAdClickHandler(this, data).invoke(it) }
        }
        viewBinding.ivClose.setOnClickListener { showFloatAd(false) }
        viewModel.taskList.observe(this, FunctionObserver { TasksLoadedHandler.invoke(viewModel.taskList.value) })
        uiVm.loadBCPageData { viewModel.homeTitleIcon.value = it }
        viewModel.loadBottomData()
        viewModel.loadTaskList()

        AppInitializer.initOnLaunch(this)
        AppServices.getInstance().accountProvider?.openHome(this)
        MainPageHelper.showMainAlerts(this)
        UserSession.uploadArchive(DeviceInfo.getDeviceId(), HomeOnCreateCallback)
        // Requests the open ad only when the "ads" extra is false and UnlockManager.isAdVip is
        // false.
        if (!intent.getBooleanExtra("ads", false) && !UnlockManager.isAdVip(this)) {
            initOpenAd()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Updating the stored intent matters because createTab later reads ext_data_3 from it.
        setIntent(intent)
        // Resolves against the date now shown, where initViews passes null.
        viewModel.dateObserver.value = MainPageHelper.resolveCalendar(currentTime, intent)
        // Without ext_data_2 the current tab stays as it is.
        intent.getStringExtra("ext_data_2")?.let { selectTab(it) }
    }

    /**
     * Selects the tab of the key through the bottom bar; a key that is no tab here changes nothing.
     */
    fun selectTab(key: String) {
        val position = TAB_KEYS.indexOf(key)
        if (position >= 0) {
            viewBinding.bottomTab.setSelect(position)
        }
    }

    fun selectTab(selectedDate: Calendar, key: String) {
        // The date is set first so that a fragment made by this selection starts on it.
        setCurrentTime(selectedDate)
        selectTab(key)
    }

    fun setCurrentTime(currentTime: Calendar) {
        viewModel.dateObserver.value = currentTime
    }

    fun setTopbarDate(time: Calendar) {
        // Same effect as setCurrentTime.
        viewModel.dateObserver.value = time
    }

    /**
     * Shows the tab's fragment, made on first use by the module that owns it; the others are kept hidden.
     * Tapping the shown tab again tells its page so (MessageEvent).
     */
    private fun showTab(key: String) {
        // Re-tapping the shown tab posts the key and changes no fragments.
        if (key == currentKey) {
            EventBus.getDefault().post(MessageEvent(key))
            return
        }
        // Any guide on screen is dropped when the tab changes.
        viewBinding.alcGuideLayout.visibility = View.GONE
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        // Only the previous tab is hidden; every fragment stays added once made.
        currentKey?.let { old -> manager.findFragmentByTag(old)?.let { transaction.hide(it) } }
        val fragment = manager.findFragmentByTag(key)
        if (fragment != null) {
            transaction.show(fragment)
        } else {
            // When createTab gives null nothing is added, yet currentKey still becomes key below.
            createTab(key)?.let { transaction.add(R.id.alc_home_content, it, key) }
        }
        // Committing now lets the next findFragmentByTag see the new fragment; allowing state loss
        // keeps a switch after onSaveInstanceState from throwing.
        transaction.commitNowAllowingStateLoss()
        currentKey = key
        // The VIP dialog appears on each switch to the VIP tab, not on a re-tap.
        if (key == KEY_VIP) {
            uiVm.showVipTabDialog(this)
        }
    }

    private fun createTab(key: String): Fragment? {
        val services = AppServices.getInstance()
        return when (key) {
            // ext_data_3 reaches the almanac page only when it is first made; later intents do not
            // pass it to an existing fragment.
            KEY_ALMANAC -> services.actionDispatcher?.createFragment(currentTime.timeInMillis, intent.getIntExtra("ext_data_3", 0), 0)
            KEY_CALENDAR -> services.activityRouter?.createFragment(currentTime.timeInMillis)
            KEY_DISCOVER -> services.discoveryService?.createFragment()
            // showTab only receives TAB_KEYS entries, so the else branch serves KEY_VIP.
            KEY_MINE -> services.userService?.homeFragment
            else -> services.featureProvider?.getVipTabFragment()
        }
    }

    override fun onBottomBarHidden(isHidden: Boolean) {
        viewBinding.bottomTab.visibility = if (isHidden) View.GONE else View.VISIBLE
    }

    override fun onBottomBarAlphaChange(alpha: Float) {
        viewBinding.bottomTab.alpha = alpha
    }

    /**
     * The container, image and close button always change together.
     */
    fun showFloatAd(show: Boolean) {
        viewBinding.llFloatAd.visibility = if (show) View.VISIBLE else View.GONE
        viewBinding.sivFloat.visibility = if (show) View.VISIBLE else View.GONE
        viewBinding.ivClose.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun showCalendarGuideView(mode: CalendarMode, rect: Rect) {
        if (mode == CalendarMode.HorseMode) {
            // HorseMode gets a rounded-rectangle guide around the rect, and the other modes get
            // the calendar guide.
            showGuide(RoundRectGuideDrawable(this).apply { setTargetRect(rect) })
        } else {
            showGuide(CalendarGuideDrawable(this).apply { setTargetRect(rect) })
        }
    }

    fun showHuangLiGuideView() {
        // The pick-date guide gets an empty target rect.
        showGuide(PickDateGuideDrawable(this).apply { setTargetRect(Rect()) })
    }

    /** The guide covers the screen until it is tapped. */
    private fun showGuide(guide: Drawable) {
        viewBinding.alcGuideLayout.background = guide
        viewBinding.alcGuideLayout.visibility = View.VISIBLE
        // The listener hides the layout, and showTab hides it too.
        viewBinding.alcGuideLayout.setOnClickListener { it.visibility = View.GONE }
    }

    /**
     * The app-open ad; when it fails to load, the full-screen Admob ad is tried once instead.
     */
    fun initOpenAd(isRetry: Boolean = false) {
        // When getInstance gives null nothing is requested and no alternative runs.
        GoogleOpenManager.getInstance(application as MMCApplication, AdConfig2.config.getAdUnitId("OPEN_AD_UNIT_ID"))?.apply {
            setAdCallbackListener(AdmobFallbackListener(isRetry, this@HomeActivity))
            setAutoShow(true)
            requestAd()
        }
    }

    /**
     * isRetry is passed on to the failure listener, together with this activity.
     */
    fun setAdmobAd(isRetry: Boolean) {
        val adView = FullScreenAdView(this)
        adView.setUpSettings(AdConfig2.config.getAdUnitId("FULL_SCREEN_AD_UNIT_ID"))
        adView.setOnAdViewListener(AdFailListener(isRetry, this))
        adView.start()
    }

    /**
     * Back asks before leaving the app, with the ad that the home page data gave for the exit dialog.
     */
    override fun onBackPressed() {
        // super is never called, so back only shows the dialog and never finishes the activity
        // here.
        ExitConfirmDialog(this).showWithAd(uiVm.exitDialogData.value)
    }
}
