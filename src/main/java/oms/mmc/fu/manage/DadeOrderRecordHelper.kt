/*
 * Fetches this device's and user's dade records from the pay service. Each record becomes a
 * DaDeOrderData, with its item info looked up from the app config, and the batch is stored through
 * OrderDao. The callback-based request is wrapped in suspendCoroutine and runs on the IO
 * dispatcher. Every failure, including a null result, is swallowed, so callers get no signal about
 * whether anything was saved.
 */
package oms.mmc.fu.manage

import androidx.fragment.app.FragmentActivity
import com.talvavan.pay.http.PayHttpApi
import com.talvavan.pay.model.RecordModel
import com.talvavan.pay.model.ResultModel
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import oms.mmc.fu.AppEnvironment
import oms.mmc.fu.order.DaDeOrderData
import oms.mmc.fu.order.OrderDao
import device.id.DeviceIdentity

object DadeOrderRecordHelper {

    /**
     * 请求大德符咒相关的服务项记录
     */
    suspend fun getV3DaDe(activity: FragmentActivity, userId: String) {
        withContext(Dispatchers.IO) {
            try {
                // Suspends until DadeOrderRecordCallback fires; a null response makes this line
                // throw, and the catch below absorbs it.
                val resultModel = suspendCoroutine<ResultModel<RecordModel>> { continuation ->
                    PayHttpApi.fetchRecordsByDevice(
                        activity,
                        "records",
                        DeviceIdentity.getOrCreateId(activity),
                        userId,
                        "dade",
                        "user",
                        1,
                        1000,
                        DadeOrderRecordCallback(continuation)
                    )
                }
                // A null or empty list writes nothing, so stored orders stay as they were.
                resultModel.list.let {
                    if (!it.isNullOrEmpty()) {
                        val itemList = mutableListOf<DaDeOrderData>()
                        for (model in it) {
                            // If getDaDeItemInfo returns null for any record, the !! throws and
                            // the catch swallows it, so none of the records from this response are
                            // saved.
                            itemList.add(
                                DaDeOrderData(
                                    model.id,
                                    getDaDeItemInfo(
                                        AppEnvironment.getInstance().config,
                                        model.itemId.toString()
                                    )!!,
                                    0,
                                    model.state,
                                    model.result,
                                    model.recordPrice,
                                    model.recordCreated,
                                    model.recordFeedback,
                                    model.itemId,
                                    model.format,
                                )
                            )
                        }
                        if (itemList.size > 0) {
                            // The whole batch is saved in one call, still on the IO dispatcher.
                            OrderDao.saveAll(activity.applicationContext, itemList)
                        }
                    }
                }
            } catch (e: Exception) {
                // 请求失败时忽略
            }
        }
    }
}
