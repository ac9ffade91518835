package com.velviria.almanac.almanac.dialog

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.velviria.almanac.almanac.R
import com.velviria.almanac.base.dialog.BaseDialogFragment

class AdDialog : BaseDialogFragment() {
    var mAdView: View? = null

    override fun setUpLayoutId(): Int = R.layout.alc_dialog_ad

    override fun initData() {}

    override fun convertView(holder: BaseDialogFragment.ViewHolder2, dialog: BaseDialogFragment) {
        // Set mAdView before the dialog builds its view. When set, it is added into the vFlAd container, and
        // the close icon only dismisses.
        mAdView?.let { holder.findView<FrameLayout>(R.id.vFlAd).addView(it) }
        holder.findView<ImageView>(R.id.vImgClose).setOnClickListener { dismiss() }
    }

}
