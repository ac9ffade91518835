/*
 * Builds the item list for a flying-star chart page from three sources: star data computed for a
 * chosen date, page blocks from an ad load, and explanation sections fetched from the server. Each
 * source stores its result in a field and then calls updateItems, which rebuilds the whole list
 * from whichever fields are set, so the loads can finish in any order. Dates reach
 * onCalendarPicker from the picker dialog, from onModeChange or from a direct call. The chart mode
 * is read from the preference store.
 */
package com.velviria.almanac.almanac.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import com.talvavan.pay.http.PayHttpApi
import com.velviria.alg.huangli.core.HuangLi
import com.velviria.almanac.almanac.bean.HuangLiExplain
import com.velviria.almanac.base.algorithmic.AlmanacDataManager
import com.velviria.almanac.base.algorithmic.FlyingStarHelper
import com.velviria.almanac.base.api.ApiClient
import com.velviria.almanac.base.bean.BaseBean
import com.velviria.almanac.base.bean.FeiXingData
import com.velviria.almanac.base.view.dailog.DatePickerDialog
import oms.mmc.widget.DatePickerView
import com.velviria.almanac.base.view.dailog.LunarDateConverter
import com.velviria.almanac.coroutine.other.onCheckError
import com.velviria.almanac.coroutine.other.onData
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData
import com.velviria.almanac.mvvm.LoadingViewModel
import com.velviria.almanac.setting.FeiXingMode
import com.velviria.almanac.setting.fromCacheValueOrDefault
import com.velviria.almanac.utils.Utils
import converter.JsonConverter
import com.lzy.okgo.OkGo
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.repository.dto.model.AdBlockModel
import com.velviria.almanac.util.MmkvStore as PreferenceStore
import services.AppServices
import vip.VipManager
import java.lang.ref.WeakReference
import java.util.Calendar
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class FeiXingViewModel : LoadingViewModel() {

    val almanacData = MutableLiveData<AlmanacData>()
    val itemListData = MutableLiveData<List<Any>>()
    /**
     * The stored string under "FEIXING_MODE" is turned into a mode by fromCacheValueOrDefault.
     */
    private var feixingMode: FeiXingMode = fromCacheValueOrDefault(PreferenceStore.getString("FEIXING_MODE"))

    var explainData: HuangLiExplain? = null
    private var feixingData: FeiXingData? = null
    private var pageListData: List<AdBlockModel>? = null
    private var mDatePickerDialog: DatePickerDialog? = null
    private var mDatePickerContext: WeakReference<Context>? = null

    init {
        // A VIP-only mode falls back to TraditionalMode for a non-VIP user. This check runs only
        // at construction; onModeChange sets whatever mode it is given.
        if (feixingMode.isVip && !VipManager.isVip()) {
            feixingMode = FeiXingMode.TraditionalMode
        }
    }

    /**
     * 加载说明数据
     */
    fun loadExplain() {
        doUILaunch {
            doIOResult {
                // The headers are signed for a GET on the same path the request uses, then the
                // common headers are merged in. The params stay empty.
                val headers = PayHttpApi.buildSignedHeaders(ApiClient.getBaseHost(), HttpMethod.GET.toString(), "/fees/lhl/explain")
                val params = HttpParams()
                headers.put(ApiClient.getCommonHeaders())
                val request = OkGo.get<BaseBean<HuangLiExplain>>(ApiClient.getUrl(ApiClient.getBaseHost()) + "/fees/lhl/explain")
                // execute() is a blocking call made inside doIOResult. A null or unsuccessful
                // response resumes with its error, or with UnknownError when there is none.
                suspendCancellableCoroutine<BaseBean<HuangLiExplain>> { continuation ->
                    val type = object : TypeToken<BaseBean<HuangLiExplain>>() {}.type
                    request.params(params)
                    request.headers(headers)
                    request.converter(JsonConverter<BaseBean<HuangLiExplain>>(type))
                    val response = request.adapt().execute()
                    if (response != null && response.isSuccessful) {
                        continuation.resume(response.data)
                    } else {
                        continuation.resumeWithException(response?.error ?: UnknownError())
                    }
                }
            }.onData(dataConsumer<HuangLiExplain> {
                // The bean is parsed before it is stored, so updateItems only ever sees parsed
                // explanation data.
                it.parse()
                explainData = it
                updateItems()
            })?.onCheckError {
                // errors are ignored
            }
        }
    }

    /**
     * 加载页面配置
     */
    fun loadPageData() {
        // A null result returns early and keeps any earlier blocks. A result with null data still
        // replaces them with an empty list and refreshes the items.
        ApiClient.loadAd("282") {
            if (it == null) return@loadAd
            val list = mutableListOf<AdBlockModel>()
            val block = it.data
            if (block != null) {
                list.addAll(block)
            }
            pageListData = list
            updateItems()
        }
    }

    fun onCalendarPicker(timestamp: Long) {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp
        val huangli = AlmanacDataManager.getAlmanacWithDetails(Utils.getContext(), calendar)
        (almanacData as MutableLiveData<HuangLi>).value = huangli
        val factory = FlyingStarHelper.getInstance(Utils.getContext())
        // The first two entries are read as numbers and split into decimal digits. For example,
        // 123 becomes [1, 2, 3], and a non-digit character such as '-' becomes 0. The list needs
        // at least two entries.
        val flyingNumberList = factory.lookupStarsByLunar(huangli.lunar)
        val innerStar = flyingNumberList[0].toString()
        val innerStarList = mutableListOf<Int>()
        for (i in innerStar.indices) {
            val charAt = innerStar[i].toString()
            innerStarList.add(charAt.toIntOrNull() ?: 0)
        }
        val outerStar = flyingNumberList[1].toString()
        val outerStarList = mutableListOf<Int>()
        for (i in outerStar.indices) {
            val charAt = outerStar[i].toString()
            outerStarList.add(charAt.toIntOrNull() ?: 0)
        }
        // The almanac's rows are flattened row by row into one list, which stays empty when
        // feixing is null.
        val feixing = mutableListOf<Int>()
        huangli.feixing?.let {
            it.forEach { rowArray ->
                rowArray.forEach {
                    feixing.add(it)
                }
            }
        }
        // The grid from the solar date is flattened in the same row-by-row order.
        val hourGong = factory.getNineStarGrid(huangli.solar, true)
        val gong = mutableListOf<Int>()
        hourGong.forEach { rowArray ->
            rowArray.forEach {
                gong.add(it)
            }
        }
        // The current mode is copied into the data, so a mode change only shows after this method
        // runs again.
        feixingData = FeiXingData(
            feixingMode,
            huangli.solar,
            innerStarList,
            outerStarList,
            feixing,
            gong,
            factory.getStarIndicesWithTime(huangli, true)
        )
        updateItems()
    }

    fun onModeChange(mode: FeiXingMode) {
        feixingMode = mode
        // The chart is rebuilt for the date already shown, or for now if none has been picked, so
        // that the new mode is applied.
        val calendar = feixingData?.calendar ?: Calendar.getInstance()
        onCalendarPicker(calendar.timeInMillis)
    }

    /**
     *  显示日期选择窗
     */
    fun showDatePickerDialog(context: Context) {
        // The dialog and its listener are built once per context and reused. A new context, such
        // as after the activity is recreated, builds a new dialog.
        if (mDatePickerDialog == null || mDatePickerContext?.get() !== context) {
            mDatePickerContext = WeakReference(context)
            mDatePickerDialog = DatePickerDialog(context, object : DatePickerDialog.OnDateSetListener {
                override fun onDateSet(view: DatePickerView?, year: Int, month: Int, day: Int, hour: Int, minute: Int, second: Int, isLeapMonth: String?) {
                    // When createCalendar returns null, the pick is dropped and nothing is
                    // updated.
                    val calendar = LunarDateConverter.createCalendar(year, month, day, hour, minute, second, isLeapMonth);
                    calendar?.let {
                        onCalendarPicker(it.timeInMillis)
                    }
                }
            })
        }
        val haunLi = almanacData.value
        // The dialog opens at the date currently shown, or at now before any date has been picked.
        val calendar = haunLi?.solar ?: Calendar.getInstance()
        // The value is non-null here because the branch above assigns it whenever it was null.
        mDatePickerDialog!!.showWithCalendar(calendar)
    }

    /**
     * The order is the chart first, then the page blocks in load order, then the explanation
     * sections. Each call starts from an empty list.
     */
    fun updateItems() {
        val items = mutableListOf<Any>()
        feixingData?.let { items.add(it) }
        pageListData?.forEach {
            val settingProvider = AppServices.getInstance()?.getAccountProvider()
            // When there is no account provider, every block is kept without filtering.
            if (settingProvider == null) {
                items.add(it)
                return@forEach
            }
            // Each known flag is shown only while its toggle is on. For example,
            // "feixing_chart_hour" depends on isFeiXingHourOn(), and an unknown flag is always
            // kept.
            val isAppend = when (it.flag) {
                "feixing_chart_day" -> settingProvider.isFeiXingDayOn()
                "feixing_chart_month" -> settingProvider.isFeiXingMonthOn()
                "feixing_chart_year" -> settingProvider.isFeiXingYearOn()
                "feixing_chart_hour" -> settingProvider.isFeiXingHourOn()
                "feixing_layout" -> settingProvider.isFeiXingLayoutOn()
                "feixing_sanyuan" -> settingProvider.isFeiXingSanYuanOn()
                "feixing_course" -> settingProvider.isFeiXingCourseOn()
                else -> true
            }
            if (isAppend) {
                items.add(it)
            }
        }
        // The explanation sections need both a provider and loaded explanation data. Without a
        // provider none are added, unlike the blocks above.
        AppServices.getInstance()?.getAccountProvider()?.let { provider ->
            explainData?.let {
                it.gyfx?.let {
                    if (provider.isFeiXingAboutOn()) {
                        items.add(it)
                    }
                }
                it.gyjg?.let {
                    if (provider.isPushOn()) {
                        items.add(it)
                    }
                }
                it.jxgj?.let {
                    if (provider.isFeiXingSongOn()) {
                        items.add(it)
                    }
                }
            }
        }
        // LiveData.setValue must be called on the main thread, and it replaces the whole list at
        // once.
        itemListData.value = items
    }
}
