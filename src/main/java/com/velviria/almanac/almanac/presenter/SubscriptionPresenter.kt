/*
 * Builds the list shown on the festival helper screen: the user's subscribed festivals come first,
 * followed by default entries. The default entries are festivals of type 3 or 4 and solar terms,
 * scanned day by day from a stored calendar. When the host activity's subscription cache is empty,
 * the presenter first fetches subscriptions with a signed GET request and merges the new ones into
 * that cache. Each request captures mCalendar when it starts and delivers to the view only if
 * mCalendar is still that same object. resetCal() starts the scan again from the current time.
 */
package com.velviria.almanac.almanac.presenter

import com.velviria.alg.lunar.Lunar
import com.velviria.almanac.almanac.activity.AlcFestivalHelperActivity
import com.velviria.almanac.base.bean.SubscribedFestivalBean
import com.velviria.almanac.almanac.bean.SubscriptionBean
import com.velviria.almanac.base.R
import com.velviria.almanac.base.algorithmic.AlmanacDataManager
import com.velviria.almanac.base.bean.FestivalType
import com.velviria.almanac.base.bean.NewFeast
import com.velviria.almanac.base.ext.getStringById
import com.velviria.almanac.base.ext.CoroutineResultBean
import com.velviria.almanac.base.util.WelleTor
import com.velviria.almanac.utils.Utils
import com.google.gson.reflect.TypeToken
import com.talvavan.pay.http.PayHttpApi
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.request.base.Request
import converter.JsonConverter
import com.lzy.okgo.OkGo
import contract.SubscriptionView
import oms.mmc.fortunetelling.baselibrary.basemvp.BaseSuperPresenter
import errors.ResponseErrorParser
import com.velviria.almanac.base.api.ApiClient
import com.velviria.almanac.modelnterface.constant.FestivalUrls
import app.calendar.CalendarUtils
import java.util.ArrayList
import java.util.Calendar
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class SubscriptionPresenter : BaseSuperPresenter<SubscriptionView>() {
    /**
     * Start day for the next default scan. loadDefaultSubscribed advances this same object, so
     * successive requests continue where the previous one stopped.
     */
    private var mCalendar: Calendar = Calendar.getInstance()

    /**
     * 以列表结果拼接出展示需要的结果
     */
    private fun addList(list: MutableList<SubscribedFestivalBean>, tempList: List<NewFeast>) {
        // Read once, so every entry's diff is measured against the same instant.
        val todayCal = Calendar.getInstance()
        for (feast in tempList) {
            SubscribedFestivalBean().apply {
                festival = feast.name
                // Seconds rather than milliseconds: 1700000000123 ms becomes "1700000000".
                day = (feast.calendar.timeInMillis / 1000).toString()
                diff = CalendarUtils.getDayDiff(todayCal, feast.calendar).toString()
                list.add(this)
            }

        }

    }

    /**
     * 加载默认的订阅列表
     */
    private suspend fun loadDefaultSubscribed(cal: Calendar): List<NewFeast> {
        // The do-while always scans at least one day. It stops only after a whole day has been
        // added, so the result can exceed 20: a day bringing the count from 19 to 21 ends the loop
        // with 21 entries.
        var list = ArrayList<NewFeast>()
        do {
            val data = AlmanacDataManager.getAlmanacData(Utils.getContext(), cal)
            data.festivalList?.forEach { feast ->
                val festivalType = feast.festivalType
                // Festivals of any other type are skipped, and only these two become QianQiu
                // entries.
                if (festivalType == 3 || festivalType == 4) {
                    val newFeast = NewFeast(FestivalType.QianQiu, feast, data.solar, data.lunar)
                    list.add(newFeast)
                }
            }
            //加入节气
            if (data.jieqi != -1) {
                val jieQiString = Lunar.getJieQiString(data.jieqi)
                val newFeast = NewFeast(FestivalType.JieQi, jieQiString, data.solar, data.lunar)

                list.add(newFeast)
            }
            // Advancing the request's calendar (mCalendar when it started) walks the loop forward
            // one day at a time; the next request continues from the day after the last one
            // scanned, until resetCal() replaces mCalendar and a request started before is dropped.
            cal.add(Calendar.DATE, 1)

        } while (list.size < 20)
        return list
    }

    /**
     * 请求我的订阅
     * @param isRefresh 是否刷新
     */
    fun requestMySubscription(isRefresh: Boolean) {
        doUILaunch {
            // This is the same object as mCalendar, not a copy, so the scan below moves mCalendar
            // forward too.
            val cal = mCalendar
            val list = ArrayList<SubscribedFestivalBean>()
            val activity = mActivity
            if (activity is AlcFestivalHelperActivity) {
                //我的订阅列表为空，就重新拉取
                if (activity.subscriptionList.isEmpty()) {

                    // Resolves to a CoroutineResultBean in every case. A null or exception outcome
                    // is turned into a failure result rather than thrown, so the code after the
                    // await always runs.
                    val subscriptionBeanData = doIOAsyncAndAwait {
                        val params = HttpParams()
                        val sign = PayHttpApi.buildSignedHeaders(
                            ApiClient.getApiHost(),
                            HttpMethod.GET.toString(),
                            FestivalUrls.dayListPath
                        )
                        val header = WelleTor.getHeaders()
                        // Merges the signature headers for this path into the common header set
                        // before the request uses them.
                        header.put(sign)
                        val request: Request<SubscriptionBean, *> =
                            OkGo.get(ApiClient.getBaseUrl() + FestivalUrls.dayListPath)
                        suspendCoroutine { cont ->
                            val typeT = object : TypeToken<SubscriptionBean>() {}.type

                            request.params(params)

                            request.headers(header)

                            request.converter(JsonConverter<SubscriptionBean>(typeT))

                            try {

                                // This is a blocking execute, so resume is called before the
                                // suspendCoroutine block returns.
                                val response = request.adapt().execute()
                                if (response != null) {

                                    // An HTTP success with no data body is still treated as a
                                    // failure and goes to the error parser.
                                    if (response.isSuccessful && response.getData() != null) {
                                        cont.resume(
                                            CoroutineResultBean(
                                                response.getData(),
                                                true
                                            )
                                        )
                                    } else {
                                        //获取失败，返回错误信息
                                        val errorEntity = ResponseErrorParser.parse(response)
                                        cont.resume(
                                            CoroutineResultBean(
                                                null,
                                                false,
                                                errorEntity.msg,
                                                errorEntity.code
                                            )
                                        )
                                    }

                                } else {
                                    // A null response and a thrown exception both give code -1
                                    // with the generic data-error text.
                                    cont.resume(
                                        CoroutineResultBean(
                                            null,
                                            false,
                                            getStringById(R.string.alc_data_error),
                                            -1
                                        )
                                    )
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                cont.resume(
                                    CoroutineResultBean(
                                        null,
                                        false,
                                        getStringById(R.string.alc_data_error),
                                        -1
                                    )
                                )
                            }
                        }
                    }
                    //设置到缓存中，只加入、列出表中还没有的（节日列表可能已先填入，并已让本页重新加载列出）
                    val fresh = subscriptionBeanData?.bean?.data?.filterNot { activity.subscriptionList.containsKey("${it.timestamp / 1000}_${it.type}") }
                    (mActivity as AlcFestivalHelperActivity).addSubscription(fresh?.toMutableList())
                    // Only a failed fetch has a null bean. A successful bean with null data still
                    // takes this branch, and orEmpty then adds nothing.
                    subscriptionBeanData?.bean?.let {
                        val defaultList = doIOAsyncAndAwait {
                            loadDefaultSubscribed(cal)
                        }
                        list.addAll(fresh.orEmpty())

                        addList(list, defaultList)
                        // The check compares references, so a newer calendar holding the same time
                        // still counts as a change. The mCalendar passed along has already been
                        // advanced past the last scanned day.
                        if (cal === mCalendar) mView?.requestSubscriptionSuccess(list, mCalendar)
                    } ?: run {
                        val defaultList = doIOAsyncAndAwait {
                            loadDefaultSubscribed(cal)
                        }

                        addList(list, defaultList)

                        if (cal === mCalendar) mView?.requestSubscriptionSuccess(list, mCalendar)
                    }


                } else {
                    // When the cache is already filled, no network call is made.
                    val defaultList = doIOAsyncAndAwait {
                        loadDefaultSubscribed(cal)
                    }
                    if (isRefresh) {
                        // Without a refresh the result holds only the next batch of default
                        // entries, and cached subscriptions are not repeated.
                        list.addAll((mActivity as AlcFestivalHelperActivity).subscriptionArray)
                    }
                    list.forEach {
                        val festival = it.festival
                        "输出$festival"
                    }
                    addList(list, defaultList)
                    if (cal === mCalendar) mView?.requestSubscriptionSuccess(list, mCalendar)
                }

            } else {
                // A host other than AlcFestivalHelperActivity has no subscription cache, so only
                // default entries are delivered.
                val defaultList = doIOAsyncAndAwait {
                    loadDefaultSubscribed(cal)
                }

                addList(list, defaultList)
                if (cal === mCalendar) mView?.requestSubscriptionSuccess(list, mCalendar)

            }


        }
    }

    /**
     * Uses a new object rather than resetting the old one. Requests still holding the old calendar
     * then fail their identity check, and the next scan restarts from the current day.
     */
    fun resetCal() {
        mCalendar = Calendar.getInstance()
    }


}
