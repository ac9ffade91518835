/*
 * Runs the perpetual-calendar tab: a collapsing app bar holds the month grid and a strip of filter
 * chips, and below it a list of daily cards. The shared selected date lives in
 * mainActivityVm.dateObserver. Month taps, the date picker and the today button all write it, and
 * one observer then refreshes the title, the month and the cards. The calendar mode from
 * mainActivityVm.calendarMode decides which options mLabelAdapter shows, and it rebinds the month
 * through monthViewBinder; chip choices go to modePickerVm, whose onFilterOptionsSelected redraws
 * month and cards. initViews must create monthViewBinder before initMonthView, registerAdapterType
 * and the mode observer use it, and fully collapsing the app bar switches the toolbar into its
 * news state.
 */
package com.velviria.almanac.perpetualcalendar

import app.urls.EventTracker
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import appbar.AppBarHelper
import com.google.android.material.appbar.AppBarLayout
import com.velviria.almanac.adapter.ViewBindingItemBinderV2
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.base.algorithmic.AlmanacDataManager
import com.velviria.almanac.base.api.KeyDownListener
import com.velviria.almanac.base.bean.SettingDirectionData
import com.velviria.almanac.base.bean.SettingFeiXingData
import com.velviria.almanac.base.bean.SettingHourData
import com.velviria.almanac.base.bean.SettingJinFuJingData
import com.velviria.almanac.base.bean.SettingPengZuData
import com.velviria.almanac.base.bean.SettingRiLuData
import com.velviria.almanac.base.bean.SettingTaiShenData
import com.velviria.almanac.base.bean.SettingXingYaoData
import com.velviria.almanac.base.bean.ShiChen
import com.velviria.almanac.base.bean.createBlockAdapter
import com.velviria.almanac.base.bean.getDefaultPageConfig
import com.velviria.almanac.broadcast.BroadcastManager
import com.velviria.almanac.calendar.CalendarMode
import com.velviria.almanac.calendar.DirectionOptions
import com.velviria.almanac.calendar.FestivalTypeOptions
import com.velviria.almanac.expansion.ToastUtils
import com.velviria.almanac.expansion.formatDate
import com.velviria.almanac.expansion.onClick
import com.velviria.almanac.fragment.BaseBindingFragment
import com.velviria.almanac.glide.loadSvgaAsset
import com.velviria.almanac.main.vm.MainActivityVm
import com.velviria.almanac.manager.CityManager
import com.velviria.almanac.modelnterface.module.almanac.data.ZeriType
import com.velviria.almanac.modelnterface.module.weather.bean.CityInfo
import com.velviria.almanac.perpetualcalendar.binder.FestivalBinder
import com.velviria.almanac.perpetualcalendar.binder.FilterCityBinder
import com.velviria.almanac.perpetualcalendar.binder.FilterDirectionBinder
import com.velviria.almanac.perpetualcalendar.binder.FilterFestivalBinder
import com.velviria.almanac.perpetualcalendar.binder.FilterLuckDayBinder
import com.velviria.almanac.perpetualcalendar.binder.HorizontalScrollImageBinder
import com.velviria.almanac.perpetualcalendar.binder.HorseLunarDayBinder
import com.velviria.almanac.perpetualcalendar.binder.LunarDayBinder
import com.velviria.almanac.perpetualcalendar.binder.MonthBinder
import com.velviria.almanac.perpetualcalendar.binder.RemindBinder
import com.velviria.almanac.perpetualcalendar.binder.SuggestBinder
import com.velviria.almanac.perpetualcalendar.binder.VipBlockGiftBinder
import com.velviria.almanac.perpetualcalendar.binder.VipBlockWealBinder
import com.velviria.almanac.perpetualcalendar.binder.WeatherBinder
import com.velviria.almanac.perpetualcalendar.databinding.CalendarBlockMonthBinding
import com.velviria.almanac.perpetualcalendar.databinding.CalendarBlockSettingDirectionBinding
import com.velviria.almanac.perpetualcalendar.databinding.CalendarBlockSettingFeiXingBinding
import com.velviria.almanac.perpetualcalendar.databinding.CalendarBlockSettingHourBinding
import com.velviria.almanac.perpetualcalendar.databinding.CalendarBlockSettingHourItemBinding
import com.velviria.almanac.perpetualcalendar.databinding.CalendarBlockSettingJinFuJingBinding
import com.velviria.almanac.perpetualcalendar.databinding.CalendarBlockSettingPengZuBaiJiBinding
import com.velviria.almanac.perpetualcalendar.databinding.CalendarBlockSettingRiLuBinding
import com.velviria.almanac.perpetualcalendar.databinding.CalendarBlockSettingTaiShenBinding
import com.velviria.almanac.perpetualcalendar.databinding.CalendarBlockSettingXingYaoBinding
import com.velviria.almanac.perpetualcalendar.databinding.CalendarFmMainBinding
import com.velviria.almanac.perpetualcalendar.mvvm.CalendarModePickerVm
import com.velviria.almanac.perpetualcalendar.mvvm.CalendarTabViewModel
import com.velviria.almanac.util.res.ResourceUtils
import com.velviria.almanac.widget.JiuGongView
import app.util4.AppConfig
import app.calendar.CalendarUtils
import app.push.PushActionHandler
import display.DensityUtil
import com.velviria.almanac.util.MmkvStore as PreferenceStore
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.fast.multitype.RAdapter
import org.json.JSONException
import org.json.JSONObject
import app.tracking.EventTracker as PageTracker
import particle.NoticeBadge
import app.push.ModuleRouter
import services.AppServices
import vip.VipManager
import java.util.Calendar
import kotlin.math.abs

class CalendarFragment : BaseBindingFragment<CalendarFmMainBinding>(), KeyDownListener {

    /**
     * Fragment-scoped model that owns the content adapter (rvContent) and the card data it holds.
     */
    internal val viewModel: CalendarTabViewModel by viewModels()

    /**
     * Activity-scoped model holding the shared selected date and calendar mode, so the values
     * outlive this fragment's view.
     */
    internal val mainActivityVm: MainActivityVm by activityViewModels()

    /**
     * Activity-scoped filter state: chip options, current selections, city filter and date images
     * for the month grid.
     */
    private val modePickerVm: CalendarModePickerVm by activityViewModels()

    /**
     * Assigned in initViews before any use; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var monthViewBinder: MonthBinder

    /**
     * Created on first access, which is the createBlockAdapter call in registerAdapterType, and
     * handed a PageBlockHandler bound to this fragment.
     */
    internal val pageConfig: BCPageConfig by lazy {
        getDefaultPageConfig(PageBlockHandler(this@CalendarFragment))
    }

    /**
     * One scroller instance is reused; each scrollToCenterPosition call overwrites its
     * targetPosition before starting it.
     */
    private val centerScroller: CenterSmoothScroller by lazy { CenterSmoothScroller(requireContext()) }

    /**
     * Inflated with rvContent only as the layout-params parent (attach is false); MonthBinder
     * takes this binding as its view. It reads context lazily, so the first access must happen
     * while attached, which initViews does.
     */
    private val blockMonthBinding: CalendarBlockMonthBinding by lazy {
        CalendarBlockMonthBinding.inflate(
            LayoutInflater.from(
                context
            ), viewBinding.rvContent, false
        )
    }

    /**
     * Backs the filter chip strip; the same adapter serves four option types, and the mode
     * observer swaps its list with resetNotify.
     */
    private val mLabelAdapter: BaseMultiTypeAdapter = BaseMultiTypeAdapter().apply {
        register(
            ZeriType::class.java,
            FilterLuckDayBinder(
                { modePickerVm.isLuckDaySelected(it) },
                { zeriType, position ->
                    scrollToCenterPosition(blockMonthBinding.rvFilters, position)
                    // The tapped chip is centered first, then the selection is reported; festival
                    // and direction chips skip the centering.
                    modePickerVm.onLuckDayPicker(zeriType)
                })
        )
        register(FestivalTypeOptions::class.java, FilterFestivalBinder({
            modePickerVm.isFestivalSelected(it)
        }, {
            modePickerVm.onFestivalChange(it)
        }))
        register(DirectionOptions::class.java, FilterDirectionBinder({
            modePickerVm.isDirectionSelected(it)
        }, {
            modePickerVm.onDirectionPicker(it)
        }))
        register(
            CityInfo::class.java,
            FilterCityBinder(
                { },
                {
                    // Selection state is asked per bind, so chips show modePickerVm's current city
                    // choice after any refresh.
                    modePickerVm.isCitySelected(it)
                },
                { cityInfo, position ->
                    scrollToCenterPosition(blockMonthBinding.rvFilters, position)
                    modePickerVm.onCityPicker(cityInfo)
                }
            ))
    }

    override fun initViews() {
        // The preference defaults to true, so with no stored value nothing is posted; only a
        // stored false triggers postShowAlertDialog.
        if (!PreferenceStore.getBoolean(
                "calendar_mode_guide_v566",
                true
            )
        ) {
            //非第一次进入应用
            mainActivityVm.postShowAlertDialog()
        }
        // The badge sits at the top-end of ivNotice; the safe-call chain stops styling if
        // bindTarget returns null.
        noticeBadge = NoticeBadge(context)
        noticeBadge!!.bindTarget(viewBinding.toolbar.ivNotice)
            ?.setBadgeGravity(Gravity.END or Gravity.TOP)
            ?.setBadgeTextSize(3.0f, true)
            ?.setBadgeTextColor(Color.WHITE)
            ?.setBadgeBackgroundColor(ToastUtils.getColor(R.color.alc_base_red))
            ?.setGravityOffset(0.0f, -2.0f, true)

        val toolbarLayoutBinding = viewBinding.toolbar
        val root = toolbarLayoutBinding.root
        // Top padding is set to the status bar height so toolbar content starts below it; the
        // other three paddings are kept.
        root.setPadding(
            root.paddingStart,
            ToastUtils.getStatusBarHeight(root.context),
            root.paddingEnd,
            root.paddingBottom
        )

        viewModel.titleLeftIcon.observe(this, { })

        toolbarLayoutBinding.tvDate.onClick {
            // The picked date is only written to dateObserver; the observer further down does all
            // the redrawing.
            viewModel.showDatePickerDialog(requireContext()) { mainActivityVm.dateObserver.value = it }
        }

        toolbarLayoutBinding.tvBackHuangLi.onClick {
            scrollToNews(false)
        }

        // Writes the current time as the new date; ivToday is hidden by changeTitleDate whenever
        // the selected month is already the current one.
        toolbarLayoutBinding.ivToday.onClick {
            EventTracker.trackEvent(context, "V543_wannianli_today")
            val calendar = Calendar.getInstance()
            mainActivityVm.dateObserver.value = calendar
        }

        toolbarLayoutBinding.ivNotice.loadSvgaAsset("remind_notice.svga")
        toolbarLayoutBinding.ivNotice.onClick {
            // Tapping the bell clears the badge locally; the count returns when noticeCount emits
            // again.
            noticeBadge?.setBadgeCount(0)
        }

        val rvContent = viewBinding.rvContent
        rvContent.layoutManager = LinearLayoutManager(context)
        // All four durations are zeroed and change animations disabled, so list updates appear at
        // once. The cast requires the list's animator to be a SimpleItemAnimator.
        rvContent.itemAnimator?.moveDuration = 0
        rvContent.itemAnimator?.addDuration = 0
        rvContent.itemAnimator?.removeDuration = 0
        rvContent.itemAnimator?.changeDuration = 0
        (rvContent.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        rvContent.adapter = viewModel.adapter

        // Falls back to now when no date has been set yet.
        val currentDate =
            (mainActivityVm.dateObserver.value as Calendar?) ?: Calendar.getInstance()

        blockMonthBinding.rvFilters.adapter = mLabelAdapter
        monthViewBinder = MonthBinder(blockMonthBinding)
        // Binds the month with the cached mode before registerAdapterType registers
        // monthViewBinder into the list adapter.
        initMonthView(currentDate, mainActivityVm.getCacheCalendarMode())

        // calendarMode must already hold a value here; the !! throws NullPointerException
        // otherwise.
        modePickerVm.onModePicker(mainActivityVm.calendarMode.value!!)
        registerAdapterType(requireActivity(), this)

        modePickerVm.dateImageData.observe(
            this, {
                monthViewBinder.setImages(it)
            }
        )

        // Central fan-out for every date change, in order: toolbar text, month grid, card data,
        // then the lunar card.
        mainActivityVm.dateObserver.observe(
            this, {
                changeTitleDate(it)
                monthViewBinder.setDate(it)
                viewModel.onUpdateCalendar(it)
                viewModel.updateLunarBinder()
            }
        )

        viewModel.holidayAdModel.observe(this, {
            viewModel.updateLunarBinder(it)
        })

        // Compares the absolute offset with the bar height: height 600 and offset -600 mean fully
        // collapsed, giving the news title; -599 gives the almanac title.
        viewBinding.appbarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
            val offset = abs(i)
            val height = appBarLayout.height
            if (offset == height) {
                changeTitle(true)
            } else if (offset < height) {
                changeTitle(false)
            }
        })

        registerAdapterType(requireActivity(), this)
        // Starts in the almanac state before any offset callback has arrived.
        changeTitle(false)

        val coordinatorLayout = viewBinding.coordinatorLayout
        coordinatorLayout.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself on its first call, so initNewsParams runs once,
                    // after the coordinator has a measured height.
                    coordinatorLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    initNewsParams()
                }
            }
        )

        AppServices.getInstance().getNewsProvider()

        // Runs on each mode change. The four listed modes load their own chip list; any other mode
        // leaves the strip's current list in place.
        mainActivityVm.calendarMode.observe(this,
            {
                modePickerVm.onModePicker(it)

                if (it == CalendarMode.LuckDayMode) {
                    //宜忌
                    mLabelAdapter.resetNotify(modePickerVm.luckDayFilterOptions)
                } else if (it == CalendarMode.FestivalMode) {
                    //节日
                    mLabelAdapter.resetNotify(modePickerVm.festivalFilterOptions)
                } else if (it == CalendarMode.DirectionMode) {
                    //方位
                    mLabelAdapter.resetNotify(modePickerVm.directionFilterOptions)
                } else if (it == CalendarMode.WeatherMode) {
                    //天气
                    mLabelAdapter.resetNotify(modePickerVm.cityOptions)
                }

                val currentDate =
                    (mainActivityVm.dateObserver.value as Calendar?) ?: Calendar.getInstance()
                // The month binder switches mode first and is then rebound with the current date,
                // so the new decor applies to the shown month.
                monthViewBinder.applyMode(it)
                monthViewBinder.cycleScale()
                initMonthView(currentDate, it)
                viewModel.onModeChange(it)
                viewModel.updateLunarBinder()
                modePickerVm.loadDateImage()
                // Posted so ivNotice is laid out before its on-screen rect is read. The guide gets
                // 1 for HorseMode and 0 for every other mode.
                viewBinding.toolbar.ivNotice.post {
                    val rect = Rect()
                    viewBinding.toolbar.ivNotice.getGlobalVisibleRect(rect)
                    AppServices.getInstance().getMainService().showCalendarGuide(
                        this,
                        if (it == CalendarMode.HorseMode) 1 else 0,
                        rect
                    )
                }
            })

        // Any chip selection redraws the month marks and the lunar card without changing the date.
        modePickerVm.onFilterOptionsSelected.observe(this, {
            monthViewBinder.refresh()
            viewModel.updateLunarBinder()
        })

        //城市更换变更监听
        CityManager.cityChangeData.observe(this, {
            // updateCityList returns -1 when there is nothing to scroll to; otherwise that chip is
            // centered after 300 ms, for example position 3 brings the fourth chip to the middle.
            val refreshPosition = modePickerVm.updateCityList(mLabelAdapter, it)
            if (refreshPosition != -1) {
                scrollToCenterPosition(blockMonthBinding.rvFilters, refreshPosition, 300)
            }
        })

        // A VIP service change refreshes the mode picker, the month settings (null action) and the
        // page's block data.
        VipManager.serviceLiveData.observe(this, {
            mainActivityVm.updateModePicker()
            monthViewBinder.onSettingChanged(null, false)
            viewModel.loadPageData()
        })

        val broadcastManager: BroadcastManager = BroadcastManager
        // A mode broadcast goes through the same onCalendarModePicker call that onLazyLoad uses.
        broadcastManager.registerCalendarModeBroadcast(this) {
            mainActivityVm.onCalendarModePicker(it)
        }

        // The four listed setting keys only toggle month-grid details with isGone; any other
        // setting action rebuilds the card list.
        broadcastManager.registerCalendarSettingBroadcast(this) { action, isGone ->
            when (action) {
                "SETTING_CALENDAR_GANZHI", "SETTING_CALENDAR_NIANBA", "SETTING_CALENDAR_HUANGDAO", "SETTING_CALENDAR_SHIERSHEN" -> monthViewBinder.onSettingChanged(
                    action,
                    isGone
                )
                else -> {
                    viewModel.updateList()
                }
            }
        }
        // A week setting change resets the month grid to today; the festival setting reloads
        // festivals for the week of now, not of the selected date.
        broadcastManager.registerBroadcast(
            this,
            arrayOf("com.velviria.almanac.action.CalendarSetting.WEEK")
        ) { monthViewBinder.resetToToday() }
        broadcastManager.registerBroadcast(
            this,
            arrayOf("com.velviria.almanac.action.CalendarSetting.Festival")
        ) { viewModel.loadFestivalOfWeek(Calendar.getInstance()) }

        // Each offset change hides the floating ad and cancels every pending message on mHandler,
        // then schedules a show 600 ms later. Changes at 0, 200 and 400 ms show the ad again at
        // 1000 ms.
        viewBinding.appbarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
            isHideAd = true
            AppServices.getInstance().getMainService().showFloatAd(this, false)
            if (isHideAd) {
                // Only the float-ad callback is posted to mHandler, and chip scrolls use the
                // separate handler, so this clear never cancels a pending scroll.
                mHandler.removeCallbacksAndMessages(null)
                mHandler.postDelayed({
                    isHideAd = false
                    AppServices.getInstance().getMainService().showFloatAd(this, true)
                }, 600)
            }
        })

        viewModel.noticeCount.observe(this, {
            // The badge is capped at 99: a count of 150 shows 99 and 7 shows 7.
            noticeBadge?.setBadgeCount(if (it > 99) {
                99
            } else {
                it
            })
        })
    }

    /**
     * 改变标题头
     */
    private fun changeTitle(isNewsLayout: Boolean) {
        // The two title layouts are mutually exclusive; the news state uses a white background and
        // the almanac state the red base color.
        viewBinding.toolbar.apply {
            this.titleAlmanacLayout.visibility = if (isNewsLayout) View.GONE else View.VISIBLE
            this.titleNewsLayout.visibility = if (isNewsLayout) View.VISIBLE else View.GONE
            this.root.setBackgroundColor(
                if (isNewsLayout) {
                    Color.WHITE
                } else {
                    ResourceUtils.getColor2(R.color.alc_base_red)
                }
            )
        }

        // The bottom bar is hidden exactly while the news title is shown.
        AppServices.getInstance().getMainService().setBottomBarHidden(activity, isNewsLayout)
    }

    /**
     * 刷新标题栏上的日期
     */
    private fun changeTitleDate(calendar: Calendar) {
        viewBinding.toolbar.apply {
            // Almanac data for the given day supplies the lunar and weekday strings used below.
            val data =
                AlmanacDataManager.getAlmanacData(this@CalendarFragment.context, calendar)
            // The main title shows only the year and month of the selected date.
            this.tvDate.text = calendar.time.formatDate("yyyy年MM月")
            this.ivToday.visibility = if (CalendarUtils.isSameMonth(
                    calendar,
                    Calendar.getInstance()
                )
            ) View.GONE else View.VISIBLE

            // tvNewsDate gets the lunar year, month and day; tvNewsLunarDate gets the solar month
            // and day plus the weekday text.
            this.tvNewsDate.text =
                String.format(data.lunarYearStr + "年" + data.lunarMonthStr + data.lunarDayStr)
            this.tvNewsLunarDate.text =
                String.format((data.solarMonth + 1).toString() + "月" + data.solarDay + "日" + data.weekCNStr)

            val dateTime = calendar.get(Calendar.YEAR)
            if (AppConfig.languageSetting == 2) {
                // Shown only when languageSetting equals 2; the year is counted from 1911, so 2024
                // becomes (民國113年).
                val year = dateTime - 1911
                this.tvMinYear.text = "(民國${year}年)"
                this.tvMinYear.visibility = View.VISIBLE
            } else {
                this.tvMinYear.visibility = View.GONE
            }
        }
    }

    internal fun initNewsParams() {
        // Makes the news area's toolbar nearly as tall as the coordinator, leaving
        // DensityUtil.dpToPx(5) pixels. If that returns 15, a height of 1800 gives 1785. It needs
        // a measured coordinator, hence the layout listeners that call it.
        val layoutParams = viewBinding.appToolbar.layoutParams
        AppServices.getInstance().getNewsProvider()
        layoutParams.height =
            viewBinding.coordinatorLayout.height - DensityUtil.dpToPx(5)
        viewBinding.appToolbar.layoutParams = layoutParams
    }

    private fun initMonthView(
        date: Calendar,
        cacheCalendarMode: CalendarMode
    ) {
        val hostActivity: FragmentActivity = requireActivity()
        // Binds the month with the chosen mode and the host activity's decor. The callback
        // receives the tapped day, a showDetail flag and optional ad info.
        this.monthViewBinder.bindCalendar(
            date,
            modePickerVm.getCalendarDecor(hostActivity),
            cacheCalendarMode
        ) { calendar, showDetail, adInfo ->
            //点击当前选中的日期
            val currentCalendar =
                ((mainActivityVm.dateObserver.value) as Calendar?)
            // With no date yet, 0L is used, so the same-day test compares against the epoch.
            val currentMillis = currentCalendar?.timeInMillis ?: 0L
            // Something opens only for a showDetail tap on the day that is already selected; any
            // other tap just selects the date.
            if (showDetail) {
                if (CalendarUtils.isSameDayMillis(currentMillis, calendar.timeInMillis)) {
                    // With no ad or a blank actioncontent, the almanac tab is selected instead.
                    if (adInfo == null || adInfo.actioncontent.isNullOrBlank()) {
                        AppServices.getInstance().getMainService()?.selectTabByKey(
                            activity,
                            "key_almanac_fragment"
                        )
                    } else {
                        // For action "102", actioncontent is parsed as JSON and its modulename
                        // routes to a module; any other action opens actioncontent as a link.
                        if (adInfo.action == "102") {
                            try {
                                val jsonObject = JSONObject(adInfo.actioncontent)
                                val module = jsonObject.optString("modulename")
                                ModuleRouter.openModuleByName(
                                    context, module, adInfo.actioncontent
                                )
                            } catch (e: JSONException) {
                                // Malformed JSON is only printed, and nothing opens.
                                e.printStackTrace()
                            }
                        } else {
                            PushActionHandler().openLink(
                                activity,
                                adInfo.actioncontent
                            )
                        }
                    }
                }
            }
            // Every tap, in any branch, writes the date and so triggers the dateObserver fan-out
            // in initViews.
            mainActivityVm.dateObserver.value = calendar
        }
    }

    /**
     * 注册RecyclerView的 AdapterType
     *
     * @param activity 宿主 Activity
     * @param owner    lifecycle
     */
    private fun registerAdapterType(activity: FragmentActivity, owner: LifecycleOwner) {
        // Maps each card data class to its binder on the fragment model's adapter; monthViewBinder
        // must already be assigned, since it is registered directly.
        val adapter = viewModel.adapter
        adapter.register(
            MonthBinder.MonthBinderData::class.java,
            monthViewBinder
        )
        // Both lambdas run when the binder calls them, so they read the city filter and weather as
        // they are at bind time.
        adapter.register(LunarDayBinder.Item::class.java, LunarDayBinder({
            modePickerVm.cityFilter?.city
        }, {
            modePickerVm.getWeatherData(it.solar)
        }))
        adapter.register(
            HorseLunarDayBinder.HorseLunarDayBinderData::class.java,
            HorseLunarDayBinder()
        )
        adapter.register(SettingHourData::class.java, SettingHourBinder())
        adapter.register(SettingPengZuData::class.java, SettingPengZuBaiJiBinder())
        adapter.register(SettingTaiShenData::class.java, SettingTaiShenBinder())
        adapter.register(SettingXingYaoData::class.java, SettingXingYaoBinder())
        adapter.register(SettingJinFuJingData::class.java, SettingJinFuJingBinder())
        adapter.register(SettingFeiXingData::class.java, SettingFeiXingBinder())
        adapter.register(SettingRiLuData::class.java, SettingRiLuBinder())
        adapter.register(SettingDirectionData::class.java, SettingDirectionBinder())
        adapter.register(
            RemindBinder.RemindBinderData::class.java,
            RemindBinder()
        )
        adapter.register(
            WeatherBinder.WeatherBinderData::class.java,
            WeatherBinder()
        )
        adapter.register(
            FestivalBinder.FestivalBinderData::class.java,
            FestivalBinder()
        )
        adapter.register(SuggestBinder.SuggestItem::class.java, SuggestBinder())
        // Adds the paged block binders to the same adapter. The list callback appends three extra
        // block binders sharing pageConfig, and ads use AdBlockBinderSelector.
        createBlockAdapter(
            activity,
            viewModel.adapter,
            this.pageConfig,
            { _, list ->
                list.add(HorizontalScrollImageBinder(pageConfig))
                list.add(VipBlockGiftBinder(pageConfig))
                list.add(VipBlockWealBinder(pageConfig))
                AppServices.getInstance().getNewsProvider()
            }) { AdBlockBinderSelector(it) }
    }

    /**
     * Created in initViews; every other use goes through safe calls.
     */
    private var noticeBadge: NoticeBadge? = null

    private fun scrollToCenterPosition(
        recyclerView: RecyclerView,
        position: Int,
        delay: Long = 0
    ) {
        // Clears every pending message on handler, so only the latest scroll request runs, for
        // example when city changes and chip taps arrive close together.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            val layoutManager = recyclerView.layoutManager
            // Only a LinearLayoutManager is scrolled; a null manager passes the check but the safe
            // call then does nothing.
            if (layoutManager == null || layoutManager is LinearLayoutManager) {
                centerScroller.targetPosition = position
                layoutManager?.startSmoothScroll(centerScroller)
            }
        }, delay)
    }

    private class CenterSmoothScroller(context: Context) :
            LinearSmoothScroller(context) {
        /**
         * Ignores snapPreference and aligns centers. A view at 100..200 (mid 150) in a box 0..400
         * (mid 200) gives dt 50, moving the view 50 px toward the end so its center sits at 200.
         */
        override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
            //让目标项的中心对齐到列表的中心
            val viewMid = (viewEnd - viewStart) / 2 + viewStart
            val boxMid = (boxEnd - boxStart) / 2 + boxStart
            return boxMid - viewMid
        }

    }

    /**
     * Main-looper handler created on first use, kept apart from mHandler so chip scrolls and the
     * float-ad timer never cancel each other.
     */
    private val handler by lazy {
        Handler(Looper.getMainLooper())
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        //如果界面为空 则不处理
        if (view == null) return false
        // Back is consumed only in the news state, where it expands the app bar back to the
        // almanac view; otherwise false lets the host handle it.
        if (viewBinding.toolbar.titleNewsLayout.visibility == View.VISIBLE) {
            scrollToNews(false)
            return true
        }
        return false
    }

    private fun scrollToNews(isNewsVisible: Boolean) {
        if (!isNewsVisible) AppServices.getInstance().getNewsProvider()
        // false expands the app bar with animation, so the offset listener switches back to the
        // almanac title; true collapses it.
        viewBinding.appbarLayout.setExpanded(!isNewsVisible, true)
    }

    private fun onNewsVisibleChanged(visible: Boolean) {
        // With a measured coordinator the size is applied at once; otherwise a one-shot layout
        // listener applies it after the first layout.
        if (viewBinding.coordinatorLayout.height > 0) {
            initNewsParams()
        } else {
            val coordinatorLayout = viewBinding.coordinatorLayout
            coordinatorLayout.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        coordinatorLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        initNewsParams()
                    }
                }
            )
        }

        // The size is updated on every call, but newsParent is made visible only when visible is
        // true.
        if (!visible) return
        viewBinding.newsParent.visibility = View.VISIBLE

        AppServices.getInstance().getNewsProvider()
    }

    override fun onLazyLoad() {
        // Replays the cached mode through mainActivityVm before loading the tab's data for the
        // host activity.
        mainActivityVm.onCalendarModePicker(mainActivityVm.getCacheCalendarMode())
        this.viewModel.loadData(requireActivity())
    }

    override fun onResume() {
        super.onResume()
        // Reloads today's record on every resume, not only the first one.
        viewModel.loadTodayRecord(requireContext())
    }

    override fun onPause() {
        val appbarLayout = viewBinding.appbarLayout
        // Resets the app bar's scroll state before the fragment pauses.
        AppBarHelper.resetScroll(appbarLayout)
        super.onPause()
    }

    // 时辰卡片
    inner class SettingHourBinder :
        ViewBindingItemBinderV2<SettingHourData, CalendarBlockSettingHourBinding>() {
        override fun onBindViewHolder(
            binding: CalendarBlockSettingHourBinding,
            data: SettingHourData,
            holder: RecyclerHolder
        ) {
            binding.setData(data)
        }

        override fun inflateBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): CalendarBlockSettingHourBinding {
            val binding = CalendarBlockSettingHourBinding.inflate(inflater, parent, false)
            val recyclerAdapter = RAdapter().apply {
                register(ShiChen::class.java, LunarHourBinder())
            }
            binding.setAdapter(recyclerAdapter)
            return binding
        }

        inner class LunarHourBinder :
            ViewBindingItemBinderV2<ShiChen, CalendarBlockSettingHourItemBinding>() {
            override fun onBindViewHolder(
                binding: CalendarBlockSettingHourItemBinding,
                data: ShiChen,
                holder: RecyclerHolder
            ) {
                binding.setData(data)
                // Every hour item opens the same SettingLunarHourClick handler, built with this
                // fragment on each bind.
                binding.root.onClick(SettingLunarHourClick(this@CalendarFragment))
            }

            override fun inflateBinding(
                inflater: LayoutInflater,
                parent: ViewGroup
            ): CalendarBlockSettingHourItemBinding =
                CalendarBlockSettingHourItemBinding.inflate(inflater, parent, false)
        }
    }

    inner class SettingPengZuBaiJiBinder :
        ViewBindingItemBinderV2<SettingPengZuData, CalendarBlockSettingPengZuBaiJiBinding>() {
        override fun onBindViewHolder(
            binding: CalendarBlockSettingPengZuBaiJiBinding,
            data: SettingPengZuData,
            holder: RecyclerHolder
        ) {
            binding.setData(data)
            // The whole card is clickable; a new click handler tied to the fragment is set on each
            // bind, replacing the previous one.
            binding.root.onClick(SettingPengZuBaiJiClick(this@CalendarFragment))
        }

        override fun inflateBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): CalendarBlockSettingPengZuBaiJiBinding =
            CalendarBlockSettingPengZuBaiJiBinding.inflate(
                inflater,
                parent,
                false
            )
    }

    inner class SettingTaiShenBinder :
        ViewBindingItemBinderV2<SettingTaiShenData, CalendarBlockSettingTaiShenBinding>() {
        override fun onBindViewHolder(
            binding: CalendarBlockSettingTaiShenBinding,
            data: SettingTaiShenData,
            holder: RecyclerHolder
        ) {
            binding.setData(data)
            // Same pattern: data binding first, then a fragment-bound click handler on the card
            // root.
            binding.root.onClick(SettingTaiShenClick(this@CalendarFragment))
        }

        override fun inflateBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): CalendarBlockSettingTaiShenBinding =
            CalendarBlockSettingTaiShenBinding.inflate(inflater, parent, false)
    }

    inner class SettingXingYaoBinder :
        ViewBindingItemBinderV2<SettingXingYaoData, CalendarBlockSettingXingYaoBinding>() {
        override fun onBindViewHolder(
            binding: CalendarBlockSettingXingYaoBinding,
            data: SettingXingYaoData,
            holder: RecyclerHolder
        ) {
            binding.setData(data)
            // The card root opens SettingXingYaoClick with the hosting fragment.
            binding.root.onClick(SettingXingYaoClick(this@CalendarFragment))
        }

        override fun inflateBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): CalendarBlockSettingXingYaoBinding =
            CalendarBlockSettingXingYaoBinding.inflate(inflater, parent, false)
    }

    inner class SettingJinFuJingBinder :
        ViewBindingItemBinderV2<SettingJinFuJingData, CalendarBlockSettingJinFuJingBinding>() {
        override fun onBindViewHolder(
            binding: CalendarBlockSettingJinFuJingBinding,
            data: SettingJinFuJingData,
            holder: RecyclerHolder
        ) {
            binding.setData(data)
            // The card root opens SettingJinFuJingClick with the hosting fragment.
            binding.root.onClick(SettingJinFuJingClick(this@CalendarFragment))
        }

        override fun inflateBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): CalendarBlockSettingJinFuJingBinding =
            CalendarBlockSettingJinFuJingBinding.inflate(inflater, parent, false)
    }

    inner class SettingFeiXingBinder :
        ViewBindingItemBinderV2<SettingFeiXingData, CalendarBlockSettingFeiXingBinding>() {
        /**
         * Applies the shared border, corner, text size and border color to one grid; called only
         * at inflate, so it runs once per view holder.
         */
        private fun styleJiuGong(jiuGongView: JiuGongView) {
            jiuGongView.setBorderSize(DensityUtil.dpToPxFloat(1f))
            jiuGongView.setRoundSize(DensityUtil.dpToPxFloat(5f))
            jiuGongView.setTextSize(
                ResourceUtils.getDimensionPixelSize2(R.dimen.sp15)
            )
            jiuGongView.setBorderColor(Color.parseColor("#d2af8d"))
        }

        override fun inflateBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): CalendarBlockSettingFeiXingBinding {
            val binding = CalendarBlockSettingFeiXingBinding.inflate(inflater, parent, false)
            // All four grids (year, month, day, hour) are styled identically before any data is
            // bound.
            styleJiuGong(binding.gongYear)
            styleJiuGong(binding.gongMonth)
            styleJiuGong(binding.gongDay)
            styleJiuGong(binding.gongHour)
            return binding
        }

        override fun onBindViewHolder(
            binding: CalendarBlockSettingFeiXingBinding,
            data: SettingFeiXingData,
            holder: RecyclerHolder
        ) {
            // Binding only swaps the data of the four grids; their styling is kept from inflate.
            binding.gongYear.setData(data.jiuGongYear)
            binding.gongMonth.setData(data.jiuGongMonth)
            binding.gongDay.setData(data.jiuGongDay)
            binding.gongHour.setData(data.jiuGongHour)
            binding.root.onClick(SettingFeiXingClick(this@CalendarFragment))
        }
    }

    inner class SettingRiLuBinder :
        ViewBindingItemBinderV2<SettingRiLuData, CalendarBlockSettingRiLuBinding>() {
        override fun onBindViewHolder(
            binding: CalendarBlockSettingRiLuBinding,
            data: SettingRiLuData,
            holder: RecyclerHolder
        ) {
            binding.setData(data)
            binding.root.onClick(SettingRiLuClick(this@CalendarFragment))
        }

        override fun inflateBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): CalendarBlockSettingRiLuBinding =
            CalendarBlockSettingRiLuBinding.inflate(inflater, parent, false)
    }

    inner class SettingDirectionBinder :
        ViewBindingItemBinderV2<SettingDirectionData, CalendarBlockSettingDirectionBinding>() {
        override fun onBindViewHolder(
            binding: CalendarBlockSettingDirectionBinding,
            data: SettingDirectionData,
            holder: RecyclerHolder
        ) {
            binding.setData(data)
            // Unlike the other setting cards, this click handler is built without the fragment.
            binding.root.onClick(SettingDirectionClick())
        }

        override fun inflateBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): CalendarBlockSettingDirectionBinding =
            CalendarBlockSettingDirectionBinding.inflate(inflater, parent, false)
    }

    /**
     * Main-looper handler used only by the float-ad timer in the second offset listener.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * Set to true by every app-bar offset change and back to false by the delayed show 600 ms
     * later.
     */
    private var isHideAd = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The fragment name is registered with the tracker before super.onViewCreated runs.
        PageTracker.getInstance().putFragmentName(this, "万年历Fragment")
        super.onViewCreated(view, savedInstanceState)
    }
}
