/*
 * A full-screen dialog with a transparent background that lets the user choose between two types,
 * "ZIWEI" and "BAZI". Each row swaps the check icons and records the choice. The button saves the
 * choice under "key_yunshi_type" and closes the dialog.
 */
package com.velviria.almanac.almanac.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.velviria.almanac.almanac.R
import com.velviria.almanac.almanac.databinding.AlcYunshiChangeDialogBinding
import com.velviria.almanac.util.res.AlmanacPreferences

class YunShiChangeDialog : BaseFragmentDialog<AlcYunshiChangeDialogBinding>() {

    /**
     * Holds the pending choice. If the button is pressed before either row is tapped, "ZIWEI" is
     * saved.
     */
    var yunshiType: String = "ZIWEI"

    override fun initView(view: AlcYunshiChangeDialogBinding) {
    }

    override fun initData() {

    }

    override fun initListener(view: AlcYunshiChangeDialogBinding) {
        view.layoutZiwei.setOnClickListener {
            view.ziweiIv.setImageResource(R.drawable.yunshi_dialog_check)
            view.baziIv.setImageResource(R.drawable.yunshi_dialog_oncheck)
            yunshiType = "ZIWEI"
        }
        view.layoutBazi.setOnClickListener {
            view.ziweiIv.setImageResource(R.drawable.yunshi_dialog_oncheck)
            view.baziIv.setImageResource(R.drawable.yunshi_dialog_check)
            yunshiType = "BAZI"
        }
        view.yunshiBtn.setOnClickListener {
            AlmanacPreferences.setAlcPreferenceString(context, "key_yunshi_type", yunshiType)
            dismiss()
        }
    }

    override fun bindView(inflater: LayoutInflater): AlcYunshiChangeDialogBinding {
        return AlcYunshiChangeDialogBinding.inflate(inflater)
    }

    override fun getDialogWidth() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getDialogHeight() = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * TRANSPARENT makes initDialog skip setting a background resource.
     */
    override fun getBackground(): Int {
        return TRANSPARENT
    }

    /**
     * The flag is set before super.onCreate so that initDialog sees it and outside taps do not
     * dismiss.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        this.isTouchOutside = false
        super.onCreate(savedInstanceState)
    }
}
