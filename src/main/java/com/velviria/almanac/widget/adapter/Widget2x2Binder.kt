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
import com.velviria.almanac.widget.databinding.AlcWidgetItem2x2Binding
import com.velviria.almanac.widget.databinding.AlcWidgetItemTypeBinding
import oms.mmc.util.PendingIntentHelper

/**
 * @Package: com.velviria.almanac.widget.adapter
 */
class Widget2x2Binder : ViewBindingItemBinderV2<Any, AlcWidgetItemTypeBinding>() {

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
     * Each tile opens the install page for its widget type; a null type is sent as an empty string
     * rather than omitted.
     */
    inner class ItemListAdapter : BaseBindingAdapter<WidgetItemBean, AlcWidgetItem2x2Binding>() {
        override fun onCreateViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
            return AlcWidgetItem2x2Binding.inflate(parent.layoutInflater, parent, false)
        }

        override fun onBindViewHolder(holder: RecyclerHolder, binding: AlcWidgetItem2x2Binding, data: WidgetItemBean) {
            // Keeping the animation after detach lets a tile scrolled back into view resume
            // without reloading.
            binding.ivImage.setClearsAfterDetached(false)
            binding.ivImage.loadSvgaImage(data.img, ResourceUtils.getDrawable2(R.drawable.default_image_round))
            binding.tvName.text = data.title
            binding.root.setOnClickListener {
                // Navigation starts from the tile's own context.
                RouterManager.withPage(
                    context = holder.context, pageId = RouterPath.Widget.PATH_WIDGET_INSTALL
                ).withString(PendingIntentHelper.EXTRA_WIDGET_TYPE, data.sign ?: "").navigation()
            }

        }
    }

}
