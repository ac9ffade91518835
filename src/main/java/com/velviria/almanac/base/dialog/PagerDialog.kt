/*
 * Shows a paged list of images in a centered dialog, where tapping an image runs that item's push
 * action and closes the dialog. Callers chain setData and then showNow. setData keeps the data
 * both in the field and in the arguments bundle. onCreateView reads the data back, registers an
 * image binder with the data's corner radius, sizes the list by the width:height ratio and fills
 * the adapter. The close icon is wired in onViewCreated through the binding that onCreateView
 * saved.
 */
package com.velviria.almanac.base.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.velviria.almanac.adapter.ViewBindingItemBinderV2
import com.velviria.almanac.base.R
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.base.databinding.BaseDialogPagerBinding
import com.velviria.almanac.base.databinding.BaseDialogPagerItemBinding
import com.velviria.almanac.bus.divider.LinearDecoration
import com.velviria.almanac.expansion.onClick as setOnSafeClick
import com.velviria.almanac.glide.loadRoundedImage
import app.push.PushActionHandler
import display.DensityUtil as DensityUtil2

/**
 * 可左右滑动翻页的图片弹窗
 */
class PagerDialog : DialogFragment() {

    private val adapter: BaseMultiTypeAdapter by lazy {
        BaseMultiTypeAdapter()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity(), R.style.AlmanacBaseDialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Combined with the MATCH_PARENT width below, this leaves a 30dp margin on each side
            // of the dialog.
            window?.decorView?.setPadding(DensityUtil2.dp(30), 0, DensityUtil2.dp(30), 0)
            val lp = window?.attributes
            lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            lp?.gravity = Gravity.CENTER
            if (lp != null) {
                // The non-null check on lp proves the window exists, since lp came from
                // window?.attributes.
                window!!.attributes = lp
            }
            // Outside taps do nothing, so the close icon or an image tap is the way out from
            // inside the view.
            setCanceledOnTouchOutside(false)
        }
    }

    /**
     * Stays null until setData runs or the arguments are read. With null data, no ratio is applied
     * and no pages are loaded.
     */
    private var data: PagerDialogData? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = BaseDialogPagerBinding.inflate(inflater, container, false)
        // Read back from the arguments, so a dialog recreated after a rotation or a restore keeps
        // its pages.
        data = arguments?.getSerializable("Data") as? PagerDialogData
        // With no data the binder gets a 0f radius.
        adapter.register(DialogData::class.java, ImageBinder(data?.roundSize ?: 0f))
        root.rvPager.adapter = adapter
        root.rvPager.addItemDecoration(LinearDecoration().setSizeDp(10f))
        data?.run {
            root.root.apply {
                val set = ConstraintSet()
                set.clone(this)
                // For example, widthRatio 3 and heightRatio 4 give "3:4", so the list is 4/3 as
                // tall as it is wide.
                set.setDimensionRatio(root.rvPager.id, "$widthRatio:$heightRatio")
                set.applyTo(this)
            }
            adapter.resetNotify(data?.list)
        }
        // 让列表按页吸附
        PagerSnapHelper().attachToRecyclerView(root.rvPager)
        // Saved so that onViewCreated can reach the close icon.
        viewBinding = root
        return root.root
    }

    private var viewBinding: BaseDialogPagerBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.run {
            vIvClose setOnSafeClick {
                dismiss()
            }
        }
    }

    /**
     * Returns this so calls can chain, as in PagerDialog().setData(d).showNow(fm).
     */
    fun setData(data: PagerDialogData): PagerDialog {
        this.data = data
        arguments = Bundle().apply { putSerializable("Data", data) }
        return this
    }

    fun showNow(manager: FragmentManager) {
        // A null or empty page list makes this a no-op, so the dialog never opens with nothing to
        // show.
        if (data?.list.isNullOrEmpty()) {
            return
        }
        super.showNow(manager, PagerDialog::class.java.simpleName)
    }

    /**
     * Inner so the click handler can call the enclosing dialog's dismiss.
     */
    private inner class ImageBinder(private val roundSize: Float) : ViewBindingItemBinderV2<DialogData, BaseDialogPagerItemBinding>() {

        override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): BaseDialogPagerItemBinding {
            return BaseDialogPagerItemBinding.inflate(inflater, parent, false)
        }

        override fun bindItem(binding: BaseDialogPagerItemBinding, data: DialogData, holder: RecyclerHolder) {
            binding.ivImage.loadRoundedImage(data.img, roundSize)
            binding.ivImage setOnSafeClick {
                val ins = PushActionHandler()
                // Each tap builds a new handler that routes by the item's contentType and content,
                // and then the dialog closes.
                ins.routeAction(it.context, data.contentType, data.content)
                dismiss()
            }
        }

    }
}
