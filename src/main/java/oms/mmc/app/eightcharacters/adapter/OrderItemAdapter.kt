/*
 * Binds one PayOrderModel to an order row of a multitype list, showing its title, order id and
 * paid time, and passes row taps to the supplied callback. The title is the order subject, with a
 * year appended when the first product's params JSON holds one.
 */
package oms.mmc.app.eightcharacters.adapter

import android.text.TextUtils
import android.widget.TextView
import com.talvavan.pay.model.PayOrderModel
import com.talvavan.pay.model.PayPointModel
import oms.mmc.app.eightcharacters.R
import oms.mmc.fast.multitype.MultiTypeViewBinder
import oms.mmc.fast.multitype.RViewHolder
import org.json.JSONObject
import utils.ProductUtils

class OrderItemAdapter(
        private val clickCallback: (PayOrderModel) -> Unit) : MultiTypeViewBinder<PayOrderModel>() {

    override fun getLayoutRes(): Int = R.layout.fragment_order_item

    override fun onBindViewHolder(holder: RViewHolder, item: PayOrderModel) {
        val title = holder.getView<TextView>(R.id.order_service_title)
        val serviceSn = holder.getView<TextView>(R.id.order_service_sn)
        val serviceDate = holder.getView<TextView>(R.id.order_service_date)
        title.text = buildTitle(item)
        serviceSn.text = item.orderId
        serviceDate.text = item.paidAt
        holder.itemView.setOnClickListener { clickCallback(item) }
    }

    /**
     * Yields "subject(X)" when the first product's params JSON has "year" set to X, otherwise the
     * bare subject.
     */
    private fun buildTitle(item: PayOrderModel): String {
        val products = item.products
        var year = ""
        if (ProductUtils.hasItems(products) && !products.list.isNullOrEmpty()) {
            val pointModel: PayPointModel? = products.list[0] as? PayPointModel
            val params = pointModel?.pivot?.params
            // A cheap text check runs before parsing; if parsing throws or the key is absent, year
            // stays empty and the plain subject is used.
            if (params?.contains("year") == true) {
                try {
                    val json = JSONObject(params)
                    year = json.optString("year")
                } catch (e: Exception) {
                }
            }
        }
        return if (TextUtils.isEmpty(year)) {
            item.subject
        } else {
            item.subject + "(${year})"
        }
    }

}
