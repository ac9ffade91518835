/*
 * Lists the user's paid orders through BaseFastListFragment, with data from BaZiOrderViewModel,
 * and opens the matching feature when an order is tapped. Taps come through OrderItemAdapter's
 * callback into handleClickOrder. It looks up the first product's id in a map of pay-point ids to
 * module actions, which onViewCreated builds. A mapped id is dispatched through
 * FunctionJumpController. An unmapped one falls back to a "result_url" from the product params,
 * opened in a browser, or else to a not-supported toast.
 */
package oms.mmc.app.eightcharacters.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.talvavan.pay.ToastUtils
import com.talvavan.pay.model.PayOrderModel
import com.talvavan.pay.model.PayPointModel
import listconfig.ListConfig
import java.io.Serializable
import oms.mmc.app.eightcharacters.R
import oms.mmc.app.eightcharacters.adapter.OrderItemAdapter
import oms.mmc.app.eightcharacters.manager.FunctionJumpController
import oms.mmc.app.eightcharacters.viewmodel.BaZiOrderViewModel
import oms.mmc.fast.multitype.RAdapter
import oms.mmc.fastlist.base.BaseFastListFragment
import oms.mmc.fastlist.viewmodel.BaseFastViewModel
import org.json.JSONObject
import display.DensityUtil as DensityUtils
import utils.ProductUtils

open class BaZiOrderFragment : BaseFastListFragment() {

    /**
     * Fragment-scoped view model, handed to the base list through bindViewModel.
     */
    private val viewModel: BaZiOrderViewModel by viewModels()

    override fun bindViewModel(): BaseFastViewModel = viewModel

    override fun moreConfig(config: ListConfig) {
        super.moreConfig(config)
        config.setTitle(DensityUtils.getStringRes(R.string.bazi_my_order_list))
        config.setTitleBackgroundColor(DensityUtils.getColorRes(R.color.oms_mmc_white))
    }

    override fun onItemRegister(adapter: RAdapter) {
        // The method reference binds each row click to this fragment's handleClickOrder.
        adapter.register(PayOrderModel::class.java, OrderItemAdapter(::handleClickOrder))
    }

    /**
     * Pairs a module action name with its extra data string; every entry built in initJumpConfig
     * uses an empty data string.
     */
    inner class ModuleActionData(val actionName: String, val data: String) : Serializable

    /**
     * Keyed by pay-point product id; filled on each view creation and read on every order tap.
     */
    private val pointAndActionNameMap = HashMap<String, ModuleActionData>()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before any tap, or every lookup misses and falls back to result_url or the
        // toast.
        initJumpConfig()
        listView?.vTopBarView?.setBackgroundColor(DensityUtils.getColorRes(R.color.bazi_top_title_bg))
    }

    /**
     * Returns the first product's params, or null when ProductUtils.hasItems fails or the list is
     * null or empty.
     */
    private fun getPayPointParams(item: PayOrderModel): String? {
        val products = item.products

        if (ProductUtils.hasItems(products)) {
            val firstItem = products.list?.firstOrNull()
            return firstItem?.pivot?.params
        }

        return null

    }

    fun handleClickOrder(item: PayOrderModel) {
        // Only the first product decides where a tap goes; orders without products get the toast.
        if (item.products.list.isNullOrEmpty()) {
            ToastUtils.showToast(activity, getString(R.string.ziwei_function_not_support))
            return
        }
        val model = item.products.list[0]
        val data = pointAndActionNameMap[model.id]
        if (data == null) {
            // Unmapped ids fall back to result_url; for example, params {"result_url":"U"} open U
            // in a browser.
            if (hasResultUrlParam(model)) {
                val params = model.pivot.params
                val json = JSONObject(params)
                val resultUrl = json.optString("result_url")
                FunctionJumpController.instance.openBrowser(_mActivity, resultUrl)
            } else {
                ToastUtils.showToast(activity, getString(R.string.ziwei_function_not_support))
                return
            }
        } else {
            FunctionJumpController.instance.dispatchModule(_mActivity, data.actionName, data.data)

        }
    }

    /**
     * A substring test on the raw params string; no JSON parsing happens here.
     */
    private fun hasResultUrlParam(model: PayPointModel): Boolean {
        val params = model.pivot?.params
        return params?.contains("result_url") == true
    }

    /**
     * Ids for the same feature share one ModuleActionData instance; putting a key again overwrites
     * the earlier entry.
     */
    private fun initJumpConfig() {
        val baZiAnalyze = ModuleActionData("bazi_analysis", "")
        val baZiFortune = ModuleActionData("bazi_fortune", "")
        val baZiVideo = ModuleActionData("bazi_video", "")
        val baZiPaipan = ModuleActionData("bazi_paipan", "")

        pointAndActionNameMap["102070001"] = baZiAnalyze
        pointAndActionNameMap["102070002"] = baZiAnalyze
        pointAndActionNameMap["102070003"] = baZiAnalyze
        pointAndActionNameMap["102070004"] = baZiAnalyze
        pointAndActionNameMap["102070005"] = baZiAnalyze
        pointAndActionNameMap["102070006"] = baZiAnalyze
        pointAndActionNameMap["102070007"] = baZiAnalyze
        pointAndActionNameMap["102070016"] = baZiAnalyze
        pointAndActionNameMap["102070009"] = baZiPaipan
        pointAndActionNameMap["102070010"] = baZiPaipan
        pointAndActionNameMap["102070019"] = baZiVideo
        pointAndActionNameMap["102070020"] = baZiVideo
        pointAndActionNameMap["102070021"] = baZiVideo
        pointAndActionNameMap["102070022"] = baZiVideo
        pointAndActionNameMap["102070011"] = baZiFortune
        pointAndActionNameMap["102070012"] = baZiFortune
        pointAndActionNameMap["102070013"] = baZiFortune
        pointAndActionNameMap["102070014"] = baZiFortune
        pointAndActionNameMap["102070015"] = baZiFortune
        pointAndActionNameMap["102070017"] = baZiFortune
        pointAndActionNameMap["102070018"] = baZiFortune
        pointAndActionNameMap["102070012"] = baZiFortune
        pointAndActionNameMap["102070023"] = baZiFortune
        pointAndActionNameMap["102070024"] = baZiFortune
    }
}
