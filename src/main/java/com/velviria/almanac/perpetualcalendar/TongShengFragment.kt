/*
 * Shows a calendar page: a toolbar with the current profile's name and avatar, a list whose
 * adapter lives in TongShengTabViewModel, and a month calendar with a row of filter chips inflated
 * as a separate block. The selected date and calendar mode are held in the activity-scoped
 * MainActivityVm, and observers on dateObserver and calendarMode push each change into the month
 * binder, the toolbar title and the fragment's view model. Chip taps go to the activity-scoped
 * CalendarModePickerVm, whose onFilterOptionsSelected event redraws the month and the list.
 * Broadcasts and the city, VIP-service, profile and order LiveData feed into these same paths.
 * monthViewBinder is assigned in initViews before anything that reads it is registered.
 */
package com.velviria.almanac.perpetualcalendar

import app.vip.ArchivesRepository
import vip.VipManager
import app.urls.EventTracker
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.velviria.almanac.almanac.findMode
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter
import com.velviria.almanac.base.algorithmic.AlmanacDataManager
import com.velviria.almanac.base.bean.getDefaultPageConfig
import com.velviria.almanac.base.enum_.Module
import com.velviria.almanac.broadcast.BroadcastManager
import com.velviria.almanac.calendar.CalendarMode
import com.velviria.almanac.calendar.findMode as findCalendarMode
import com.velviria.almanac.calendar.DirectionOptions
import com.velviria.almanac.calendar.FestivalTypeOptions
import com.velviria.almanac.expansion.ToastUtils
import com.velviria.almanac.expansion.formatDate
import com.velviria.almanac.expansion.onClick
import com.velviria.almanac.fragment.BaseBindingFragment
import com.velviria.almanac.glide.loadSvga
import com.velviria.almanac.main.vm.MainActivityVm
import com.velviria.almanac.manager.CityManager
import com.velviria.almanac.modelnterface.module.almanac.data.ZeriType
import com.velviria.almanac.modelnterface.module.weather.bean.CityInfo
import com.velviria.almanac.perpetualcalendar.binder.FilterCityBinder
import com.velviria.almanac.perpetualcalendar.binder.FilterDirectionBinder
import com.velviria.almanac.perpetualcalendar.binder.FilterFestivalBinder
import com.velviria.almanac.perpetualcalendar.binder.FilterLuckDayBinder
import com.velviria.almanac.perpetualcalendar.binder.MonthBinder
import com.velviria.almanac.perpetualcalendar.binder.TongShengDayBinder
import com.velviria.almanac.perpetualcalendar.binder.TongShengMonthBinder
import com.velviria.almanac.perpetualcalendar.binder.TongShengYearBinder
import com.velviria.almanac.perpetualcalendar.databinding.CalendarBlockMonthBinding
import com.velviria.almanac.perpetualcalendar.databinding.TongshengFmMainBinding
import com.velviria.almanac.perpetualcalendar.mvvm.CalendarModePickerVm
import com.velviria.almanac.perpetualcalendar.mvvm.TongShengTabViewModel
import com.velviria.almanac.system.StartActivityLauncher
import com.velviria.almanac.utils.Utils
import app.calendar.CalendarUtils
import display.DensityUtil as DensityUtil2
import java.util.Calendar
import oms.mmc.bcpage.config.BCPageConfig
import org.json.JSONObject
import app.tracking.EventTracker as PageTracker
import app.router.WeatherRouter
import app.push.VipHelper

class TongShengFragment : BaseBindingFragment<TongshengFmMainBinding>() {
    /**
     * Fragment-scoped view model that owns the list adapter and loads the page data.
     */
    private val viewModel by viewModels<TongShengTabViewModel>()

    /**
     * Activity-scoped, so the selected date and mode are shared with any other fragment of the
     * host activity that asks for the same view model.
     */
    private val mainActivityVm by activityViewModels<MainActivityVm>()

    private val modePickerVm by activityViewModels<CalendarModePickerVm>()

    private val launcher by lazy { StartActivityLauncher(this) }

    /**
     * Callback that reads contentModel.content as JSON and handles two module names by their
     * "data" field, returning true when it handled the content; any other name, null content or
     * exception while parsing ends in false.
     */
    private val pageConfig by lazy {
        getDefaultPageConfig { _, _, contentModel ->
            try {
                val jsonObject = contentModel?.content?.let { JSONObject(it) }
                when (jsonObject?.optString("modulename")) {
                    Module.AlmanacModePicker.moduleName -> {
                        // A "data" value that names a known mode is applied directly; otherwise
                        // the mode-picker settings are opened, anchored on the root view.
                        val mode = findMode(jsonObject?.optString("data"))
                        if (mode != null) {
                            mainActivityVm.onAlmanacModePicker(mode)
                        } else {
                            mainActivityVm.showModePickerSetting(viewBinding.root)
                        }
                        return@getDefaultPageConfig true
                    }

                    Module.CalendarModePicker.moduleName -> {
                        val mode = findCalendarMode(jsonObject?.optString("data"))
                        if (mode != null) {
                            mainActivityVm.onCalendarModePicker(mode)
                        } else {
                            mainActivityVm.showModePickerSetting(viewBinding.root)
                        }
                        return@getDefaultPageConfig true
                    }
                }
            } catch (e: Throwable) {
            }
            false
        }
    }

    /**
     * Lazy because requireContext only works once the fragment is attached; one instance is reused
     * for every centring scroll.
     */
    private val centerScroller by lazy { CenterScroller(requireContext()) }

    /**
     * Touching the lazy launcher when the lifecycle reaches ON_CREATE builds the
     * StartActivityLauncher then rather than on its first use.
     */
    init {
        // 监听界面生命周期事件
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // 在 onCreate 时初始化 launcher
                launcher
            }
        })
    }

    /**
     * The title shows year and month, and the "today" button is visible only when cal falls on a
     * different day from now.
     */
    private fun changeTitleDate(cal: Calendar) {
        val toolbar = viewBinding.toolbar
        AlmanacDataManager.getAlmanacData(context, cal)
        toolbar.tvDate.text = cal.time.formatDate("yyyy年MM月")
        toolbar.ivToday.isVisible = !CalendarUtils.isSameDay(cal, Calendar.getInstance())
    }

    /**
     * Inflated with rvContent as the parent for layout params but not attached to it; MonthBinder
     * receives this binding in initViews.
     */
    private val blockMonthBinding by lazy {
        CalendarBlockMonthBinding.inflate(
            LayoutInflater.from(context),
            viewBinding.rvContent, false
        )
    }

    /**
     * Filter chips: one binder per option type, so the chips shown depend on which option list
     * resetNotify was last given by the mode observer; each binder asks modePickerVm whether an
     * option is selected and forwards taps to it.
     */
    private val mLabelAdapter = BaseMultiTypeAdapter().apply {
        register(ZeriType::class.java, FilterLuckDayBinder(
                { luckDay -> modePickerVm.isLuckDaySelected(luckDay) },
                { luckDay, index ->
                    scrollToCenterPosition(blockMonthBinding.rvFilters, index)
                    // Luck-day and city taps also centre the tapped chip in the chip row.
                    modePickerVm.onLuckDayPicker(luckDay)
                }
            )
        )
        register(FestivalTypeOptions::class.java, FilterFestivalBinder(
                { festival -> modePickerVm.isFestivalSelected(festival) },
                { festival -> modePickerVm.onFestivalChange(festival) },
            )
        )
        register(DirectionOptions::class.java, FilterDirectionBinder(
            { direction -> modePickerVm.isDirectionSelected(direction) },
            { direction -> modePickerVm.onDirectionPicker(direction) },
        ))
        register(
            CityInfo::class.java, FilterCityBinder(
                { WeatherRouter.openCityChoice(Utils.getAppContext()) },
                { modePickerVm.isCitySelected(it) },
                { city, index ->
                    scrollToCenterPosition(blockMonthBinding.rvFilters, index)
                    modePickerVm.onCityPicker(city)
                },
            )
        )
    }

    /**
     * Maps each item class the view model's adapter can hold to its binder; the month entry is the
     * MonthBinder built in initViews, so this must run after monthViewBinder is assigned or the
     * lateinit read throws.
     */
    private fun registerAdapterType(context: FragmentActivity, lifecycle: LifecycleOwner) {
        viewModel.adapter.register(MonthBinder.MonthBinderData::class.java, monthViewBinder)
        viewModel.adapter.register(TongShengDayBinder.Item::class.java, TongShengDayBinder())
        viewModel.adapter.register(TongShengMonthBinder.Item::class.java, TongShengMonthBinder())
        viewModel.adapter.register(TongShengYearBinder.TongShengYearItem::class.java, TongShengYearBinder())
    }

    private lateinit var monthViewBinder: MonthBinder

    override fun initViews() {
        EventTracker.trackEvent(activity, "V560_tongsheng_show")
        // 头部
        viewBinding.toolbar.apply {
            // The profile LiveData must already hold a value here, since value!! throws on null.
            tvUser.text = ArchivesRepository.getLiveRecord().value!!.name
            // The female avatar is the default, and only a gender of exactly "male" switches it.
            var drawable = ToastUtils.getDrawable(R.drawable.alc_base_icon_avator_female)
            if (ArchivesRepository.getLiveRecord().value!!.gender == "male") {
                drawable = ToastUtils.getDrawable(R.drawable.alc_base_icon_avator_male)
            }
            // setCompoundDrawables draws with the drawable's existing bounds, so they are set to
            // its intrinsic size first.
            drawable!!.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            tvUser.setCompoundDrawables(drawable, null, null, null)
            tvUser.onClick {
                VipHelper.openVipIntro(requireContext())
                EventTracker.trackEvent(activity, "V560_tongsheng_user_button")
            }
            // The advert image gets a fixed 74 by 24 dp size before its animation loads.
            val layoutParams = ivAdvert.layoutParams
            layoutParams.width = DensityUtil2.dp2px(74)
            layoutParams.height = DensityUtil2.dp2px(24)
            ivAdvert.layoutParams = layoutParams
            ivAdvert.loadSvga("base_title_mode.svga")
            ivAdvert.onClick {
                VipHelper.openVipIntro(requireContext())
            }
            tvDate.onClick {
                // A picked date is written to the shared dateObserver, and the observer below then
                // updates title, month and list.
                viewModel.showDatePickerDialog(requireContext()) { cal ->
                    EventTracker.trackEvent(context, "V543_wannianli_date")
                    mainActivityVm.dateObserver.value = cal
                }
            }
            ivToday.onClick {
                EventTracker.trackEvent(context, "V543_wannianli_today")
                // Resets the selection to the current moment through the same dateObserver path.
                val cal = Calendar.getInstance()
                mainActivityVm.dateObserver.value = cal
            }
        }
        // 列表
        viewBinding.also {
            it.rvContent.layoutManager = LinearLayoutManager(context)
            (it.rvContent.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            it.rvContent.adapter = viewModel.adapter
        }
        // Falls back to now when no date has been selected yet.
        val selectDate = mainActivityVm.dateObserver.value ?: Calendar.getInstance()
        blockMonthBinding.rvFilters.adapter = mLabelAdapter
        monthViewBinder = MonthBinder(blockMonthBinding)
        // The month view reports tapped days through the last lambda, which writes the day into
        // dateObserver so the normal date observer does the rest.
        monthViewBinder.bindCalendar(
            selectDate,
            modePickerVm.getCalendarDecor(requireActivity()),
            mainActivityVm.getCacheCalendarMode()
        ) { cal, compare, _ ->
            val dateTime = mainActivityVm.dateObserver.value?.timeInMillis ?: 0L
            if (compare) {
                CalendarUtils.isSameDayMillis(dateTime, cal.timeInMillis)
            }
            mainActivityVm.dateObserver.value = cal
        }
        // Syncs the picker with the current mode before the observers attach; calendarMode must be
        // non-null here.
        modePickerVm.onModePicker(mainActivityVm.calendarMode.value!!)
        registerAdapterType(requireActivity(), this)
        // 点击日历时:更新日历并触发计算数据
        mainActivityVm.dateObserver.observe(this) { cal ->
            changeTitleDate(cal)
            monthViewBinder.setDate(cal)
            viewModel.onUpdateCalendar(cal)
        }
        registerAdapterType(requireActivity(), this)
        //  点击模式时:更新日历并触发计算数据
        mainActivityVm.calendarMode.observe(this) { mode ->
            modePickerVm.onModePicker(mode)
            when (mode) {
                CalendarMode.LuckDayMode -> {
                    mLabelAdapter.resetNotify(modePickerVm.luckDayFilterOptions)
                }
                CalendarMode.FestivalMode -> {
                    mLabelAdapter.resetNotify(modePickerVm.festivalFilterOptions)
                }
                CalendarMode.DirectionMode -> {
                    mLabelAdapter.resetNotify(modePickerVm.directionFilterOptions)
                }
                CalendarMode.WeatherMode -> {
                    mLabelAdapter.resetNotify(modePickerVm.cityOptions)
                }
                else -> {
                }
            }
            monthViewBinder.applyMode(mode)
            monthViewBinder.refresh()
            viewModel.onModeChange(mode)
        }
        // 点击选项时
        modePickerVm.onFilterOptionsSelected.observe(this) {
            // A changed filter only redraws the month cells and the lunar rows, not the whole
            // list.
            monthViewBinder.refresh()
            viewModel.updateLunarBinder()
        }
        // 当前城市变化时
        CityManager.currentCity.observe(this) {
            // updateCityList returns the new city's chip index or -1 when it has none; a found
            // chip is centred after 300 ms.
            val position = modePickerVm.updateCityList(mLabelAdapter, it)
            if (position != -1) {
                scrollToCenterPosition(blockMonthBinding.rvFilters, position, 300)
            }
        }
        VipManager.serviceLiveData.observe(this) {
            // A VIP service change rebuilds the mode picker, re-applies month settings with a null
            // key and reloads the page data.
            mainActivityVm.updateModePicker()
            monthViewBinder.onSettingChanged(null, false)
            viewModel.loadPageData()
        }
        BroadcastManager.registerCalendarModeBroadcast(this) {
            mainActivityVm.onCalendarModePicker(it)
        }
        // The four listed keys only affect how month cells are drawn and go to the month binder;
        // any other setting key rebuilds the list.
        BroadcastManager.registerCalendarSettingBroadcast(this) { key, value ->
            when (key) {
                "SETTING_CALENDAR_GANZHI", "SETTING_CALENDAR_NIANBA", "SETTING_CALENDAR_HUANGDAO", "SETTING_CALENDAR_SHIERSHEN" -> {
                    monthViewBinder.onSettingChanged(key, value)
                }
                else -> viewModel.updateList()
            }
        }
        BroadcastManager.registerBroadcast(this, arrayOf("com.velviria.almanac.action.CalendarSetting.WEEK")) {
            // A week-setting broadcast returns the month view to today.
            monthViewBinder.resetToToday()
        }
        BroadcastManager.registerBroadcast(this, arrayOf("com.velviria.almanac.action.CalendarSetting.Festival")) {
            val cal = Calendar.getInstance()
            // A festival-setting broadcast reloads festivals for the week of the current date, not
            // the selected one.
            viewModel.loadFestivalOfWeek(cal)
        }
        // Each profile change repaints the toolbar name and avatar, recalculates the reading for
        // that profile, and shows the guide image plus a toast only when the profile's contact is
        // marked as an example.
        ArchivesRepository.getLiveRecord().observe(viewLifecycleOwner) {
            // 头部
            viewBinding.toolbar.apply {
                tvUser.text = it.name
                tvUser.text = it.name
                var drawable2 = ToastUtils.getDrawable(R.drawable.alc_base_icon_avator_female)
                if (it.gender == "male") {
                    drawable2 = ToastUtils.getDrawable(R.drawable.alc_base_icon_avator_male)
                }
                drawable2!!.setBounds(0, 0, drawable2.intrinsicWidth, drawable2.intrinsicHeight)
                tvUser.setCompoundDrawables(drawable2, null, null, null)
            }
            viewModel.onRecordModelChange(requireContext(), it)
            // The contact is looked up by the id of the record currently held in the LiveData.
            val contact = VipManager.findContact(ArchivesRepository.getLiveRecord().value!!.id)
            if (contact?.isExample == true) {
                ToastUtils.showToast("當前是示例 請輸入個人生辰 生成專屬通勝")
                viewBinding.ivGuide.visibility = View.VISIBLE
            } else {
                viewBinding.ivGuide.visibility = View.GONE
            }
        }
        VipManager.orderStatus.observe(viewLifecycleOwner) {
            // An order status change shows a loading dialog and recalculates the reading for the
            // current profile.
            showLoadingDialog(msg = "正在獲取訂單狀態，解鎖數據...")
            viewModel.onRecordModelChange(requireContext(), ArchivesRepository.getLiveRecord().value!!)
        }
        // The order status's loading goes once the reading it reloads has arrived.
        viewModel.dialogState.observe(viewLifecycleOwner) { if (!it.isLoaded) dismissLoadingDialog() }
        // The guide image opens the VIP introduction.
        viewBinding.ivGuide.onClick {
            VipHelper.openVipIntro(requireContext())
            EventTracker.trackEvent(activity, "V560_tongsheng_guide_button")
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    private val handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Runs on the main looper; removeCallbacksAndMessages(null) drops any pending scroll first, so
     * only the latest request runs after its delay.
     */
    private fun scrollToCenterPosition(
        view: RecyclerView,
        position: Int,
        delayMillis: Long = 0
    ) {
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            val layoutManager = view.layoutManager
            // Scrolls only with a LinearLayoutManager; with no layout manager the safe call does
            // nothing.
            if (layoutManager == null || layoutManager is LinearLayoutManager) {
                centerScroller.targetPosition = position
                layoutManager?.startSmoothScroll(centerScroller)
            }
        }, delayMillis)
    }

    /**
     * Smooth scroller that stops with the target item centred in the list instead of just brought
     * into view.
     */
    private class CenterScroller(context: Context) : LinearSmoothScroller(context) {
        // 滚动到目标项居中的位置
        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int {
            // Distance between the box centre and the view centre, ignoring snapPreference; for a
            // box 0 to 1000 and an item 100 to 300 it returns 500 - 200 = 300, which moves the
            // item's centre to 500.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registers the page name with the tracker before the base class handles the created view.
        PageTracker.getInstance().putFragmentName(this, "万年历Fragment")
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onLazyLoad() {
        // Re-applies the cached mode through onCalendarModePicker so the mode observer runs, then
        // loads the page data.
        mainActivityVm.onCalendarModePicker(mainActivityVm.getCacheCalendarMode())
        viewModel.loadData(requireActivity())
    }
}
