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
import com.velviria.almanac.widget.databinding.AlcWidgetItem22x3Binding
import com.velviria.almanac.widget.databinding.AlcWidgetItemTypeBinding
import oms.mmc.util.PendingIntentHelper

/**
 * @Package: com.velviria.almanac.widget.adapter
 * @Description: 2x3 小部件
 */
class Widget2x3Binder2 : ViewBindingItemBinderV2<Any, AlcWidgetItemTypeBinding>() {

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
     * Uses the layout's own dimensions, unlike the other 2x3 binder which computes tile size from
     * the screen width.
     */
    inner class ItemListAdapter : BaseBindingAdapter<WidgetItemBean, AlcWidgetItem22x3Binding>() {
        override fun onCreateViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
            return AlcWidgetItem22x3Binding.inflate(parent.layoutInflater, parent, false)
        }

        override fun onBindViewHolder(holder: RecyclerHolder, binding: AlcWidgetItem22x3Binding, data: WidgetItemBean) {
            // The animation is kept after detach so the tile is not blank when it returns to view.
            binding.ivImage.setClearsAfterDetached(false)
            binding.ivImage.loadSvgaImage(data.img, ResourceUtils.getDrawable2(R.drawable.default_image_round))
            binding.tvName.text = data.title
            // Navigates with the binder's context to the install page, passing the widget type or
            // an empty string when null.
            binding.root.setOnClickListener {
                RouterManager.withPage(
                    context = holder.context, pageId = RouterPath.Widget.PATH_WIDGET_INSTALL
                ).withString(PendingIntentHelper.EXTRA_WIDGET_TYPE, data.sign ?: "").navigation()
            }

        }
    }

}
