package com.velviria.almanac.widget.adapter

import android.view.ViewGroup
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

/**
 * @Package: com.velviria.almanac.widget.adapter
 */
class Widget2x2Binder : ViewBindingItemBinderV2<Any, AlcWidgetItemTypeBinding>() {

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
                // The binder's context is used instead of the holder's, so navigation starts from
                // the host that owns this binder.
                RouterManager.withPage(
                    context = this@Widget2x2Binder.context, pageId = RouterPath.Widget.PATH_WIDGET_INSTALL
                ).withString(WidgetConstants.WIDGET_TYPE, data.type ?: "").navigation()
            }

        }
    }

}
