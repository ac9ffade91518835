package com.velviria.almanac.widget.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.velviria.almanac.adapter.ViewBindingItemBinderV2
import com.velviria.almanac.base.adapter.BaseBindingAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.base.bean.WidgetItemBean
import com.velviria.almanac.expansion.layoutInflater
import com.velviria.almanac.glide.loadSvgaImage
import com.velviria.almanac.util.res.ResourceUtils
import com.velviria.almanac.widget.R
import com.velviria.almanac.widget.databinding.AlcWidgetItem22x2Binding
import com.velviria.almanac.widget.databinding.AlcWidgetItemTypeBinding
import oms.mmc.util.PendingIntentHelper

/**
 * @Package: com.velviria.almanac.widget.adapter
 * @Description: 2x2 小部件
 */
class Widget2x2Binder2 : ViewBindingItemBinderV2<Any, AlcWidgetItemTypeBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): AlcWidgetItemTypeBinding {
        return AlcWidgetItemTypeBinding.inflate(inflater, parent, false).also {
            it.rvList.layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
            it.rvList.adapter = ItemListAdapter()
        }
    }

    /** The block's item is its list of widgets, one tile each. */
    @Suppress("UNCHECKED_CAST")
    override fun bindItem(binding: AlcWidgetItemTypeBinding, item: Any, holder: RecyclerHolder) {
        (binding.rvList.adapter as ItemListAdapter).resetNotify(item as? List<WidgetItemBean>)
    }

    /**
     * Same behaviour as the other 2x2 binder but inflates its own item layout; clicks route to the
     * install page keyed by widget type, with null sent as an empty string.
     */
    inner class ItemListAdapter : BaseBindingAdapter<WidgetItemBean, AlcWidgetItem22x2Binding>() {
        override fun onCreateViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
            return AlcWidgetItem22x2Binding.inflate(parent.layoutInflater, parent, false)
        }

        override fun onBindViewHolder(holder: RecyclerHolder, binding: AlcWidgetItem22x2Binding, data: WidgetItemBean) {
            // The animation is not cleared on detach, so recycled or re-attached tiles keep their
            // loaded content.
            binding.ivImage.setClearsAfterDetached(false)
            binding.ivImage.loadSvgaImage(data.img, ResourceUtils.getDrawable2(R.drawable.default_image_round))
            binding.tvName.text = data.title
            binding.root.setOnClickListener {
                RouterManager.withPage(
                    context = holder.context, pageId = RouterPath.Widget.PATH_WIDGET_INSTALL
                ).withString(PendingIntentHelper.EXTRA_WIDGET_TYPE, data.sign ?: "").navigation()
            }

        }
    }

}
