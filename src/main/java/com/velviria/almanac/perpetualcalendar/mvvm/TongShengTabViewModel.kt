/*
 * Builds the card list for a tongsheng tab: a month card followed by day, month and year tongsheng
 * cards, each made from the selected date's AlmanacData plus the last fetched paipan.
 * onUpdateCalendar recomputes the almanac data and rebuilds the cards, and it refetches the paipan
 * when the new date falls in another tongsheng year. loadTongShengData signs and runs a GET off
 * the main thread, then swaps in new card items and republishes the list. A request counter drops
 * answers that a later request has replaced. selectCalendar, almanacData and tongShengdata are
 * shared between the date handlers, the setting getters and the fetch.
 */
package com.velviria.almanac.perpetualcalendar.mvvm

import android.app.Activity
import android.content.Context
import android.os.Handler
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.talvavan.pay.http.PayHttpApi
import com.talvavan.pay.model.RecordModel
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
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
import com.velviria.almanac.base.bean.TongShengPaiPan
import com.velviria.almanac.base.util.WelleTor
import com.velviria.almanac.base.view.dailog.DatePickerDialog
import oms.mmc.widget.DatePickerView
import com.velviria.almanac.base.view.dailog.LunarDateConverter
import com.velviria.almanac.calendar.CalendarMode
import com.velviria.almanac.coroutine.other.onCheckError
import com.velviria.almanac.coroutine.other.onCheckSuccess
import com.velviria.almanac.coroutine.other.handleResult
import com.velviria.almanac.expansion.getShiChenWithCurrentHour
import com.velviria.almanac.expansion.getStringArray
import com.velviria.almanac.expansion.formatDate
import com.velviria.almanac.expansion.parseDate
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData
import com.velviria.almanac.mvvm.LoadingViewModel
import com.velviria.almanac.perpetualcalendar.R
import com.velviria.almanac.perpetualcalendar.binder.FestivalBinder
import com.velviria.almanac.perpetualcalendar.binder.LunarDayBinder
import com.velviria.almanac.perpetualcalendar.binder.MonthBinder
import com.velviria.almanac.perpetualcalendar.binder.RemindBinder
import com.velviria.almanac.perpetualcalendar.binder.TongShengDayBinder
import com.velviria.almanac.perpetualcalendar.binder.TongShengMonthBinder
import com.velviria.almanac.perpetualcalendar.binder.TongShengYearBinder
import com.velviria.almanac.util.res.ResourceUtils
import com.velviria.almanac.utils.Utils
import com.lzy.okgo.OkGo
import services.AppServices
import converter.JsonConverter
import almanac.festival.FestivalCalculator
import app.vip.ArchivesRepository
import app.calendar.CalendarUtils
import com.velviria.alg.lunar.Lunar
import java.util.Calendar
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.repository.dto.model.AdBlockModel

class TongShengTabViewModel : LoadingViewModel() {

    /**
     * Set from the ad block whose flag is "title_left_icon" in loadPageData. That block is never
     * added to pageSourceList.
     */
    val titleLeftIcon = MutableLiveData<AdBlockModel>()

    /**
     * updateList clears and refills this same list object on every call, so the adapter always
     * receives one list instance.
     */
    private val itemsObserver = mutableListOf<Any>()
    private var mDatePickerDialog: DatePickerDialog? = null
    /**
     * Compared by identity in showDatePickerDialog to decide whether the cached dialog can be
     * reused.
     */
    private var mDatePickerContext: Context? = null

    /**
     * Starts as today's data and is replaced in onUpdateCalendar. Every setting getter and card
     * item reads from it.
     */
    internal var almanacData: AlmanacData =
        AlmanacDataManager.getAlmanacData(Utils.getApp(), Calendar.getInstance())
    /**
     * The date last passed to onUpdateCalendar. It decides the paipan year and the date the picker
     * opens on.
     */
    private var selectCalendar: Calendar = Calendar.getInstance()

    val adapter by lazy { BaseMultiTypeAdapter() }

    private val monthBinder = MonthBinder.MonthBinderData()
    /**
     * Rebuilt on each date change. onModeChange and updateLunarBinder push it to the adapter on
     * their own.
     */
    private var lunarDayData = LunarDayBinder.Item(almanacData)
    private val remindBinder = RemindBinder.RemindBinderData(Calendar.getInstance())
    private val festivalBinder = FestivalBinder.FestivalBinderData()
    /**
     * The three tongsheng items start without a paipan. They are rebuilt on each date change and
     * on each accepted fetch.
     */
    internal var tongshengDayBinder = TongShengDayBinder.Item(almanacData)
    internal var tongshengMonthBinder = TongShengMonthBinder.Item(almanacData)
    internal var tongshengYearBinder = TongShengYearBinder.TongShengYearItem(almanacData)


    /**
     * Holds the non-icon ad blocks. It is cleared and refilled on each loadPageData answer, so it
     * holds only the latest answer.
     */
    private val pageSourceList: MutableList<AdBlockModel> by lazy { mutableListOf() }

    /**
     * Requires that the live archive record already holds a value, because the !! throws
     * otherwise. The list is published first with the current items, and the paipan replaces them
     * when it arrives.
     */
    fun loadData(context: Activity) {
        val archiveData = ArchivesRepository.getLiveRecord().value!!
        updateList()

        //加载通胜排盘
        loadTongShengData(context, archiveData)
    }

    /**
     * The week's feasts are computed on the IO side, stored on festivalBinder and pushed to the
     * adapter as that single item. Failures are ignored.
     */
    fun loadFestivalOfWeek(calendar: Calendar) {
        doUILaunch {
            doIOResult {
                //节日
                FestivalCalculator.getWeekFeasts(calendar)
            }.handleResult({
                festivalBinder.feasts = it
                adapter.updateItem(festivalBinder)
            }, {
            })
        }
    }

    /**
     * A null ad answer returns early and leaves the icon and the page list unchanged.
     */
    fun loadPageData() {
        ApiClient.loadAd("232") { ad ->
            ad ?: return@loadAd
            val dataList = arrayListOf<AdBlockModel>()

            ad.data.forEach {
                if (it.flag == "title_left_icon") {
                    titleLeftIcon.value = it
                } else {
                    dataList.add(it)
                }
            }
            // Clearing before adding keeps repeated loads from piling up duplicate blocks.
            pageSourceList.clear()
            pageSourceList.addAll(dataList)
            updateList()
        }
    }


    /**
     * Changes only the lunar item's mode and refreshes that one item without rebuilding the list.
     */
    fun onModeChange(mode: CalendarMode) {
        lunarDayData.mode = mode
        adapter.updateItem(lunarDayData)
    }

    /**
     * The fetch uses the year of selectCalendar, not a year taken from the record. updateList
     * publishes the current items at once, and a successful answer republishes later.
     */
    fun onRecordModelChange(context: Context, archives: RecordModel) {

        //加载通胜排盘
        loadTongShengData(context, archives)

        updateList()
    }


    fun onUpdateCalendar(calendar: Calendar) {
        // Stored before the year check because loadTongShengData reads selectCalendar to choose
        // its year.
        selectCalendar = calendar
        // A date in another 通胜 year than the paipan's asks for that year's paipan.
        if (tongShengYear != 0 && tongShengYearOf(calendar) != tongShengYear) {
            // Cleared so the items rebuilt below carry no paipan from the wrong year until the new
            // answer arrives. A tongShengYear of 0 means no fetch has started, and then nothing is
            // refetched here.
            tongShengdata = null
            ArchivesRepository.getLiveRecord().value?.let { loadTongShengData(Utils.getApp(), it) }
        }
        // Replaced before the items below are built, because each of them is built from
        // almanacData.
        almanacData = AlmanacDataManager.getAlmanacData(Utils.getApp(), calendar)
        lunarDayData = LunarDayBinder.Item(almanacData)
        // The day, month and year items are rebuilt with the last fetched paipan, so changing the
        // date within its year keeps the tongsheng result instead of showing an empty card.
        tongshengDayBinder = TongShengDayBinder.Item(almanacData, tongShengdata)
        tongshengMonthBinder = TongShengMonthBinder.Item(almanacData, tongShengdata)
        tongshengYearBinder = TongShengYearBinder.TongShengYearItem(almanacData, tongShengdata)

        // Only settings switched on are recomputed, with force set so values cached for the
        // previous date are replaced. A null AppServices instance skips the whole block.
        AppServices.getInstance()?.accountProvider?.apply {
            if (isCalendarHourOn()) settingHourData = getSettingHourData(true)
            if (isCalendarPengZuBaiJiOn()) settingPengZuData = getSettingPengZuData(true)
            if (isCalendarTaiShenOn()) settingTaiShenData = getSettingTaiShenData(true)
            if (isCalendarXingYaoOn()) settingXingYaoData = getSettingXingYaoData(true)
            if (isCalendarJinFuJingOn()) settingJinFuJingData = getSettingJinFuJingData(true)
            if (isCalendarFeiXingOn()) settingFeiXingData = getSettingFeiXingData(true)
            if (isCalendarRiLuOn()) settingRiLuData = getSettingRiLuData(true)
            if (isCalendarDirectionOn()) settingDirectionData = getSettingDirectionData(true)
        }

        // Republishes with the newly built items. The list holds item objects, so the new
        // instances must be handed over again.
        updateList()
    }

    private var settingHourData: SettingHourData? = null
    /**
     * Each setting getter follows the same cache rule: it rebuilds when the cache is empty or
     * force is true, and otherwise returns the cached object.
     */
    private fun getSettingHourData(force: Boolean = false): SettingHourData {
        if (settingHourData == null || force) {
            val data = almanacData.getShiChenWithCurrentHour()
            settingHourData = SettingHourData(data)
        }
        return settingHourData!!
    }

    private var settingPengZuData: SettingPengZuData? = null
    private fun getSettingPengZuData(force: Boolean = false): SettingPengZuData {
        if (settingPengZuData == null || force) {
            // Full-width spaces inside each label become ASCII spaces, and the two labels are then
            // joined by one full-width space. That leaves the join as the only full-width space in
            // the text.
            val text = almanacData.pzGanLabel.replace(
                "　", " "
            ) + "　" + almanacData.pzZhiLabel.replace(
                "　", " "
            )
            settingPengZuData = SettingPengZuData(text)
        }
        return settingPengZuData!!
    }

    private var settingTaiShenData: SettingTaiShenData? = null
    private fun getSettingTaiShenData(force: Boolean = false): SettingTaiShenData {
        if (settingTaiShenData == null || force) {
            // The key and value arrays are paired by index. Entries 0 to 9 are matched against the
            // first two characters of taishen, and the entries after them against the third
            // character.
            val mTaiShenHeader = getStringArray(
                R.array.almanac_taishen_key
            )
            val mTaiShenAnalysis = getStringArray(
                R.array.almanac_taishen_value
            )

            val taishen = almanacData.taishen
            // Expects taishen to have at least four characters. Characters 0 and 1 form the first
            // key, character 2 is the second key, the text from index 4 on is the direction, and
            // character 3 is skipped.
            val kanUlh = taishen.substring(0, 2)
            val kanZlh = taishen[2].toString()
            val direction = taishen.substring(4)

            var kanUlhAnalysis = ""
            // The first key that starts with the prefix wins. With no match the part stays empty.
            for (i in 0..9) {
                if (mTaiShenHeader[i].startsWith(kanUlh)) {
                    kanUlhAnalysis = mTaiShenAnalysis[i]
                    break
                }
            }

            var kanZlhAnalysis = ""
            for (i in 10 until mTaiShenHeader.size) {
                if (mTaiShenHeader[i].startsWith(kanZlh)) {
                    kanZlhAnalysis = mTaiShenAnalysis[i]
                    break
                }
            }

            // The connector is added only when the first part was found. For example, parts A and
            // B give "A和B", while B alone gives just "B".
            if (kanUlhAnalysis.isNotEmpty()) {
                kanUlhAnalysis += "和"
            }

            val analysis = ResourceUtils.getFormattedString(
                R.string.almanac_taishen_analysis, (kanUlhAnalysis + kanZlhAnalysis), direction
            )

            settingTaiShenData = SettingTaiShenData(
                taishen, analysis
            )
        }
        return settingTaiShenData!!
    }

    private var settingXingYaoData: SettingXingYaoData? = null
    private fun getSettingXingYaoData(force: Boolean = false): SettingXingYaoData {
        if (settingXingYaoData == null || force) {
            // '#' separators become spaces. A null jishen stays null and is passed on as null.
            val star = almanacData.jishen?.replace(Regex("#"), " ")
            val mLiuYaos = ResourceUtils.getStringArray(R.array.alc_data_liuyao)
            // liuyao is used directly as an index, so it must lie within the array's range.
            val yao = mLiuYaos[almanacData.liuyao]
            val jcxs = almanacData.jianChuStr + "日"
            settingXingYaoData = SettingXingYaoData(star, yao, jcxs)
        }
        return settingXingYaoData!!
    }

    private var settingJinFuJingData: SettingJinFuJingData? = null
    private fun getSettingJinFuJingData(force: Boolean = false): SettingJinFuJingData {
        if (settingJinFuJingData == null || force) {
            val mJinFuJings = ResourceUtils.getStringArray(R.array.alc_data_jinfujing)
            // The same jinfujing index selects both the name and its description from two parallel
            // arrays.
            val jfjTaiShen = mJinFuJings[almanacData.jinfujing]

            val mJinFuJingDescs = ResourceUtils.getStringArray(R.array.alc_data_jinfujing_desc)
            val jfjDesc = mJinFuJingDescs[almanacData.jinfujing]
            settingJinFuJingData = SettingJinFuJingData(jfjTaiShen, jfjDesc)
        }
        return settingJinFuJingData!!
    }

    private var settingFeiXingData: SettingFeiXingData? = null
    private fun getSettingFeiXingData(force: Boolean = false): SettingFeiXingData {
        if (settingFeiXingData == null || force) {
            // The detailed almanac is fetched again for the same solar date, because the lunar
            // date, the feixing rows and the time-based star indices come from it.
            val almanacWithDetails =
                AlmanacDataManager.getAlmanacWithDetails(Utils.getApp(), almanacData.solar)
            val flyingStarHelper = FlyingStarHelper.getInstance(Utils.getApp())
            val feiXingYe = flyingStarHelper.lookupStarsByLunar(almanacWithDetails.lunar)

            // Only the first two lookup entries are used. Each character of an entry's string
            // becomes one number, and any non-digit becomes 0, so "5a" gives [5, 0].
            val year = feiXingYe[0].toString()
            val month = feiXingYe[1].toString()

            val yearElements = year.map { it.toString().toIntOrNull() ?: 0 }
            val monthElements = month.map { it.toString().toIntOrNull() ?: 0 }

            // Rows are flattened in row order into one list. A null feixing gives an empty list.
            val feixingList = mutableListOf<Int>()
            almanacWithDetails.feixing?.forEach { row ->
                for (n in row) {
                    feixingList.add(n)
                }
            }
            // The nine-star grid is flattened in the same row order.
            val nineStarGrid = flyingStarHelper.getNineStarGrid(almanacWithDetails.solar, true)
            val nineStarGridList = mutableListOf<Int>()
            nineStarGrid.forEach { row ->
                for (n in row) {
                    nineStarGridList.add(n)
                }
            }
            val starIndices =
                flyingStarHelper.getStarIndicesWithTime(almanacWithDetails, true)

            settingFeiXingData = SettingFeiXingData(
                yearElements, monthElements, feixingList, nineStarGridList, starIndices
            )
        }
        return settingFeiXingData!!
    }

    private var settingDirectionData: SettingDirectionData? = null
    private fun getSettingDirectionData(force: Boolean = false): SettingDirectionData {
        if (settingDirectionData == null || force) {
            // The six direction strings are passed in a fixed order that SettingDirectionData's
            // parameters must match.
            settingDirectionData = SettingDirectionData(
                almanacData.xishenfwStr,
                almanacData.caishenfwStr,
                almanacData.guishenfwStr,
                almanacData.yinguishenfwStr,
                almanacData.shengmenfwStr,
                almanacData.fushenfwStr,
            )
        }
        return settingDirectionData!!
    }

    private var settingRiLuData: SettingRiLuData? = null
    private fun getSettingRiLuData(force: Boolean = false): SettingRiLuData {
        if (settingRiLuData == null || force) {
            val dep = StringBuilder()
            // -1 marks an absent value for luHu and for luJin alike. When both are present they
            // are joined by a full-width space, and when neither is present the text is empty.
            if (-1 != almanacData.luHu) {
                val diChi =
                    getStringArray(R.array.oms_mmc_di_zhi)[almanacData.luHu]
                dep.append(
                    ResourceUtils.getFormattedString(
                        R.string.alc_card_feixing_hulu, diChi
                    )
                )
            }
            if (-1 != almanacData.luJin) {
                val tianGan =
                    getStringArray(R.array.oms_mmc_tian_gan)[almanacData.luJin]
                val rglu = ResourceUtils.getFormattedString(
                    R.string.alc_card_feixing_jinlu, tianGan
                )
                if (dep.isNotEmpty()) {
                    dep.append("　")
                }
                dep.append(rglu)
            }

            settingRiLuData = SettingRiLuData(dep.toString())
        }
        return settingRiLuData!!
    }

    /**
     * Lets a caller re-push the lunar item without rebuilding the whole list.
     */
    fun updateLunarBinder() {
        adapter.updateItem(lunarDayData)
    }

    //启动日期选择
    fun showDatePickerDialog(context: Context, onDatePicker: (Calendar) -> Unit) {
        // One dialog is created per context and reused while that context stays the same, so the
        // listener from the call that created it stays bound even if later calls pass another
        // callback.
        if (mDatePickerDialog == null || mDatePickerContext !== context) {
            mDatePickerContext = context
            mDatePickerDialog = DatePickerDialog(context, DatePickerListener(onDatePicker))
        }

        // The dialog always opens on selectCalendar, so a picked date shows next time only if the
        // callback passed it to onUpdateCalendar.
        mDatePickerDialog!!.showWithCalendar(selectCalendar)
    }


    /**
     * 日历控件日期改变时的监听器
     */
    class DatePickerListener(private val onDatePicker: (Calendar) -> Unit) :
        DatePickerDialog.OnDateSetListener {
        override fun onDateSet(
            view: DatePickerView?,
            year: Int,
            month: Int,
            date: Int,
            hourOfDay: Int,
            minute: Int,
            second: Int,
            monthStr: String?
        ) {
            // When the converter returns null the callback is not invoked and the pick is dropped.
            LunarDateConverter.createCalendar(year, month, date, hourOfDay, minute, second, monthStr)
                ?.let {
                    onDatePicker(it)
                }
        }
    }

    /**
     * The last accepted paipan. It is null before the first success and after a change of
     * tongsheng year.
     */
    private var tongShengdata: TongShengPaiPan? = null


    /**
     * Fixed order: month card, then the day, month and year tongsheng items. Any new card must be
     * added here to appear.
     */
    fun updateList() {
        itemsObserver.clear()
        itemsObserver.add(monthBinder)
        itemsObserver.add(tongshengDayBinder)
        itemsObserver.add(tongshengMonthBinder)
        itemsObserver.add(tongshengYearBinder)

        // Handler() binds to the calling thread's looper, so the reset runs on a later pass of
        // that looper after the caller returns.
        Handler().post {
            adapter.resetNotify(itemsObserver)
        }
    }


    /**
     * The year of the latest request, set when the request starts rather than when it succeeds. 0
     * means no request has been made.
     */
    private var tongShengYear = 0
    /**
     * Each fetch takes the next id, and only the answer whose id is still current is applied.
     */
    private var tongShengRequestId = 0

    /** A 通胜 year runs from its 立春 (term 2), so a date before it reads the year before's paipan. */
    private fun tongShengYearOf(calendar: Calendar): Int {
        val year = calendar[Calendar.YEAR]
        // A negative compare means the date lies before the year's term 2. For example, a date in
        // January 2024 before that term yields 2023.
        return if (CalendarUtils.compareDate(calendar, Lunar.getSolarTermCalendar(year, 2)) < 0) year - 1 else year
    }

    private fun loadTongShengData(context: Context, model: RecordModel) {
        val year = tongShengYearOf(selectCalendar)
        tongShengYear = year
        // Incremented before launch, so every earlier request still in flight now fails the id
        // check.
        val requestId = ++tongShengRequestId
        doUILaunch {
            doIOResult {
                //通胜排盘
                val hostApiClient = ApiClient
                // The signature covers the host, the method and the path, and these must match the
                // request built below. The path is therefore repeated when the URL is assembled.
                val headers = PayHttpApi.buildSignedHeaders(
                    hostApiClient.getApiHost(),
                    HttpMethod.GET.toString(),
                    "/algorithm/v2/tongsheng/paipan"
                )
                val hparams = HttpParams().apply {
                    put("name", model.name)
                    // The stored 14-digit birthday is reformatted to 12 digits, which drops the
                    // seconds. A null birthday gives null.
                    val bir = model.birthday?.parseDate("yyyyMMddHHmmss")?.formatDate("yyyyMMddHHmm")
                    put("birthday", bir)
                    put("gender", model.gender)
                    // Asks for the first of February at 00:00 of the tongsheng year. For 2024 this
                    // gives "202402010000".
                    put("time", "${year}02010000")
                    put("year", year)
                    put("encryption", "yes")
                    put("mmc_lang", WelleTor.getLanguageTag())
                }

                // The general client headers are merged after signing, on top of the signed
                // headers.
                headers.put(hostApiClient.buildHeaders())

                val mainHost = hostApiClient.getApiHost()

                val api = hostApiClient.toHttpsUrl(mainHost) +
                        "/algorithm/v2/tongsheng/paipan"

                val request = OkGo.get<TongShengPaiPan>(api)

                // Runs the request synchronously and hands its body or error to the coroutine
                suspendCancellableCoroutine<TongShengPaiPan> { continuation ->
                    val type = object : TypeToken<TongShengPaiPan>() {}.type
                    request.params(hparams)
                    request.headers(headers)
                    // OkGo's VALID_FOR_TODAY mode lets a cached answer from the same day be
                    // returned in place of a network call.
                    request.cacheMode(CacheMode.VALID_FOR_TODAY)
                    request.cacheTime(2)
                    request.converter(JsonConverter(type))
                    // execute() blocks the current thread inside the IO block. The continuation is
                    // therefore resumed before this block returns, and cancellation does not
                    // interrupt the call.
                    val response = request.adapt().execute()
                    if (response != null && response.isSuccessful) {
                        // A successful response hands its converted body to the coroutine as the
                        // result.
                        continuation.resume(response.getData())
                    } else {
                        // A null or unsuccessful response fails the coroutine, using the
                        // response's error or UnknownError when no error is present.
                        continuation.resumeWithException(response?.error ?: UnknownError())
                    }
                }
            }
                .onCheckSuccess {
                    // An answer replaced by a later request (another year or record) is dropped.
                    if (requestId != tongShengRequestId) return@onCheckSuccess
                    // The paipan is stored so later date changes within the same year reuse it.
                    // The items are rebuilt with the almanacData current at arrival, not the data
                    // from when the request started.
                    tongShengdata = it
                    tongshengDayBinder = TongShengDayBinder.Item(almanacData, it)
                    tongshengMonthBinder = TongShengMonthBinder.Item(almanacData, it)
                    tongshengYearBinder = TongShengYearBinder.TongShengYearItem(almanacData,it)
                    updateList()
                    // Hides the loading dialog only after the new items have been queued for the
                    // adapter.
                    dismissLoadingDialog()
                }
                ?.onCheckError {
                    // A failure from a replaced request leaves the loading dialog to the newer
                    // request.
                    if (requestId == tongShengRequestId) dismissLoadingDialog()
                }
        }
    }
}
