/*
 * Supplies the list adapter for one widget size. Each tile shows an item's image and title, and a
 * tap anywhere on the tile hands the item to a listener built with this binder.
 */
package com.velviria.almanac.widget.adapter

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.base.bean.WidgetItemBean
import com.velviria.almanac.expansion.layoutInflater
import com.velviria.almanac.glide.loadImage
import com.velviria.almanac.util.res.ResourceUtils
import com.velviria.almanac.widget.R
import com.velviria.almanac.widget.databinding.AlcWidgetItem4x2Binding

class Widget4x2Binder : WidgetListBinder() {

    override fun itemListAdapter() = ItemListAdapter()


    /**
     * Declared inner so its binds can pass the enclosing binder to the click listener.
     */
    inner class ItemListAdapter : WidgetTileAdapter<AlcWidgetItem4x2Binding>() {
        override fun onCreateViewBinding(
            parent: ViewGroup,
            viewType: Int
        ): ViewBinding = AlcWidgetItem4x2Binding.inflate(parent.layoutInflater, parent, false)

        override fun onBindViewHolder(
            holder: RecyclerHolder,
            binding: AlcWidgetItem4x2Binding,
            data: WidgetItemBean
        ) {
            binding.ivImage.setClearsAfterDetached(false)
            binding.ivImage.loadImage(data.img, ResourceUtils.getDrawable2(R.drawable.default_image_round))
            binding.tvName.text = data.title

            // A new listener is set on every bind, so a recycled tile always reports the item it
            // currently shows.
            binding.root.setOnClickListener(Widget4x2ItemClickListener(this@Widget4x2Binder, data))
        }
    }

}
