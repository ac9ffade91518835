/*
 * Shows a penalty message in a fragment dialog. The caller sets msg before the dialog's view is
 * created. getDialogView inflates the binding, and onActivityCreated then fills the text and wires
 * the button that dismisses the dialog. The lateinit binding requires getDialogView to run first.
 */
package com.velviria.almanac.weather.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.velviria.almanac.base.databinding.AlcDialogDrivePunishBinding
import com.velviria.almanac.base.dialog.BaseFragmentDialog

class DrivePunishDialog : BaseFragmentDialog() {

    var msg: String? = null
    private lateinit var mainBinding: AlcDialogDrivePunishBinding

    override fun getDialogWidth(): Int {
        // The dialog is three quarters of the screen width, so a 1080-pixel screen gives 810
        // pixels; toInt drops any fraction.
        val display = requireActivity().resources.displayMetrics
        return (display.widthPixels * 0.75).toInt()
    }

    override fun getDialogHeight(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    override fun getDialogView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mainBinding = AlcDialogDrivePunishBinding.inflate(inflater, container, false)
        return mainBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A null msg leaves the layout's own text in place instead of clearing it.
        if (msg != null) {
            mainBinding.penaltyTv.text = msg
        }
        mainBinding.alcDrivePunishKnowTv.setOnClickListener { dismiss() }
    }
}
