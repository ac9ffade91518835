/*
 * Provides the tile adapter for this widget size, reusing the 22x3 item layout. Each tile shows an
 * item's picture and title, and the whole tile is clickable.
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
import com.velviria.almanac.widget.databinding.AlcWidgetItem22x3Binding

class Widget4x3Binder : WidgetListBinder() {

    override fun itemListAdapter() = ItemListAdapter()


    /**
     * An inner class, so the listener created during a bind can capture the outer binder along
     * with the item.
     */
    inner class ItemListAdapter : WidgetTileAdapter<AlcWidgetItem22x3Binding>() {

        override fun onCreateViewBinding(
            parent: ViewGroup,
            viewType: Int
        ): ViewBinding = AlcWidgetItem22x3Binding.inflate(parent.layoutInflater, parent, false)

        override fun onBindViewHolder(
            holder: RecyclerHolder,
            binding: AlcWidgetItem22x3Binding,
            data: WidgetItemBean
        ) {
            binding.ivImage.setClearsAfterDetached(false)
            binding.ivImage.loadImage(data.img, ResourceUtils.getDrawable2(R.drawable.default_image_round))
            binding.tvName.text = data.title
            // The listener is replaced on each bind, so a reused view never keeps the previous
            // item's listener.
            binding.root.setOnClickListener(Widget4x3ItemClickListener(this@Widget4x3Binder, data))
        }

    }



}
