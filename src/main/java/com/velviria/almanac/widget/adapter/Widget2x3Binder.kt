/*
 * Supplies the item adapter for a grid of 2x3 widget tiles. Each tile image is sized once, when
 * its view is created, to half of the screen width less 64 dp, with a height 1.35 times that
 * width. Each bind then sets an SVGA preview, a title and a click that goes to handleItemClick.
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
import com.velviria.almanac.widget.databinding.AlcWidgetItem2x3Binding
import display.DensityUtil

/**
 * @Package: com.velviria.almanac.widget.adapter
 */
class Widget2x3Binder : WidgetListBinder() {

    override fun itemListAdapter() = ItemListAdapter()

    inner class ItemListAdapter : WidgetTileAdapter<AlcWidgetItem2x3Binding>() {
        override fun onCreateViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
            val binding = AlcWidgetItem2x3Binding.inflate(parent.layoutInflater, parent, false)
            // The params inflated from the layout are edited in place, and this happens once per
            // created view rather than on every bind.
            val layoutParams = binding.ivImage.layoutParams
            // For example, a 1080 px wide screen at density 3 gives (1080 - 192) / 2 = 444 px wide
            // and 444 * 1.35 = 599.4, truncated to 599 px tall.
            val screenWidth = (DensityUtil.getScreenWidth() - DensityUtil.dp2px(64f)) / 2
            layoutParams.width = screenWidth
            layoutParams.height = (screenWidth * 1.35).toInt()
            // Reassigning the params makes the view apply the changed width and height.
            binding.ivImage.layoutParams = layoutParams
            return binding
        }

        override fun onBindViewHolder(holder: RecyclerHolder, binding: AlcWidgetItem2x3Binding, data: WidgetItemBean) {
            // Clearing on detach is disabled, so a tile scrolled off and back keeps its loaded
            // SVGA content.
            binding.ivImage.setClearsAfterDetached(false)
            binding.ivImage.loadSvgaImage(data.img, ResourceUtils.getDrawable2(R.drawable.default_image_round))
            binding.tvName.text = data.title
            // A null sign is passed as an empty string so the install page always receives the
            // extra.
            binding.root.setOnClickListener { handleItemClick(this, data, it) }

        }
    }

}
