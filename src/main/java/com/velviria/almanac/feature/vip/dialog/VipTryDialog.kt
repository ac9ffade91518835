/*
 * Shows a centered trial-period offer dialog for one VipProduct that the user cannot cancel by
 * back press or outside touch. The newInstance factory stores the product under the "Data"
 * argument key, and initViews reads it back to show its desc and to start payment with its
 * pay_point. The close icon is the only exit, and it finishes the host activity as well.
 */
package com.velviria.almanac.feature.vip.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import com.velviria.almanac.expansion.onClick as setOnSingleClickListener
import com.velviria.almanac.feature.R
import com.velviria.almanac.feature.databinding.VipDialogTryBinding
import com.velviria.almanac.feature.vip.bean.VipProduct
import com.velviria.almanac.fragment.BaseBindingDialog
import vip.VipManager
import display.DensityUtil

/**
 * 会员：试用期弹框
 */
class VipTryDialog : BaseBindingDialog<VipDialogTryBinding>() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity(), R.style.AlmanacBaseDialog).also {
            it.requestWindowFeature(Window.FEATURE_NO_TITLE)
            it.window?.decorView?.setPadding(0, 0, 0, 0)
            it.window?.attributes?.apply {
                // The dialog takes 90% of the screen width: on a 1080 px wide screen, 1080 * 0.9 =
                // 972 px.
                width = (DensityUtil.getScreenWidth() * 0.9f).toInt()
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
                // Writing the edited attributes back onto the window is what applies the new size
                // and gravity.
                it.window!!.attributes = this
            }
            it.setCancelable(false)
            it.setCanceledOnTouchOutside(false)
        }
    }

    override fun initViews(binding: VipDialogTryBinding) = with(binding) {
        // This repeats the cancel lock at fragment level, because DialogFragment's own
        // isCancelable also controls back-press dismissal.
        this@VipTryDialog.isCancelable = false
        // The key must match the one newInstance writes. A missing bundle or missing entry leaves
        // product null.
        val product = arguments?.getSerializable("Data") as VipProduct?
        tvPriceTip.text = product?.desc.toString()
        btnOk.setOnSingleClickListener {
            // With no product, null is passed as the pay point.
            VipManager.startPay(requireActivity(), product?.pay_point, true)
        }
        ivClose.setOnClickListener {
            dismiss()
            // Closing the offer also leaves the screen that hosts it.
            activity?.finish()
        }
    }

    companion object {
        fun newInstance(product: VipProduct?): VipTryDialog {
            return VipTryDialog().also {
                val bundle = Bundle()
                bundle.putSerializable("Data", product)
                it.arguments = bundle
            }
        }
    }

}
