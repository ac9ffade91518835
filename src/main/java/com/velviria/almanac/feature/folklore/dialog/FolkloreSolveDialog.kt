/*
 * Shows an OmenData in a centered dialog whose layout is bound to SolveDialogVm, shared with the
 * host activity through activityViewModels. Callers open it with show(activity, data), which
 * stores the data before the fragment is added. onCreateView then passes that data to the view
 * model through onChangeData. The buttons dismiss the dialog, ask the view model to show a video,
 * or open the VIP intro. Any non-null value on VipManager.serviceLiveData makes the view model
 * unlock the data.
 */
package com.velviria.almanac.feature.folklore.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import app.push.VipHelper
import com.velviria.almanac.bean.folklore.OmenData
import com.velviria.almanac.expansion.onClick as setOnClick
import com.velviria.almanac.feature.R
import com.velviria.almanac.feature.databinding.FolkloreDialogDecodeBinding
import com.velviria.almanac.feature.folklore.vm.SolveDialogVm
import vip.VipManager
import display.DensityUtil as DensityUtil2

class FolkloreSolveDialog : DialogFragment() {

    private val dialogVm: SolveDialogVm by activityViewModels()
    /**
     * Set only by show; when it is null, onCreateView skips onChangeData.
     */
    private var data: OmenData? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity(), R.style.AlmanacBaseDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The 30 dp of horizontal padding on the decor view, combined with the MATCH_PARENT width
        // below, leaves a 30 dp gap on each side of the screen.
        val layoutDivider = DensityUtil2.dp2px(30)
        dialog.window?.decorView?.setPadding(layoutDivider, 0, layoutDivider, 0)
        dialog.window?.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER
            // Assigning the modified attributes back to the window is what applies the new width,
            // height and gravity.
            dialog.window!!.attributes = this
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FolkloreDialogDecodeBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        binding.vm = dialogVm
        binding.btnCancel.setOnClickListener {
            this.dismiss()
        }
        binding.btnAdvert.setOnClick {
            dialogVm.showVideo(requireActivity())
        }
        binding.btnVip.setOnClick {
            VipHelper.openVipIntro(it.context)
        }

        data?.let { dialogVm.onChangeData(it) }
        // Because the fragment is the lifecycle owner, the observer is removed when the fragment
        // is destroyed.
        VipManager.serviceLiveData.observe(this) {
            if (it != null) {
                dialogVm.unlockData()
            }
        }
        return binding.root
    }

    fun show(activity: FragmentActivity, data: OmenData) {
        this.data = data
        super.show(activity.supportFragmentManager, this::class.java.simpleName)
    }
}
