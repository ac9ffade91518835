/*
 * Loads the current user's paid orders into orderList, one page of 20 at a time. loadData builds a
 * request with PayHttpApi.buildOrdersByModuleRequest for page getLoadPage(isRefresh), then runs it
 * with a NetworkCallback. onSuccess replaces or extends the held list, and onError passes the
 * error to pullErrorConsumer.
 */
package com.velviria.almanac.user.vm

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import callback.NetworkCallback
import com.talvavan.pay.http.PayHttpApi
import com.velviria.almanac.mvvm.LoadingViewModel
import com.velviria.almanac.user.bean.PayOrder
import com.velviria.almanac.user.bean.PayOrderData
import login.UserSession
import device.id.DeviceIdentity
import net.alvatec.HttpResponse

class OrderListVm : LoadingViewModel() {
    val orderList = MutableLiveData<List<PayOrder>>()

    fun loadData(context: Activity, isRefresh: Boolean, isPull: Boolean) {
        doUILaunch {
            val userCenterId = UserSession.getInstance().userInfo?.userCenterId
            PayHttpApi.buildOrdersByModuleRequest<PayOrderData>(context, "order", DeviceIdentity.getOrCreateId(context), userCenterId, "", arrayOf("paid"), null, getLoadPage(isRefresh), 20)
                    .execute(object : NetworkCallback<PayOrderData>() {
                        override fun onSuccess(response: HttpResponse<PayOrderData>) {
                            val data = response.getData()
                            // The list already in orderList is cast to MutableList and changed in
                            // place. A new ArrayList is started only when orderList holds nothing
                            // yet.
                            val value = (orderList.value as MutableList<PayOrder>?) ?: arrayListOf()
                            // A refresh clears the earlier pages. Otherwise the page is appended,
                            // so a second full page gives 40 items.
                            if (isRefresh) {
                                value.clear()
                            }
                            // A null page list is read as an empty page.
                            val end = data.list ?: arrayListOf()
                            value.addAll(end)
                            orderList.value = value
                            pullState.value?.empty = isPull
                            // The third argument is true only for a full page. A page of 20 gives
                            // true, and a page of 7 gives false.
                            pullSuccess(isRefresh, isPull, end.size == 20)
                        }

                        override fun onError(response: HttpResponse<PayOrderData>) {
                            pullErrorConsumer(isRefresh, isPull).accept(response.error)
                        }
                    })
        }
    }
}
