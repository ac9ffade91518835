/*
 * Provides the tile adapter for this widget size. Each tile holds one square image sized from the
 * screen width, plus the item's title. A tap on the tile goes to a listener that is given this
 * binder and the item.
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
import com.velviria.almanac.widget.databinding.AlcWidgetItem4x4Binding
import display.DensityUtil

class Widget4x4Binder : WidgetListBinder() {

    override fun itemListAdapter() = ItemListAdapter()

    inner class ItemListAdapter : WidgetTileAdapter<AlcWidgetItem4x4Binding>() {
        override fun onCreateViewBinding(
            parent: ViewGroup,
            viewType: Int
        ): ViewBinding = AlcWidgetItem4x4Binding.inflate(parent.layoutInflater, parent, false).apply {
            val layoutParams = ivImage.layoutParams
            // Width and height use the same expression, so the image is square: the screen width
            // minus 32 dp. For example, a 1080 px screen where 32 dp converts to 96 px gives 984
            // px per side.
            layoutParams.width = DensityUtil.screenWidth() - DensityUtil.dp2px(2 * (8 + 8f))
            layoutParams.height = DensityUtil.screenWidth() - DensityUtil.dp2px(2 * (8 + 8f))
            // Reassigning the params makes the view apply the changed size.
            ivImage.layoutParams = layoutParams
        }

        override fun onBindViewHolder(
            holder: RecyclerHolder,
            binding: AlcWidgetItem4x4Binding,
            data: WidgetItemBean
        ) {
            binding.ivImage.setClearsAfterDetached(false)
            binding.ivImage.loadImage(
                data.img,
                ResourceUtils.getDrawable2(R.drawable.default_image_round)
            )
            binding.tvName.text = data.title
            binding.root.setOnClickListener(Widget4x4ItemClickListener(this@Widget4x4Binder, data))

        }

    }

}
