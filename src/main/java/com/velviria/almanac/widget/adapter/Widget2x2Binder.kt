/*
 * Supplies the item adapter for a list of 2x2 widget tiles: each tile shows an SVGA preview and a
 * title, and a tap hands the adapter, the item and the clicked view to handleItemClick.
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
import com.velviria.almanac.widget.databinding.AlcWidgetItem2x2Binding

/**
 * @Package: com.velviria.almanac.widget.adapter
 */
class Widget2x2Binder : WidgetListBinder() {

    override fun itemListAdapter() = ItemListAdapter()

    inner class ItemListAdapter : WidgetTileAdapter<AlcWidgetItem2x2Binding>() {
        override fun onCreateViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
            return AlcWidgetItem2x2Binding.inflate(parent.layoutInflater, parent, false)
        }

        override fun onBindViewHolder(holder: RecyclerHolder, binding: AlcWidgetItem2x2Binding, data: WidgetItemBean) {
            // Turning off clearing on detach keeps the loaded SVGA content when a row scrolls out
            // of the window, so it is not blank when it returns.
            binding.ivImage.setClearsAfterDetached(false)
            binding.ivImage.loadSvgaImage(data.img, ResourceUtils.getDrawable2(R.drawable.default_image_round))
            binding.tvName.text = data.title
            // Here this is the ItemListAdapter, not the enclosing binder.
            binding.root.setOnClickListener { handleItemClick(this, data, it) }

        }
    }

}
