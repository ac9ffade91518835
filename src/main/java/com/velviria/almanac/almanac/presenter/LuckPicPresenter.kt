/*
 * Works out whether the lucky-picture feature is unlocked and fetches the picture, keeping its
 * state as a string under the MMKV key "todayLuck". That string is empty (state unknown), "false"
 * (written after a failed picture request), "none" (the server list was empty) or the JSON of a
 * LuckListData whose paid_at starts the unlock window. requestLockStatus reads the cache and
 * either answers the view at once or falls through to requestLuckPicList or requestLuckPic, which
 * do the network calls and rewrite the cache. startPay runs a purchase and, on success, requests
 * the picture. Access counts as unlocked while fewer than 7 whole days have passed since paid_at.
 */
package com.velviria.almanac.almanac.presenter

import com.android.billingclient.api.Purchase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import com.talvavan.pay.bean.GmProductDetails
import com.talvavan.pay.http.PayHttpApi
import com.velviria.almanac.almanac.bean.TodayLuckPicBean
import com.velviria.almanac.base.R
import com.velviria.almanac.base.bean.LuckListBean
import com.velviria.almanac.base.bean.LuckListData
import com.velviria.almanac.base.ext.getStringById
import com.velviria.almanac.base.ext.CoroutineResultBean
import com.velviria.almanac.base.util.WelleTor
import com.velviria.almanac.util.MmkvStore
import com.velviria.almanac.util.res.EventLogger
import braratra.PayCallback
import purchase.AdPurchaseHelper
import com.velviria.almanac.base.api.ApiClient
import com.lzy.okgo.OkGo
import converter.JsonConverter
import contract.LuckPicView
import errors.ResponseErrorParser
import oms.mmc.fortunetelling.baselibrary.basemvp.BaseSuperPresenter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class LuckPicPresenter : BaseSuperPresenter<LuckPicView>() {

    /**
     * Reads the cache once per branch and maps each state to an action: empty asks the server
     * list, "false" retries the picture request, "none" reports locked, and anything else is
     * parsed as cached LuckListData.
     */
    fun requestLockStatus(){
        val json = MmkvStore.getString("todayLuck", "")
        if(json.isEmpty()){
            requestLuckPicList()
        }else{
            if(MmkvStore.getString("todayLuck", "") == "false"){
                requestLuckPic()
            }else{
                if(MmkvStore.getString("todayLuck", "") == "none"){
                    mView?.requestUpdateLockStatus(false,null)
                }else{
                    val data = Gson().fromJson(
                        MmkvStore.getString("todayLuck", ""),
                        LuckListData::class.java
                    )
                    // paid_at must be present here, since the non-null assertion throws otherwise.
                    // The date part before the first space is split on '-', so the format
                    // "yyyy-MM-dd HH:mm:ss" gives three parts: year, month and day.
                    val dateList = data.paid_at!!.split(" ")[0].split("-")
                    if (dateList.size >= 3) {
                        val days = countDay(dateList)
                        // For example, 6 days since paid_at reports unlocked and 7 reports locked.
                        // Unlike requestLockStatus's list path, this branch leaves an expired
                        // entry in the cache.
                        if (days >= 7) {
                            mView?.requestUpdateLockStatus(false, data)
                        } else {
                            mView?.requestUpdateLockStatus(true, data)
                        }
                    } else {
                        mView?.requestUpdateLockStatus(false, null)
                    }
                }

            }
        }
    }

    fun requestLuckPicList() {
        // Once the server has returned an empty list, this stays a no-op until "todayLuck" is
        // rewritten.
        if (MmkvStore.getString("todayLuck", "") == "none"){
            return
        }
        doUILaunch {
            val resultBean = doIOAsyncAndAwait { fetchLuckPicList() }
            val result = resultBean?.bean
            // A failed request, or a null data list, ends here with no callback to the view.
            if (result != null) {
                if(result.data!=null){
                    if(result.data?.size!! >= 1){
                        // Only the last element of the list is checked.
                        val luckListData = result.data?.get(result.data?.size!! - 1)
                        val paidAt = luckListData!!.paid_at
                        if (paidAt == null || paidAt.indexOf(" ") == -1) { //支付时间有问题
                            mView?.requestUpdateLockStatus(false, null)
                        } else {
                            val datetimes = paidAt?.split(" ")
                            val dateList = datetimes!![0].split("-")
                            if (dateList.size >= 3) {
                                val days = countDay(dateList)
                                if (days >= 7) {
                                    // Clearing the cache on expiry means the next
                                    // requestLockStatus goes back to the server list.
                                    MmkvStore.put("todayLuck", "")
                                    mView?.requestUpdateLockStatus(false, luckListData)
                                } else {
                                    // Caching the entry lets later requestLockStatus calls answer
                                    // from the 7-day check without a network request.
                                    MmkvStore.put("todayLuck", Gson().toJson(luckListData))
                                    mView?.requestUpdateLockStatus(true, luckListData)
                                }
                            } else {
                                mView?.requestUpdateLockStatus(false, null)
                            }
                        }
                    }else{
                        // The marker "none" makes requestLockStatus report locked and stops
                        // further list requests.
                        MmkvStore.put("todayLuck", "none")
                        mView?.requestUpdateLockStatus(false, null)
                    }
                }
            }
        }
    }

    /**
     * Builds one Calendar at midnight of the given year, month and day and another at midnight
     * today, then divides the millisecond gap by 86,400,000 and truncates it. For example, a paid
     * date three days ago gives 3. A future date gives a negative count, which callers treat as
     * unlocked. Non-numeric parts throw from toInt.
     */
    private fun countDay(dataList: List<String>): Int {
        val afterDay = dataList[0].toInt()
        // Calendar months are zero-based, so "05" becomes 4. A month of "00" would give -1, so it
        // is clamped to 0.
        val afterMonth = dataList[1].toInt() - 1
        val afterDayOfMonth = dataList[2].toInt()
        val ca1 = Calendar.getInstance()
        ca1.set(afterDay, if (afterMonth < 0) 0 else afterMonth, afterDayOfMonth, 0, 0, 0)
        val ca2 = Calendar.getInstance()
        ca2.set(ca2.get(Calendar.YEAR), ca2.get(Calendar.MONTH), ca2.get(Calendar.DAY_OF_MONTH), 0, 0, 0)
        return ((ca2.timeInMillis - ca1.timeInMillis) / 1000 / 60 / 60 / 24).toInt()
    }

    /**
     * Runs the request with a blocking execute inside suspendCoroutine, so it occupies its calling
     * thread; callers reach it through doIOAsyncAndAwait. A successful response with data yields a
     * success bean. Any other response yields the parsed error message and code. A null response
     * or an exception yields alc_data_error with code -1.
     */
    private suspend fun fetchLuckPicList(): CoroutineResultBean<LuckListBean> {
        val httpParams = HttpParams()
        // The signed header is built over host, method and path, so the path and method here must
        // match the request built below.
        val header = PayHttpApi.buildSignedHeaders(ApiClient.getApiHost(), HttpMethod.GET.toString(), "/fees/luck/image/info")
        val headers = WelleTor.getHeaders()
        headers.put(header)

        val request = OkGo.get<LuckListBean>(ApiClient.getBaseUrl() + "/fees/luck/image/info")
        val type = object : TypeToken<LuckListBean>() {}.type
        request.params(httpParams)
        request.headers(headers)
        request.converter(JsonConverter<LuckListBean>(type))

        return suspendCoroutine {
            try {
                val response = request.adapt().execute()
                if (response != null) {
                    if (response.isSuccessful && response.getData() != null) {
                        it.resume(CoroutineResultBean(response.getData(), true))
                    } else {
                        val error = ResponseErrorParser.parse(response)
                        it.resume(CoroutineResultBean(null, false, error.msg, error.code))
                    }
                } else {//数据异常，返回空数据
                    it.resume(CoroutineResultBean(null, false, getStringById(R.string.alc_data_error), -1))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                it.resume(CoroutineResultBean(null, false, getStringById(R.string.alc_data_error), -1))
            }
        }
    }

    private fun requestLuckPic() {
        doUILaunch {
            val resultBean = doIOAsyncAndAwait { fetchTodayLuckPic() }
            // The let block runs only when a bean came back.
            resultBean?.bean?.let { bean ->
                mView?.hideLoading()
                try {
                    // The current time is stored as paid_at in the format that requestLockStatus
                    // splits, so the 7-day window counts from the moment the picture is fetched.
                    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    val today = Date()
                    val luckListData = LuckListData(bean.data?.image_url, sdf.format(today))
                    val json = Gson().toJson(luckListData)
                    MmkvStore.put("todayLuck", json)
                } catch (e: Exception) {
                    // If building or serializing the entry fails, the cache is reset to empty so
                    // the next status check asks the server list again.
                    MmkvStore.put("todayLuck", "")
                    e.printStackTrace()
                }

                mView?.hideLoading()
                mView?.requestLuckPicSuccess(bean)
            } ?: run {
                // Reached when there is no result or no view is attached
                MmkvStore.put("todayLuck", "false")
                mView?.hideLoading()
                // The toast shows the message from the failure bean, which may be null.
                EventLogger.showToastText(mActivity, resultBean?.msg)
            }
        }
    }

    /**
     * Follows the same request and result pattern as fetchLuckPicList, but as a POST to
     * "/fees/luck/image", with the signature computed for POST.
     */
    private suspend fun fetchTodayLuckPic(): CoroutineResultBean<TodayLuckPicBean> {
        val httpParams = HttpParams()
        val header = PayHttpApi.buildSignedHeaders(ApiClient.getApiHost(), HttpMethod.POST.toString(), "/fees/luck/image")
        val headers = WelleTor.getHeaders()
        headers.put(header)

        val request = OkGo.post<TodayLuckPicBean>(ApiClient.getBaseUrl() + "/fees/luck/image")
        val type = object : TypeToken<TodayLuckPicBean>() {}.type
        request.params(httpParams)
        request.headers(headers)
        request.converter(JsonConverter<TodayLuckPicBean>(type))

        return suspendCoroutine {
            try {
                val response = request.adapt().execute()
                if (response != null) {
                    if (response.isSuccessful && response.getData() != null) {
                        it.resume(CoroutineResultBean(response.getData(), true))
                    } else {
                        val error = ResponseErrorParser.parse(response)
                        it.resume(CoroutineResultBean(null, false, error.msg, error.code))
                    }
                } else {//数据异常，返回空数据
                    it.resume(CoroutineResultBean(null, false, getStringById(R.string.alc_data_error), -1))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                it.resume(CoroutineResultBean(null, false, getStringById(R.string.alc_data_error), -1))
            }
        }
    }

    fun startPay() {
        // mActivity must be attached, or the non-null assertion throws before the purchase starts.
        AdPurchaseHelper.purchase("102420002", null, mActivity!!, "tools", object : PayCallback {
            override fun onSuccess(productId: String, purchase: Purchase, productDetails: GmProductDetails) {
                // The loading shown here is hidden by requestLuckPic on both its success and
                // failure paths.
                mView?.showLoading()
                this@LuckPicPresenter.requestLuckPic()
            }
            override fun onCancel() {
            }

            override fun onFail(error: String?) {
            }
        })
    }
}
