/*
 * Shows an exit dialog that can host a native ad view, with cancel, close and exit actions. The ad
 * can be given before or after the layout is built: setAdView stores it and adds it at once if the
 * container exists, and convertView otherwise adds the stored view when it finds the container.
 * Cancel and close dismiss the dialog and empty the container. Exit finishes the hosting activity.
 */
package com.velviria.almanac.base.dialog

import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import com.velviria.almanac.base.R
import oms.mmc.gmad.ad.view.card.NativeAdView
import oms.mmc.util.LogUtil
import app.urls.EventTracker2

class ExitAppDialog : BaseDialogFragment() {

    companion object {
        fun create(): ExitAppDialog = ExitAppDialog()
    }

    private var mAdView: NativeAdView? = null
    private var vFvLayout: LinearLayout? = null

    override fun setUpLayoutId(): Int {
        return R.layout.alc_dialog_exit_app_layout
    }

    override fun convertView(holder: ViewHolder2, dialog: BaseDialogFragment) {
        EventTracker2.trackAdStart(context)
        vFvLayout = holder.findView(R.id.vExitDialogFbLl)
        mAdView?.run {
            // The stored ad only reaches the screen here when setAdView ran before the layout was
            // built.
            vFvLayout?.addView(this@run)
        }
        holder.setOnClickListener2(R.id.vExitDialogCancel, View.OnClickListener {
            dismiss()
            // An Android view can have only one parent, so clearing the container detaches the ad
            // view for reuse elsewhere.
            vFvLayout?.removeAllViews()
        })
        holder.setOnClickListener2(R.id.vExitDialogExit, View.OnClickListener {
            // Exit only finishes the activity; the dialog is not dismissed first.
            activity?.finish()
        })
        holder.setOnClickListener2(R.id.vExitDialogClose, View.OnClickListener {
            dismiss()
            vFvLayout?.removeAllViews()
        })
        EventTracker2.trackAdEnd(context)
    }

    override fun initData() {

    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            LogUtil.log("日志", "错误：${e.localizedMessage}")
        }
    }

    fun removeAllAd() {
        try {
            vFvLayout?.removeAllViews()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun setAdView(adView: NativeAdView) {
        this.mAdView = adView
        vFvLayout?.addView(mAdView)
    }

}
