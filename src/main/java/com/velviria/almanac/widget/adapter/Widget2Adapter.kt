/*
 * Binds a row of three tiles from a list of WidgetItemBean and places items by list position.
 * inflateBinding sets one height for all three images when a view is created. bindItem first
 * resets every tile to the default drawable, an empty title and no listener. It then fills the
 * tiles for items at indexes 0 to 2 whose size is 1, and a tap on a filled tile passes that item
 * to itemClick.
 */
package com.velviria.almanac.widget.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velviria.almanac.adapter.ViewBindingItemBinderV2
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.base.bean.WidgetItemBean
import com.velviria.almanac.expansion.layoutInflater
import com.velviria.almanac.glide.loadImage
import com.velviria.almanac.util.res.ResourceUtils
import com.velviria.almanac.widget.R
import com.velviria.almanac.widget.databinding.WidgetItem2Binding
import display.DensityUtil

class Widget2Adapter(
    private val itemClick: (item: WidgetItemBean) -> Unit,
) : ViewBindingItemBinderV2<Widget2Adapter.Widget2Data, WidgetItem2Binding>() {

    class Widget2Data(
        val items: List<WidgetItemBean>?
    )

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): WidgetItem2Binding {
        /**
         * Inflates through the parent's inflater rather than the inflater argument, without
         * attaching to the parent.
         */
        val binding = WidgetItem2Binding.inflate(parent.layoutInflater, parent, false)

        /**
         * One third of the width left after 45 dp, in integer math: with 1080 px and 45 dp = 135
         * px, 945 / 3 = 315.
         */
        val max = (DensityUtil.getScreenWidth() - DensityUtil.dp2px(45f)) * 1 / 3
        binding.ivImage1.layoutParams.let {
            it.height = max
            binding.ivImage1.layoutParams = it
        }
        binding.ivImage2.layoutParams.let {
            it.height = max
            binding.ivImage2.layoutParams = it
        }
        binding.ivImage3.layoutParams.let {
            it.height = max
            binding.ivImage3.layoutParams = it
        }
        return binding
    }

    override fun bindItem(binding: WidgetItem2Binding, data: Widget2Data, holder: RecyclerHolder) {
        // Only indexes 0 to 2 are bound; extra items are ignored, and a tile whose item is missing
        // is left showing the default image with no title or click handler.
        binding.ivImage1.setImageDrawable(ResourceUtils.getDrawable2(R.drawable.default_image_round))
        binding.tvName1.text = ""
        binding.ivImage1.setOnClickListener(null)
        binding.ivImage2.setImageDrawable(ResourceUtils.getDrawable2(R.drawable.default_image_round))
        binding.tvName2.text = ""
        binding.ivImage2.setOnClickListener(null)
        binding.ivImage3.setImageDrawable(ResourceUtils.getDrawable2(R.drawable.default_image_round))
        binding.tvName3.text = ""
        binding.ivImage3.setOnClickListener(null)
        // The reset above runs on every bind, so a reused view drops an earlier row's image, title
        // and listener before the loop overwrites only the tiles it accepts.
        data.items?.forEachIndexed { index, item ->
            when (index) {
                0 -> {
                    // Items whose size is not 1 are skipped. For sizes [1, 2, 1] the first and
                    // third tiles are filled and the second keeps the default image.
                    if (item.size != 1) return@forEachIndexed
                    // Each branch runs in the same order: prepare the view, start the image load,
                    // set the title, then attach a listener that captures this item.
                    binding.ivImage1.setClearsAfterDetached(false)
                    binding.ivImage1.loadImage( item.img, ResourceUtils.getDrawable2(R.drawable.default_image_round))
                    binding.tvName1.text = item.title
                    binding.ivImage1.setOnClickListener {
                        itemClick(item)
                    }
                }
                1 -> {
                    if (item.size != 1) return@forEachIndexed
                    binding.ivImage2.setClearsAfterDetached(false)
                    binding.ivImage2.loadImage( item.img, ResourceUtils.getDrawable2(R.drawable.default_image_round))
                    binding.tvName2.text = item.title
                    binding.ivImage2.setOnClickListener {
                        itemClick(item)
                    }
                }
                2 -> {
                    if (item.size != 1) return@forEachIndexed
                    binding.ivImage3.setClearsAfterDetached(false)
                    binding.ivImage3.loadImage( item.img, ResourceUtils.getDrawable2(R.drawable.default_image_round))
                    binding.tvName3.text = item.title
                    binding.ivImage3.setOnClickListener {
                        itemClick(item)
                    }
                }
            }
        }
    }

}
