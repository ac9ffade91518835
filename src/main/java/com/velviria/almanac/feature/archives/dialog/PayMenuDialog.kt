/*
 * Shows a bottom-anchored dialog listing the paid services of one record. newInstance stores the
 * RecordModel in the arguments under "Data", and initViews reads it back. initViews then binds the
 * record and a RAdapter to the layout and builds the subtitle from the name and the formatted
 * birthday. Each ServiceModel row is drawn by the inner binder, which numbers rows from 1 and may
 * append an extra tag read from the item's params.
 */
package com.velviria.almanac.feature.archives.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.talvavan.pay.model.RecordModel
import com.talvavan.pay.model.ServiceModel
import com.velviria.almanac.adapter.ViewBindingItemBinderV2
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.expansion.formatDate
import com.velviria.almanac.expansion.onClick
import com.velviria.almanac.expansion.parseDate
import com.velviria.almanac.feature.R
import com.velviria.almanac.feature.databinding.ArchivesBinderUserPayMenusBinding
import com.velviria.almanac.feature.databinding.ArchivesDialogUserPayMenusBinding
import com.velviria.almanac.fragment.BaseBindingDialog
import oms.mmc.fast.multitype.RAdapter

class PayMenuDialog : BaseBindingDialog<ArchivesDialogUserPayMenusBinding>() {

    companion object {
        fun newInstance(record: RecordModel): PayMenuDialog {
            val listDialog = PayMenuDialog()
            val bundle = Bundle()
            // This key must match the one initViews reads back.
            bundle.putSerializable("Data", record)

            listDialog.arguments = bundle
            return listDialog
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val decorView = requireActivity()
        val dialog = Dialog(decorView, R.style.AlmanacDialog_Bottom)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.decorView?.setPadding(0, 0, 0, 0) // 左右间距为0

        // The attributes are changed on the object from the window, then assigned back so the
        // window applies them: full width, content height, pinned to the bottom.
        dialog.window?.attributes?.let {
            it.width = WindowManager.LayoutParams.MATCH_PARENT // 宽度填充整个屏幕
            it.height = WindowManager.LayoutParams.WRAP_CONTENT // 高度自适应
            it.gravity = Gravity.BOTTOM // 底部显示
            dialog.window!!.attributes = it
        }
        dialog.setCanceledOnTouchOutside(true)

        return dialog
    }

    override fun initViews(binding: ArchivesDialogUserPayMenusBinding) {
        // If there are no arguments, or "Data" is not a RecordModel, the method returns here and
        // no view is bound, including the close button.
        val data = arguments?.getSerializable("Data") as? RecordModel ?: return

        binding.data = data

        // 已付项
        val mAdapter = RAdapter()
        // Only ServiceModel is registered, so this binder draws every paid row.
        mAdapter.register(ServiceModel::class.java, ServiceItemBinder())
        binding.adapter = mAdapter

        binding.btnClose.onClick { dismiss() }

        binding.tvSubTitle.text = data.name
        // When defaultHour is true the hour is unknown and left out. For example, birthday
        // "19900512080000" with defaultHour false becomes "1990年05月12日08时".
        val format = if (data.defaultHour) "yyyy年MM月dd日未知时辰" else "yyyy年MM月dd日HH时"
        // If the birthday cannot be parsed, an empty string is appended and the subtitle shows
        // only the name.
        binding.tvSubTitle.append(data.birthday.parseDate("yyyyMMddHHmmss")?.formatDate(format) ?: "")
    }


    private inner class ServiceItemBinder : ViewBindingItemBinderV2<ServiceModel, ArchivesBinderUserPayMenusBinding>() {

        override fun bindItem(binding: ArchivesBinderUserPayMenusBinding, data: ServiceModel, holder: RecyclerHolder) {
            // bindingAdapterPosition is zero-based, so the first row shows "1".
            binding.tvSort.text = "${holder.bindingAdapterPosition + 1}".format()
            binding.tvDate.text = data.createdAt
            binding.tvMenu.text = data.title

            // 额外标识
            val extra = when (data.name) {
                "bazi_year" -> kotlin.runCatching { data.params?.get("year")?.asString }
                    .onFailure { it.printStackTrace() }.getOrNull()

                "bazi_month" -> kotlin.runCatching {
                    // The month param is read as year digits then month digits, so "202403"
                    // becomes "2024年03月". A shorter string throws in substring, and runCatching
                    // turns that into a null extra.
                    data.params?.get("month")?.asString?.run {
                        val year = substring(0, 4)
                        val month = substring(4, 6)
                        "${year}年${month}月"
                    }
                }.onFailure { it.printStackTrace() }.getOrNull()

                else -> null
            }
            // The tag goes in brackets after the title, such as "(2024)" for a bazi_year item. A
            // null or empty extra leaves the title alone.
            if (!extra.isNullOrEmpty()) binding.tvMenu.append("($extra)")
        }

        override fun inflateBinding(inflater: LayoutInflater, viewGroup: ViewGroup): ArchivesBinderUserPayMenusBinding =
            ArchivesBinderUserPayMenusBinding.inflate(inflater, viewGroup, false)
    }
}
