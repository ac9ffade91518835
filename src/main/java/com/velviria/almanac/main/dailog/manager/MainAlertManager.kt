/*
 * Requests the dialog checklist for the home placement from SelteTorManager. Both of its callbacks
 * fill one shared Builder. The first callback adds every returned dialog and shows the builder
 * under the "home" tag if it holds any dialogs. The second callback scans raw BCData entries and
 * handles the first one whose JSON content marks the "vip_products" layout. It wraps that entry as
 * a VipSaleDialogItem, adds it to the builder and removes it from the list.
 */
package com.velviria.almanac.main.dailog.manager

import androidx.fragment.app.FragmentActivity

import com.lxj.xpopup.core.BasePopupView
import com.velviria.almanac.base.bean.getDefaultDialogConfig
import com.velviria.almanac.main.dailog.VipSalePopDialog

import oms.mmc.seltetor.manager.SelteTorManager
import oms.mmc.fastdialog.check.BaseMultiDialogManager
import oms.mmc.fastdialog.check.PopupDialogCheck
import oms.mmc.repository.dto.model.BCData

import org.json.JSONObject

import seltetor.BCConfig

import listener.DialogEventAdapter

class MainAlertManager : BaseMultiDialogManager() {

    fun showHomeDialog(activity: FragmentActivity) {
        val listener = object : DialogEventAdapter() {
            // Both event callbacks are left empty.
            override fun onShow(data: BCData) {
            }

            override fun onClick(data: BCData) {
            }
        }
        val dialogConfig = getDefaultDialogConfig(activity, "shunli_cn_home_qifu", listener)
        val dialogBuilder = Builder()
        SelteTorManager.getDialogCheckList(activity, dialogConfig, {
            it.dialogs.forEach {
                dialogBuilder.addDialog(it)
            }
            // Nothing is shown when no dialog was collected.
            if (dialogBuilder.dialogs.isNotEmpty()) {
                show(activity, "home") {
                    dialogBuilder
                }
            }
        }, { list ->
            list.forEach {
                try {
                    val jsonObject = JSONObject(it.content)
                    // A missing key or a different value leaves the entry untouched.
                    val plCode = jsonObject.optString("customize_layout")
                    if (plCode == "vip_products") {
                        dialogBuilder.addDialog(VipSaleDialogItem(activity, dialogConfig, it))
                        (list as MutableList<BCData>).remove(it)
                        // Returns from the whole lambda, so at most one entry per call becomes a
                        // VIP sale dialog.
                        return@getDialogCheckList
                    }
                } catch (e: Throwable) {
                }
            }
        })
    }

    /**
     * Lets the dialog checker create a VipSalePopDialog from the stored config and data when this
     * item's turn comes.
     */
    inner class VipSaleDialogItem(activity: FragmentActivity, private val config: BCConfig, private val data: BCData) : PopupDialogCheck(activity) {
        override fun createPopup(activity: FragmentActivity): BasePopupView {
            return VipSalePopDialog(activity, config, data)
        }
    }
}
