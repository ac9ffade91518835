/*
 * Loads one page of paid orders for the "bazi" product from the pay service, tagged with this
 * device's id, and passes the returned list to the base fast-list view model.
 */
package oms.mmc.app.eightcharacters.viewmodel

import android.content.Context
import com.talvavan.pay.http.PayHttpApi
import oms.mmc.fastlist.viewmodel.BaseFastViewModel
import device.id.DeviceIdentity
import com.scwang.smart.refresh.layout.api.RefreshLayout as RefreshLayout2

class BaZiOrderViewModel : BaseFastViewModel() {

    private fun getDeviceSn(context: Context): String {
        return DeviceIdentity.getOrCreateId(context)
    }

    override fun onLoadData(recyclerView: RefreshLayout2, page: Int) {
        val srcTag = BaZiOrderViewModel::class.java.simpleName
        val deviceId = getDeviceSn(context)
        val srcUserId = ""
        val srcProduct = "bazi"
        val statuses = arrayOf("paid")
        // Each request asks for the page number it is given, with a fixed page size of 10.
        PayHttpApi.fetchOrdersByModules(
            context, srcTag, deviceId, srcUserId, srcProduct, statuses, null, page, 10
        ) { result ->
            result?.list?.let {
                handleData(it)
            } ?: handleError()
        }
    }
}
