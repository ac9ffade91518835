/*
 * Decides which popup to build from BCData and shows it only after its image preloads. createPopup
 * returns null when clicks are intercepted and one was already recorded. Otherwise, type "0" gives
 * the basic SelteTor, type "1" gives the factory's dialog or BCListDialog, and any other type
 * gives null. showPopup waits for the preload callback, showing the dialog on success and
 * reporting a dismissal on failure.
 */
package oms.mmc.seltetor.check

import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.core.BasePopupView
import imageloader.ImageLoaderProvider
import oms.mmc.seltetor.SelteTor
import oms.mmc.seltetor.BCListDialog
import oms.mmc.fastdialog.check.PopupDialogCheck
import oms.mmc.repository.dto.model.BCData
import seltetor.BCConfig

/**
 * 弹窗管理
 */
class SelteTorCheck(activity: FragmentActivity?, private var config: BCConfig, private var data: BCData) :
    PopupDialogCheck(activity) {
    override fun createPopup(activity: FragmentActivity): BasePopupView? {
        // No dialog is created when clicks are intercepted and a dialog was already clicked.
        if (!config.clickIntercept || !config.clicked) {
            return when (data.type) {
                "0" -> {
                    SelteTor(activity, config, data)
                }

                "1" -> {
                    // A missing factory, or one that returns null, falls back to BCListDialog.
                    config.dialogFactory?.invoke(activity, config, data) ?: BCListDialog(activity, config, data)
                }

                else -> {
                    null
                }
            }
        }
        return null
    }

    /**
     * Show popup 在创建完成后，会显示弹窗，在这里可以预先判断图片是否加载完成再决定是否显示
     */
    override fun showPopup(dialog: BasePopupView) {
        ImageLoaderProvider
            .getInstance()
            .strategy
            ?.preloadImage(getActivity(), data.img) {
                if (it) {
                    super.showPopup(dialog)
                } else {
                    // A failed image load is treated as a dismissal, so the dialog is never shown.
                    onDismissed(getActivity())
                }
            }
    }
}
