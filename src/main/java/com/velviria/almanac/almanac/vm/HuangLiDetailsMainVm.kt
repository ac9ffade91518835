/*
 * ViewModel for an almanac detail screen that publishes its state through LiveData: the chosen
 * day's almanac data, an explanation object, blocks from ApiClient.loadAd and a fixed tab list.
 * loadExplain makes a signed GET request and wraps its result in a coroutine. loadPageData splits
 * the loaded blocks between two LiveData fields. The date picker dialog sends each picked date to
 * onCalendarPicker, which recomputes almanacData, and almanacData in turn sets the date the dialog
 * opens on next time.
 */
package com.velviria.almanac.almanac.vm

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.google.gson.reflect.TypeToken
import com.talvavan.pay.http.PayHttpApi
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import com.velviria.almanac.almanac.bean.HuangLiExplain
import com.velviria.almanac.base.algorithmic.AlmanacDataManager
import com.velviria.almanac.base.api.ApiClient
import com.velviria.almanac.base.bean.BaseBean
import com.velviria.almanac.base.enum_.AlmanacType
import com.velviria.almanac.base.view.dailog.DatePickerDialog
import oms.mmc.widget.DatePickerView
import com.velviria.almanac.base.view.dailog.LunarDateConverter
import com.velviria.almanac.coroutine.other.onCheckError
import com.velviria.almanac.coroutine.other.onSuccess
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData
import com.velviria.almanac.mvvm.LoadingViewModel
import com.velviria.almanac.utils.Utils

import converter.JsonConverter
import com.lzy.okgo.OkGo

import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Calendar

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.suspendCancellableCoroutine

import oms.mmc.repository.dto.model.AdBlockModel

class HuangLiDetailsMainVm : LoadingViewModel() {
    private var mDatePickerDialog: DatePickerDialog? = null
    /**
     * Used only for an identity check against the caller's context, so holding it does not keep
     * that context alive.
     */
    private var mDatePickerContext: WeakReference<Context>? = null
    val almanacData = MutableLiveData<AlmanacData>()
    val explainData = MutableLiveData<HuangLiExplain>()
    val titleRightData = MutableLiveData<AdBlockModel>()
    val pageListData = MutableLiveData<List<AdBlockModel>>()

    /**
     * The order here is the tab order, and getTabData indexes into this list by position.
     */
    val tabs = MutableLiveData<List<AlmanacType>>(
        listOf(
            AlmanacType.YiJi,
            AlmanacType.ChongSha,
            AlmanacType.JiShen,
            AlmanacType.XiongSha,
            AlmanacType.HuangDao,
            AlmanacType.SiZhu,
            AlmanacType.XingYunShengXiao,
            AlmanacType.WuXing,
            AlmanacType.ErShiBaXiu,
            AlmanacType.TaiShen,
            AlmanacType.PengZuBaiJi,
            AlmanacType.ShiErShen,
            AlmanacType.WuHou,
            AlmanacType.RiLu,
            AlmanacType.LiuYao,
            AlmanacType.JinFuJing
        )
    )

    fun getTabData(position: Int): AlmanacType {
        // Clamps the position into the list's range: with 16 entries, position 20 becomes min(20,
        // 15) = 15, and position -3 becomes 0.
        return tabs.value!![max(min(position, tabs.value!!.size - 1), 0)]
    }

    fun loadExplain() {
        doUILaunch {
            doIOResult {
                // The signature covers host, method and path, so this path must stay identical to
                // the one in the request URL below.
                val headers = PayHttpApi.buildSignedHeaders(
                    ApiClient.getHost(),
                    HttpMethod.GET.toString(),
                    "/fees/lhl/explain"
                )
                val params = HttpParams()
                // Common headers are merged into the set after it has been signed.
                headers.put(ApiClient.getCommonHeaders())
                val request = OkGo.get<BaseBean<HuangLiExplain>>(
                    ApiClient.getBaseUrl(ApiClient.getHost()) + "/fees/lhl/explain"
                )
                // execute() is synchronous, so the continuation is resumed before this block
                // returns, and the call blocks inside doIOResult.
                suspendCancellableCoroutine<BaseBean<HuangLiExplain>> { continuation ->
                    val type = object : TypeToken<BaseBean<HuangLiExplain>>() {}.type
                    request.params(params)
                    request.headers(headers)
                    request.converter(JsonConverter<BaseBean<HuangLiExplain>>(type))
                    val response = request.adapt().execute()
                    if (response != null && response.isSuccessful) {
                        continuation.resume(response.getData())
                    } else {
                        // Failure resumes with the response's error, or with UnknownError when
                        // there is no response or no error on it.
                        continuation.resumeWithException(response?.error ?: UnknownError())
                    }
                }
            }.onSuccess(dataConsumer { explain: HuangLiExplain ->
                explain.parse()
                explainData.value = explain
            })?.onCheckError {
                // errors are deliberately ignored
            }
        }
    }

    fun loadPageData() {
        ApiClient.loadAd("162") {
            // A null result or null data leaves titleRightData and pageListData unchanged.
            val adData = it?.data ?: return@loadAd
            val list = ArrayList<AdBlockModel>()
            // An entry flagged title_right_icon goes to titleRightData, and if several match, the
            // last one wins. Every other entry keeps its order in the list.
            adData.forEach { data ->
                if (data.flag == "title_right_icon") {
                    titleRightData.value = data
                } else {
                    list.add(data)
                }
            }
            // The list is published even when it is empty, which clears whatever list was shown
            // before.
            pageListData.value = list
        }
    }

    fun onCalendarPicker(timeInMillis: Long) {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeInMillis
        // The result also sets the dialog's starting date on its next opening, through
        // almanacData.value.solar.
        almanacData.value = AlmanacDataManager.getAlmanacData(Utils.getContext(), calendar)
    }

    fun showDatePickerDialog(context: Context) {
        // The dialog is reused while the same context is passed in, and rebuilt when another
        // context is passed.
        if (mDatePickerDialog == null || mDatePickerContext?.get() !== context) {
            // If the earlier context has been collected, get() returns null, the identity check
            // fails and a new dialog is built.
            mDatePickerContext = WeakReference(context)
            mDatePickerDialog = DatePickerDialog(
                context,
                object : DatePickerDialog.OnDateSetListener {
                    override fun onDateSet(
                        view: DatePickerView?,
                        year: Int,
                        month: Int,
                        day: Int,
                        h: Int,
                        min: Int,
                        s: Int,
                        lunar: String?
                    ) {
                        // When createCalendar returns null, the pick is dropped and almanacData
                        // keeps its current value.
                        LunarDateConverter.createCalendar(year, month, day, h, min, s, lunar)
                            ?.let {
                                onCalendarPicker(it.timeInMillis)
                            }
                    }
                }
            )
        }
        // The dialog opens on the currently shown day's solar date, or on the current time when no
        // almanac data has been set yet.
        mDatePickerDialog!!.showWithCalendar((almanacData.value?.solar ?: Calendar.getInstance()))
    }
}
