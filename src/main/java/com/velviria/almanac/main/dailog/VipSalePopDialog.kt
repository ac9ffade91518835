/*
 * A centered popup built from a BCData record. It shows an image sized from that record and an
 * optional close button. It also shows a product list parsed from the record's extendStr JSON into
 * AdContentModel items. Tapping a product hands its clickType and clickUrl to PushActionHandler.
 * The close button notifies config.listener and then dismisses the popup. showNow builds the popup
 * through PopupDefaults, which reads two flags from bcData, and shows it.
 */
package com.velviria.almanac.main.dailog

import android.view.View

import androidx.fragment.app.FragmentActivity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.core.CenterPopupView
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter
import com.velviria.almanac.block.BaseBinderBlockContentSizeImg
import com.velviria.almanac.bus.divider.LinearDecoration
import com.velviria.almanac.expansion.onClick
import com.velviria.almanac.glide.loadImage
import com.velviria.almanac.main.R
import com.velviria.almanac.main.databinding.MainDialogVipSaleBinding

import app.popup.PopupDefaults
import app.push.PushActionHandler

import java.lang.reflect.Type

import oms.mmc.repository.dto.model.AdContentModel
import oms.mmc.repository.dto.model.BCData

import seltetor.BCConfig

class VipSalePopDialog(activity: FragmentActivity, private val config: BCConfig, private val bcData: BCData) : CenterPopupView(activity) {

    /**
     * Stays null until onCreate binds the inflated content view.
     */
    private var viewBinding: MainDialogVipSaleBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.main_dialog_vip_sale
    }

    override fun onCreate() {
        super.onCreate()
        viewBinding = MainDialogVipSaleBinding.bind(contentView).apply {

            btnClose.visibility = if (bcData.isCloseButtonShow()) View.VISIBLE else View.GONE

            val layoutParams = ivDialog.layoutParams
            // The values from getWidthDp and getHeightDp are written to the layout params as they
            // are, with no conversion in this class.
            layoutParams.width = bcData.getWidthDp()
            layoutParams.height = bcData.getHeightDp()
            ivDialog.layoutParams = layoutParams

            ivDialog.loadImage(bcData.img)

            val adapter = BaseMultiTypeAdapter()
            adapter.register(AdContentModel::class.java, BaseBinderBlockContentSizeImg())
            // The cast holds because AdContentModel is the only type registered with this adapter.
            // The position argument is not used.
            adapter.setOnChildItemClick { position, childBean ->
                val model = childBean as AdContentModel
                PushActionHandler().routeAction(context, model.clickType, model.clickUrl)
            }
            rvProducts.adapter = adapter
            rvProducts.addItemDecoration(LinearDecoration().setSizeDp(10f))
            // The extra string holds the product list as JSON
            val extendStr = bcData.extendStr
            // A null or empty string, or JSON that fails to parse, gives null, and the list then
            // stays empty. A string such as "[]" parses to an empty list, which is not null, so
            // resetNotify is still called with no items.
            val parseJson: List<AdContentModel>? = if (extendStr.isNullOrEmpty()) {
                null
            } else {
                try {
                    val type: Type = object : TypeToken<List<AdContentModel>>() {}.type
                    Gson().fromJson<List<AdContentModel>>(extendStr, type)
                } catch (e: Exception) {
                    null
                }
            }
            if (parseJson != null) {
                adapter.resetNotify(parseJson)
            }

            // 关闭
            btnClose.onClick {
                // If config has no listener, the popup is only dismissed.
                config.listener?.onDismiss(bcData)
                dismiss()
            }

        }
    }

    /**
     * Reads the back-press and touch-outside flags from bcData into the builder, applies the
     * builder to this popup, and shows it.
     */
    override fun showNow() {
        PopupDefaults.Builder(context)
                .setAutoDismiss(bcData.isDismissOnBackPressed())
                .setHasShadow(bcData.isDismissOnTouchOutside())
                .apply(this)
                .show()
    }
}
