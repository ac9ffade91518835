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
import com.velviria.almanac.widget.databinding.AlcWidgetItem2x3Binding
import com.velviria.almanac.widget.databinding.AlcWidgetItemTypeBinding
import display.DensityUtil
import oms.mmc.util.PendingIntentHelper

/**
 * @Package: com.velviria.almanac.widget.adapter
 */
class Widget2x3Binder : ViewBindingItemBinderV2<Any, AlcWidgetItemTypeBinding>() {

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
     * Tiles here are sized from the screen width rather than the layout file, so two fit side by
     * side.
     */
    inner class ItemListAdapter : BaseBindingAdapter<WidgetItemBean, AlcWidgetItem2x3Binding>() {
        override fun onCreateViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
            val binding = AlcWidgetItem2x3Binding.inflate(parent.layoutInflater, parent, false)
            val layoutParams = binding.ivImage.layoutParams
            // Half of the screen width after 64dp of total horizontal spacing; for example 1080px
            // at density 3 gives (1080 - 192) / 2 = 444px wide.
            val screenWidth = (DensityUtil.getScreenWidth() - DensityUtil.dp2px(64f)) / 2
            layoutParams.width = screenWidth
            // Height keeps a 1:1.35 portrait ratio, so 444px wide becomes 599px tall after
            // truncation.
            layoutParams.height = (screenWidth * 1.35).toInt()
            binding.ivImage.layoutParams = layoutParams
            return binding
        }

        override fun onBindViewHolder(holder: RecyclerHolder, binding: AlcWidgetItem2x3Binding, data: WidgetItemBean) {
            binding.ivImage.setClearsAfterDetached(false)
            binding.ivImage.loadSvgaImage(data.img, ResourceUtils.getDrawable2(R.drawable.default_image_round))
            binding.tvName.text = data.title
            // A null sign is passed as an empty string so the install page always receives the
            // extra.
            binding.root.setOnClickListener {
                RouterManager.withPage(
                    context = holder.context, pageId = RouterPath.Widget.PATH_WIDGET_INSTALL
                ).withString(PendingIntentHelper.EXTRA_WIDGET_TYPE, data.sign ?: "").navigation()
            }

        }
    }

}
