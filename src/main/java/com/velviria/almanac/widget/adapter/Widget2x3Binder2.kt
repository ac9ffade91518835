/*
 * Supplies the item adapter for a second 2x3 widget tile list; unlike Widget2x3Binder it keeps the
 * image size from the inflated layout and only binds the SVGA preview, the title and the tile
 * click.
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
import com.velviria.almanac.widget.databinding.AlcWidgetItem22x3Binding

/**
 * @Package: com.velviria.almanac.widget.adapter
 * @Description: 2x3 小部件
 */
class Widget2x3Binder2 : WidgetListBinder() {

    override fun itemListAdapter() = ItemListAdapter()

    inner class ItemListAdapter : WidgetTileAdapter<AlcWidgetItem22x3Binding>() {
        override fun onCreateViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
            // No size is computed here, so each tile follows the dimensions in its layout file.
            return AlcWidgetItem22x3Binding.inflate(parent.layoutInflater, parent, false)
        }

        override fun onBindViewHolder(holder: RecyclerHolder, binding: AlcWidgetItem22x3Binding, data: WidgetItemBean) {
            // With clearing on detach disabled, the tile keeps its loaded SVGA content across
            // detach and re-attach while scrolling.
            binding.ivImage.setClearsAfterDetached(false)
            binding.ivImage.loadSvgaImage(data.img, ResourceUtils.getDrawable2(R.drawable.default_image_round))
            binding.tvName.text = data.title
            // Navigates from the tile's context to the install page, passing the widget's sign or
            // an empty string when null.
            binding.root.setOnClickListener { handleItemClick(this, data, it) }

        }
    }

}
