/*
 * Binds a row of three tall tiles from a list of WidgetItemBean by list position. inflateBinding
 * gives all three images one height when a view is created. bindItem resets each tile to the
 * default drawable, no listener and an empty title. It then fills the tiles for items at indexes 0
 * to 2 whose size is 3, and a tap passes the item to itemClick.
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
import com.velviria.almanac.widget.databinding.WidgetItem3Binding
import display.DensityUtil

class Widget3Adapter(
    private val itemClick: (item: WidgetItemBean) -> Unit,
) : ViewBindingItemBinderV2<Widget3Adapter.Widget3Data, WidgetItem3Binding>() {

    class Widget3Data(
        val items: List<WidgetItemBean>?
    )

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): WidgetItem3Binding {
        val binding = WidgetItem3Binding.inflate(parent.layoutInflater, parent, false)

        /**
         * The height is 1.36 times a third of the width left after 45 dp, and the third is taken
         * in integer math first. With 1080 px and 45 dp = 135 px, 945 / 3 = 315, and 315*1.36 =
         * 428.4 truncates to 428.
         */
        val max = ((DensityUtil.getScreenWidth() - DensityUtil.dp2px(45f)) * 1 / 3 * 1.36).toInt()
        binding.ivImage1.layoutParams.let {
            it.height = max
            binding.ivImage1.layoutParams = it
        }
        binding.ivImage2.layoutParams.let {
            it.height = max
            binding.ivImage2.layoutParams = it
        }
        /**
         * Each assignment back to layoutParams makes the image request a layout with the new
         * height.
         */
        binding.ivImage3.layoutParams.let {
            it.height = max
            binding.ivImage3.layoutParams = it
        }
        return binding
    }

    override fun bindItem(binding: WidgetItem3Binding, data: Widget3Data, holder: RecyclerHolder) {
        // Indexes beyond 2 are ignored; a skipped or missing item leaves its tile showing the
        // default image with no title and no click listener.
        listOf(binding.ivImage1, binding.ivImage2, binding.ivImage3).forEach {
            it.setImageDrawable(ResourceUtils.getDrawable2(R.drawable.default_image_round))
            it.setOnClickListener(null)
        }
        binding.tvName1.text = ""
        binding.tvName2.text = ""
        binding.tvName3.text = ""
        data.items?.forEachIndexed { index, item ->
            when (index) {
                0 -> {
                    // Only items with size 3 are shown; with sizes [3, 3, 1] the third tile stays
                    // on the default image.
                    if (item.size != 3) return@forEachIndexed
                    binding.ivImage1.setClearsAfterDetached(false)
                    binding.ivImage1.loadImage( item.img, ResourceUtils.getDrawable2(R.drawable.default_image_round))
                    binding.tvName1.text = item.title
                    binding.ivImage1.setOnClickListener {
                        itemClick(item)
                    }
                }
                1 -> {
                    if (item.size != 3) return@forEachIndexed
                    binding.ivImage2.setClearsAfterDetached(false)
                    binding.ivImage2.loadImage( item.img, ResourceUtils.getDrawable2(R.drawable.default_image_round))
                    binding.tvName2.text = item.title
                    binding.ivImage2.setOnClickListener {
                        itemClick(item)
                    }
                }
                2 -> {
                    if (item.size != 3) return@forEachIndexed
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
