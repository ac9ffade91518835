/*
 * Builds and refreshes the card list of a calendar tab for one selected date, feeding it to a
 * multi-type adapter. onUpdateCalendar sets the date, reloads almanacData, drops every cached
 * setting card, rebuilds those whose account flag is on, and calls updateList. updateList refills
 * one shared list in a fixed card order and posts a full reset to the adapter. The loaders for
 * weather, festivals, suggestions and ads fill the same long-lived card objects and refresh a
 * single item with adapter.updateItem. loadData is the entry point that starts all of them and
 * needs a live archive record.
 */
package com.velviria.almanac.perpetualcalendar.mvvm

import android.app.Activity
import android.content.Context
import android.os.Handler
import androidx.lifecycle.MutableLiveData
import com.talvavan.pay.model.RecordModel
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter
import com.velviria.almanac.base.algorithmic.AlmanacDataManager
import com.velviria.almanac.base.algorithmic.FlyingStarHelper
import com.velviria.almanac.base.api.ApiClient
import com.velviria.almanac.base.bean.SettingDirectionData
import com.velviria.almanac.base.bean.SettingFeiXingData
import com.velviria.almanac.base.bean.SettingHourData
import com.velviria.almanac.base.bean.SettingJinFuJingData
import com.velviria.almanac.base.bean.SettingPengZuData
import com.velviria.almanac.base.bean.SettingRiLuData
import com.velviria.almanac.base.bean.SettingTaiShenData
import com.velviria.almanac.base.bean.SettingXingYaoData
import com.velviria.almanac.base.enum_.LoadingState
import com.velviria.almanac.base.view.dailog.DatePickerDialog
import oms.mmc.widget.DatePickerView
import com.velviria.almanac.base.view.dailog.LunarDateConverter
import com.velviria.almanac.calendar.CalendarMode
import com.velviria.almanac.coroutine.other.handleResult
import com.velviria.almanac.expansion.getShiChenWithCurrentHour
import com.velviria.almanac.expansion.getStringArray4
import com.velviria.almanac.expansion.parseDateTime
import com.velviria.almanac.modelnterface.constant.CommonData.YueLiEnum.NoteType
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherDaliy
import com.velviria.almanac.modelnterface.module.weather.bean.YesterdayDialy
import com.velviria.almanac.module.db.jishi.JishiMap
import com.velviria.almanac.mvvm.LoadingViewModel
import com.velviria.almanac.note.util.JishiDBUtils
import com.velviria.almanac.perpetualcalendar.R
import com.velviria.almanac.perpetualcalendar.binder.FestivalBinder
import com.velviria.almanac.perpetualcalendar.binder.HorseLunarDayBinder
import com.velviria.almanac.perpetualcalendar.binder.LunarDayBinder
import com.velviria.almanac.perpetualcalendar.binder.MonthBinder
import com.velviria.almanac.perpetualcalendar.binder.RemindBinder
import com.velviria.almanac.perpetualcalendar.binder.SuggestBinder
import com.velviria.almanac.perpetualcalendar.binder.WeatherBinder
import com.velviria.almanac.perpetualcalendar.binder.YunshiBinderData
import com.velviria.almanac.util.res.ResourceUtils
import com.velviria.almanac.utils.Utils
import oms.mmc.repository.dto.model.AdBlockModel
import almanac.festival.AuspiciousLabelLoader
import almanac.festival.FestivalCalculator
import services.AppServices
import net.sydalor.WeatherError
import app.vip.ArchivesRepository
import callback.WeatherCallback
import java.util.ArrayList
import java.util.Calendar

/**
 * Card objects are created once and kept for the life of the view model, so each rebuilt list
 * holds the same instances that the async loaders later fill and refresh.
 */
class CalendarTabViewModel : LoadingViewModel() {

    //顶部画
    val titleLeftIcon =
        MutableLiveData<AdBlockModel>()

    /**
     * Cleared and refilled on every updateList; this same list instance is handed to
     * adapter.resetNotify.
     */
    private val itemsObserver: ArrayList<Any> = ArrayList()

    //黄历数据
    private var almanacData: AlmanacData =
        AlmanacDataManager.getAlmanacData(Utils.getApp(), Calendar.getInstance())
    /**
     * The date the tab shows; it is replaced, not copied, by onUpdateCalendar, and read by the
     * date picker and by loadTodayRecord.
     */
    private var selectCalendar: Calendar = Calendar.getInstance()

    val adapter: BaseMultiTypeAdapter by lazy { BaseMultiTypeAdapter() }

    //月份
    private val monthBinder = MonthBinder.MonthBinderData()

    //月份下的日期历
    private var lunarDayData: LunarDayBinder.Item = LunarDayBinder.Item(almanacData)

    /**
     * Built from the same initial almanacData as lunarDayData; onUpdateCalendar keeps both
     * pointing at the current date's data.
     */
    private var horseLunarDayData: HorseLunarDayBinder.HorseLunarDayBinderData = HorseLunarDayBinder.HorseLunarDayBinderData(almanacData)

    //今日提醒
    private val remindBinder = RemindBinder.RemindBinderData(Calendar.getInstance(), ArrayList())

    //未来7日天气
    private val weatherBinder = WeatherBinder.WeatherBinderData(LoadingState.LOADING)

    //周节日
    private val festivalBinder = FestivalBinder.FestivalBinderData()

    //星运分数
    private val yunshiBinder: YunshiBinderData by lazy { YunshiBinderData(LoadingState.LOADING) }

    //  吉日建议, 出行宜忌, ...
    internal val suggestBinder: SuggestBinder.SuggestItem by lazy { SuggestBinder.SuggestItem(LoadingState.LOADING) }

    //刷新后的业务线管理
    private val pageSourceList: ArrayList<AdBlockModel> by lazy { ArrayList() }

    /**
     * Cached setting cards: null means the getter rebuilds from almanacData on its next call, and
     * onUpdateCalendar nulls all eight when the date changes.
     */
    private var settingFeiXingData: SettingFeiXingData? = null
    private var settingJinFuJingData: SettingJinFuJingData? = null
    private var settingRiLuData: SettingRiLuData? = null
    private var settingTaiShenData: SettingTaiShenData? = null
    private var settingXingYaoData: SettingXingYaoData? = null
    private var settingHourData: SettingHourData? = null
    private var settingPengZuData: SettingPengZuData? = null
    private var settingDirectionData: SettingDirectionData? = null

    //  日历的展示模式
    var currentMode: CalendarMode = CalendarMode.TraditionalMode

    /**
     * 获取时间
     */
    fun getPickerCalendar(): Calendar {
        // Returns the live instance, so a caller that mutates it also changes the tab's selected
        // date.
        return selectCalendar
    }

    /**
     * 获取日期选择通用弹窗
     */
    private var mDatePickerDialog: DatePickerDialog? = null
    /**
     * Compared by identity with the incoming context to decide whether the cached dialog can be
     * reused.
     */
    private var mDatePickerContext: Context? = null

    /**
     * datepicker
     */
    fun showDatePickerDialog(
        context: Context,
        onDatePicker: (Calendar) -> Unit
    ) {

        // One dialog is created per context and reused while that context stays the same. Its
        // listener keeps the onDatePicker from the call that created it.
        if (null == mDatePickerDialog || mDatePickerContext !== context) {
            mDatePickerContext = context
            // Turns the picked fields into a Calendar; onDatePicker gets the result, and the view
            // model does not store it.
            val onDateSetListener = object : DatePickerDialog.OnDateSetListener {
                override fun onDateSet(
                    view: DatePickerView?,
                    year: Int,
                    month: Int,
                    day: Int,
                    hour: Int,
                    minute: Int,
                    second: Int,
                    label: String?
                ) {
                    // When createCalendar returns null the safe call skips the callback, so an
                    // unconvertible pick is silently dropped.
                    LunarDateConverter.createCalendar(year, month, day, hour, minute, second, label)
                        ?.apply { onDatePicker.invoke(this) }
                }
            }
            mDatePickerDialog = DatePickerDialog(context, onDateSetListener)
        }
        // Every showing starts at the current selectCalendar, whichever dialog instance is used.
        mDatePickerDialog!!.showWithCalendar(selectCalendar)
    }

    //广告数据
    var holidayAdModel: MutableLiveData<AdBlockModel> =
        MutableLiveData()
    var noticeCount: MutableLiveData<Int> =
        MutableLiveData()

    /**
     * Builds an in-memory note of the given type, storing the enum's ordinal, with id -1 instead
     * of a stored row id.
     */
    private fun getDefaultJishiMap(type: NoteType, str: String, startTime: Long): JishiMap =
        JishiMap().apply {
            setType(type.ordinal)
            content = str
            this.startTime = startTime
            id = -1
        }

    // 方位显示数据
    private fun getSettingDirectionData(
        isForceRefresh: Boolean = false
    ): SettingDirectionData {
        // Same lazy pattern as the other setting getters: build from almanacData when nothing is
        // cached or isForceRefresh is true, otherwise return the cached card.
        if (settingDirectionData == null || isForceRefresh) {
            settingDirectionData = SettingDirectionData(
                almanacData.xishenfwStr,
                almanacData.caishenfwStr,
                almanacData.guishenfwStr,
                almanacData.yinguishenfwStr,
                almanacData.shengmenfwStr,
                almanacData.fushenfwStr
            )
        }

        return settingDirectionData!!
    }

    // 飞星的显示数据
    private fun getSettingFeiXingData(
        isForceRefresh: Boolean = false
    ): SettingFeiXingData {
        if (
            settingFeiXingData == null
            || isForceRefresh
        ) {
            // Fetches the detailed almanac for the selected solar date, because the flying-star
            // lookups need its lunar date and feixing grid.
            val almanac = AlmanacDataManager.getAlmanacWithDetails(Utils.getApp(), almanacData.solar)
            val mFlyingStarHelper = FlyingStarHelper.getInstance(Utils.getApp())
            val starNumber = mFlyingStarHelper.lookupStarsByLunar(almanac.lunar)
            // The year and month star values are split into single digits; for example 58 becomes
            // [5, 8], and a non-digit character such as a minus sign becomes 0.
            val year = starNumber[0].toString().map { it.toString().toIntOrNull() ?: 0 }
            val month = starNumber[1].toString().map { it.toString().toIntOrNull() ?: 0 }
            // A null feixing grid becomes an empty list; otherwise grids are flattened row by row
            // into one list, as is the hour grid below.
            val feixing = almanac.feixing?.flatMap { it.toList() } ?: ArrayList<Int>()
            val hourGong = mFlyingStarHelper.getNineStarGrid(almanac.solar, true).flatMap { it.toList() }
            val hourGanZhi = mFlyingStarHelper.getStarIndicesWithTime(almanac, true)

            settingFeiXingData = SettingFeiXingData(
                year, month, feixing, hourGong, hourGanZhi
            )
        }

        return settingFeiXingData!!
    }

    // 时辰显示数据
    private fun getSettingHourData(
        isForceRefresh: Boolean = false
    ): SettingHourData {

        if (settingHourData == null || isForceRefresh) {
            settingHourData = SettingHourData(
                almanacData.getShiChenWithCurrentHour()
            )
        }

        return settingHourData!!
    }

    // 今日禁忌显示数据
    private fun getSettingJinFuJingData(
        isForceRefresh: Boolean = false
    ): SettingJinFuJingData {

        // almanacData.jinfujing indexes two parallel arrays, one for the name and one for the
        // description, so it must be a valid index into both.
        if (settingJinFuJingData == null || isForceRefresh) {
            settingJinFuJingData = SettingJinFuJingData(
                ResourceUtils.getStringArray(R.array.alc_data_jinfujing)[almanacData.jinfujing],
                ResourceUtils.getStringArray(R.array.alc_data_jinfujing_desc)[almanacData.jinfujing]
            )
        }

        return settingJinFuJingData!!
    }

    // 相关彭祖显示数据
    private fun getSettingPengZuData(
        isForceRefresh: Boolean = false
    ): SettingPengZuData {

        if (settingPengZuData == null || isForceRefresh) {
            // Full-width spaces inside each label become normal spaces, then the two labels are
            // joined by a single full-width space.
            val gan = almanacData.pzGanLabel.replace("　", " ")
            val zhi = almanacData.pzZhiLabel.replace("　", " ")

            settingPengZuData = SettingPengZuData(
                "$gan　$zhi"
            )
        }

        return settingPengZuData!!
    }

    // 日煞禄显示数据
    private fun getSettingRiLuData(
        isForceRefresh: Boolean = false
    ): SettingRiLuData {

        if (settingRiLuData == null || isForceRefresh) {

            val str: StringBuilder = StringBuilder()
            // -1 marks an absent value for luHu and luJin; each present value is looked up in its
            // array and formatted into its own phrase.
            if (-1 != almanacData.luHu) {
                val dizhi = R.array.oms_mmc_di_zhi.getStringArray4()[almanacData.luHu]
                str.append(ResourceUtils.getFormattedString(R.string.alc_card_feixing_hulu, dizhi))
            }

            if (-1 != almanacData.luJin) {
                val tian_gan = R.array.oms_mmc_tian_gan.getStringArray4()[almanacData.luJin]

                val json = ResourceUtils.getFormattedString(R.string.alc_card_feixing_jinlu, tian_gan)

                // The full-width separator is added only when the first phrase exists, so a day
                // with only luJin yields just the jinlu phrase and a day with neither yields an
                // empty string.
                if (str.isNotEmpty()) {
                    str.append("　")
                }

                str.append(json)
            }

            settingRiLuData = SettingRiLuData(
                str.toString()
            )
        }

        return settingRiLuData!!
    }

    // 胎神
    private fun getSettingTaiShenData(
        isForceRefresh: Boolean = false
    ): SettingTaiShenData {

        if (settingTaiShenData == null || isForceRefresh) {
            val taishenArray = R.array.almanac_taishen_key.getStringArray4()
            val taishenValueArray = R.array.almanac_taishen_value.getStringArray4()
            val taishen = almanacData.taishen

            // Splits taishen by position: characters 0–1 are the gan key, character 2 the zhi key,
            // and index 4 onward the value text, with index 3 skipped; for "ABCDEF" that gives
            // "AB", "C" and "EF". The string needs at least four characters.
            val ganStr: String = taishen.substring(0, 2)
            val zhiStr: String = taishen.slice(2..2)
            val valueStr: String = taishen.substring(4)

            var tian = ""
            var di = ""

            // The first ten key entries are searched for the gan and the rest for the zhi, and the
            // first key containing the text wins; a missed search leaves that part empty.
            for (i in 0 until 10) {
                if (taishenArray.get(i).contains(ganStr)) {
                    tian = taishenValueArray.get(i)
                    break
                }
            }

            for (i in 10 until taishenArray.size) {
                if (taishenArray.get(i).contains(zhiStr)) {
                    di = taishenValueArray.get(i)
                    break
                }
            }

            // With no gan match the result is just the zhi value; with both, for values X and Y,
            // it becomes "X和Y".
            var result = di

            if (tian.isNotEmpty()) {
                result = "${tian}和${di}"
            }

            val valueResult =
                ResourceUtils.getFormattedString(R.string.almanac_taishen_analysis, result, valueStr)

            settingTaiShenData = SettingTaiShenData(
                taishen, valueResult
            )
        }

        return settingTaiShenData!!
    }

    // 星曜
    private fun getSettingXingYaoData(
        isForceRefresh: Boolean = false
    ): SettingXingYaoData {
        if (settingXingYaoData == null || isForceRefresh) {
            // jishen uses '#' as a separator, turned into spaces here, and a null jishen stays
            // null; liuyao indexes the six-entry style array.
            settingXingYaoData = SettingXingYaoData(
                almanacData.jishen?.replace(Regex("#"), " "),
                ResourceUtils.getStringArray(R.array.alc_data_liuyao)[almanacData.liuyao],
                "${almanacData.jianChuStr}日"
            )
        }

        return settingXingYaoData!!
    }

    /**
     * Builds a seven-day suggestion card starting today, not at selectCalendar, using the
     * archive's birthday parsed with the yyyyMMddHHmmss pattern, which may yield null.
     */
    private fun loadSuggestOfWeek(context: Context, dto: RecordModel) {
        val nowTime = Calendar.getInstance()
        doUILaunch {

            val result = doIOResult {
                val eventTime = dto.birthday?.parseDateTime("yyyyMMddHHmmss")
                val suggestList: ArrayList<SuggestBinder.SuggestDay> = ArrayList()
                for (i in 0 until 7) {
                    // Each day gets its own clone because nowTime is advanced after every pass;
                    // without it all seven entries would share one Calendar ending a week ahead.
                    val it: Calendar = nowTime.clone() as Calendar
                    val luckList = AuspiciousLabelLoader.getAuspiciousLabels(context, it, eventTime)
                        .let {
                            // At most four labels per day are kept.
                            if (it.size > 4) {
                                it.take(4).toMutableList()
                            } else {
                                it
                            }
                        }
                    suggestList.add(
                        SuggestBinder.SuggestDay(it, luckList)
                    )
                    nowTime.add(Calendar.DAY_OF_MONTH, 1)
                }

                suggestBinder.data = suggestList
            }

            // The card data is set inside the IO block, and the item is refreshed only on success;
            // failures go to pullErrorConsumer.
            result.handleResult({
                adapter.updateItem(suggestBinder)
            }, pullErrorConsumer())
        }
    }

    /**
     * 未来7天的天气请求
     */
    private fun loadWeatherOfWeek(context: Context) {
        // Only the first saved city is used; with no cities nothing is requested and the weather
        // card stays in its LOADING state.
        val cityList = AppServices.getInstance().weatherService.getCityList(context)
        if (cityList.isEmpty()) return
        AppServices.getInstance().weatherService.fetchWeatherByCity(cityList[0].city, "万年历Tab", object : WeatherCallback {
            override fun onSuccess(
                dailyList: List<WeatherDaliy>?,
                yesDayly: YesterdayDialy?
            ) {
                weatherBinder.status = LoadingState.SUCCESS
                // Keeps at most seven days; a null list leaves data null even though status
                // becomes SUCCESS.
                weatherBinder.data = dailyList?.take(7)?.toMutableList()
                adapter.updateItem(weatherBinder)
            }

            override fun onError(error: WeatherError?) {
                // A null error is ignored and the card is left untouched; otherwise its message is
                // stored on the card and the card is refreshed.
                error ?: return
                weatherBinder.status = LoadingState.SUCCESS
                weatherBinder.msg = error.msg
                adapter.updateItem(weatherBinder)
            }
        })
    }

    /**
     * 待实现
     */
    private fun loadYunShiOfWeek(
        dto: RecordModel
    ) {
    }

    /**
     * 今日记录：所选那天的日程、生日
     */
    fun loadTodayRecord(context: Context) {
        // Queries the notes for the selected day, passing the time in seconds, before posting the
        // card update.
        val notes = JishiDBUtils.getInstance(context).queryDayOfTime(selectCalendar.timeInMillis / 1000)
        // The posted block replaces the reminder list in place; if remindList is null nothing is
        // filled, but the item is still refreshed.
        Handler().post {
            remindBinder.remindList?.apply {
                clear()
                addAll(notes)
            }
            adapter.updateItem(remindBinder)
        }
    }

    /**
     *  加载数据
     */
    fun loadData(context: Activity) {

        // The live archive record must already be set, because the non-null assertion throws
        // otherwise.
        val userCache = ArchivesRepository.getLiveRecord()
            .value!!

        //记载列表
        updateList()
        //当用记录的相关数据
        loadTodayRecord(context)
        //加载天气
        loadWeatherOfWeek(context)
        // Festivals are loaded for the week around now, not around the selected date.
        val nowCalendar = Calendar.getInstance()
        //节假日数据
        loadFestivalOfWeek(nowCalendar)
        loadYunShiOfWeek(userCache)
        //大吉建议
        loadSuggestOfWeek(context, userCache)
        //加载支业线广告
        loadPageData()
    }


    fun loadFestivalOfWeek(
        calendar: Calendar
    ) {
        // Load errors are dropped by the empty onError, so the festival card keeps its previous
        // feasts.
        doUILaunch {
            doIOResult {
                FestivalCalculator.getWeekFeasts(calendar)
            }.handleResult(
                onSuccess = {
                    festivalBinder.feasts = it
                    adapter.updateItem(festivalBinder)
                },
                onError = {}
            )
        }
    }


    /**
     * 加载页面
     */
    fun loadPageData() {
        // Ads are sorted by flag: the top-left icon and the holiday ad go to LiveData, and every
        // other block is appended after the fixed cards. Assigning LiveData.value requires this
        // callback to run on the main thread.
        ApiClient.loadAd("232") { data ->
            data ?: return@loadAd
            val  list = ArrayList<AdBlockModel>()
            data.data.forEach {
                if (it.flag == "title_left_icon") {
                    //左上角图标
                    titleLeftIcon.value = it
                } else if (it.flag == "icon_holiday") {
                    //全部日历界面广告
                    holidayAdModel.value = it
                } else {
                    //支业线数据
                    list.add(it)
                }
            }
            // The page ad list is replaced as a whole, and the rebuild also copies the new holiday
            // ad into the day card.
            pageSourceList.clear()
            pageSourceList.addAll(list)
            updateList()
        }
    }

    // 切换模式
    fun onModeChange(mode: CalendarMode) {
        // Only the traditional day card is told the mode here; which day card class appears in the
        // list is chosen in updateList from currentMode.
        currentMode = mode
        lunarDayData.mode = mode
        adapter.updateItem(lunarDayData)
    }

    /** 更新日历的时间 */
    fun onUpdateCalendar(calendar: Calendar) {
        // Stores the caller's Calendar itself, so later changes to it by the caller show through
        // getPickerCalendar.
        this.selectCalendar = calendar
        val updateAlmanacData =
            AlmanacDataManager.getAlmanacData(Utils.getApp(), selectCalendar)
        almanacData = updateAlmanacData
        // Both day cards are pointed at the new almanacData, so either mode shows the new date.
        lunarDayData.data = almanacData
        lunarDayData.mode = currentMode
        horseLunarDayData.almanacData = almanacData
        settingHourData = null
        settingPengZuData = null
        settingTaiShenData = null
        settingXingYaoData = null
        settingJinFuJingData = null
        settingFeiXingData = null
        settingRiLuData = null
        settingDirectionData = null

        // Only cards whose account flag is on are rebuilt for the new date. A card whose flag is
        // off has its cached data cleared, so it is built from the new date when its flag turns on.
        AppServices.getInstance()?.accountProvider?.let {
            // takeIf turns a false flag into null, so the safe call skips the forced rebuild and
            // only enabled cards are recomputed.
            it.isCalendarHourOn().takeIf { it }?.apply {
                settingHourData = getSettingHourData(true)
            }

            it.isCalendarPengZuBaiJiOn().takeIf { it }?.apply {
                settingPengZuData = getSettingPengZuData(true)
            }

            it.isCalendarTaiShenOn().takeIf { it }?.apply {
                settingTaiShenData = getSettingTaiShenData(true)
            }

            it.isCalendarXingYaoOn().takeIf { it }?.apply {
                settingXingYaoData = getSettingXingYaoData(true)
            }

            it.isCalendarJinFuJingOn().takeIf { it }?.apply {
                settingJinFuJingData = getSettingJinFuJingData(true)
            }

            it.isCalendarFeiXingOn().takeIf { it }?.apply {
                settingFeiXingData = getSettingFeiXingData(true)
            }

            it.isCalendarRiLuOn().takeIf { it }?.apply {
                settingRiLuData = getSettingRiLuData(true)
            }

            it.isCalendarDirectionOn().takeIf { it }?.apply {
                settingDirectionData = getSettingDirectionData(true)
            }

        }
        // Rebuilds the whole list so the refreshed cards and cleared caches take effect.
        updateList()
    }

    // 切换档案
    fun onUserProfileChange(context: Context, archives: RecordModel) {
        // The fortune and suggestion cards are reset to LOADING with no data and refreshed at
        // once, so they show a loading state until the new archive's data arrives.
        yunshiBinder.status = LoadingState.LOADING
        yunshiBinder.data = null
        loadYunShiOfWeek(archives)
        suggestBinder.status = LoadingState.LOADING
        suggestBinder.data = null
        loadSuggestOfWeek(context, archives)
        adapter.updateItem(yunshiBinder)
        adapter.updateItem(suggestBinder)
        updateList()
    }

    /**
     * 更新日历列表
     */
    fun updateList() {
        // The add order below is the on-screen card order: month, day card, enabled setting cards,
        // reminders, festivals, weather, page ads.
        itemsObserver.clear()
        //月
        itemsObserver.add(monthBinder)
        //每日运势数据
        if (currentMode == CalendarMode.HorseMode) {
            // The holiday ad is read from LiveData at build time, so a later ad arrival needs
            // another rebuild or updateLunarBinder.
            horseLunarDayData.adBlock = holidayAdModel.value
            itemsObserver.add(horseLunarDayData)
        } else {
            lunarDayData.ad = holidayAdModel.value
            itemsObserver.add(lunarDayData)
        }

        //方位//飞星//日碌//时辰//星曜//禁忌//彭祖//胎神
        AppServices.getInstance()?.accountProvider?.apply {

            if (isCalendarHourOn()) {
                itemsObserver.add(getSettingHourData())
            }

            if (isCalendarPengZuBaiJiOn()) {
                itemsObserver.add(getSettingPengZuData())
            }

            if (isCalendarTaiShenOn()) {
                itemsObserver.add(getSettingTaiShenData())
            }

            if (isCalendarXingYaoOn()) {
                itemsObserver.add(getSettingXingYaoData())
            }

            if (isCalendarJinFuJingOn()) {
                itemsObserver.add(getSettingJinFuJingData())
            }

            if (isCalendarFeiXingOn()) {
                itemsObserver.add(getSettingFeiXingData())
            }

            if (isCalendarRiLuOn()) {
                itemsObserver.add(getSettingRiLuData())
            }

            if (isCalendarDirectionOn()) {
                itemsObserver.add(getSettingDirectionData())
            }
        }

        //今日提醒
        loadTodayRecord(Utils.getApp())
        itemsObserver.add(remindBinder)
        itemsObserver.add(festivalBinder)
        //周天气
        itemsObserver.add(weatherBinder)
        // Page ads always come after the fixed cards.
        itemsObserver.addAll(pageSourceList)

        // The reset is posted, so several rebuilds in a row each post a reset, and all of them
        // read the same itemsObserver in its latest state.
        Handler().post { adapter.resetNotify(itemsObserver) }
    }

    /**
     * 更新日历卡片的广告数据并刷新
     */
    fun updateLunarBinder(model: AdBlockModel? = null) {
        // With a null model the ads are left as they are and both cards are only refreshed.
        model?.apply {
            lunarDayData?.ad = this
            horseLunarDayData?.adBlock = this
        }

        // Both day cards are refreshed whichever mode is active, since only one of them is in the
        // list.
        Handler().post {
            adapter.updateItem(lunarDayData)
            adapter.updateItem(horseLunarDayData)
        }
    }
}
