/*
 * Supplies the item adapter for a second 2x2 widget tile list that binds the same way as
 * Widget2x2Binder but inflates its own tile layout: an SVGA preview, a title, and a tap passed
 * with the adapter, item and clicked view to handleItemClick.
 */
package com.velviria.almanac.widget.adapter

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.base.bean.WidgetItemBean
import com.velviria.almanac.expansion.layoutInflater
import com.velviria.almanac.glide.loadSvgaImage
import com.velviria.almanac.util.res.ResourceUtils
import com.velviria.almanac.widget.R
import com.velviria.almanac.widget.databinding.AlcWidgetItem22x2Binding

/**
 * @Package: com.velviria.almanac.widget.adapter
 * @Description: 2x2 小部件
 */
class Widget2x2Binder2 : WidgetListBinder() {

    override fun itemListAdapter() = ItemListAdapter()

    inner class ItemListAdapter : WidgetTileAdapter<AlcWidgetItem22x2Binding>() {
        override fun onCreateViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
            return AlcWidgetItem22x2Binding.inflate(parent.layoutInflater, parent, false)
        }

        override fun onBindViewHolder(holder: RecyclerHolder, binding: AlcWidgetItem22x2Binding, data: WidgetItemBean) {
            // Clearing on detach is disabled, so recycled or re-attached tiles keep their loaded
            // SVGA content.
            binding.ivImage.setClearsAfterDetached(false)
            binding.ivImage.loadSvgaImage(data.img, ResourceUtils.getDrawable2(R.drawable.default_image_round))
            binding.tvName.text = data.title
            // Here this is the ItemListAdapter, not the binder.
            binding.root.setOnClickListener { handleItemClick(this, data, it) }

        }
    }

}
