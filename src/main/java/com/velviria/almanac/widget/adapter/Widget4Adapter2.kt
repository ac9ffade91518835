/*
 * Binds a row of two tiles from a list of WidgetItemBean by list position. inflateBinding sets
 * both image heights to half the available width once for each created view. bindItem clears both
 * tiles to the default state, then fills index 0 and index 1 when the item's size is 4 or 1. A tap
 * hands the item to itemClick.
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
import com.velviria.almanac.widget.databinding.WidgetItem4Binding
import display.DensityUtil

class Widget4Adapter2(
    private val itemClick: (item: WidgetItemBean) -> Unit,
) : ViewBindingItemBinderV2<Widget4Adapter2.Widget4Data, WidgetItem4Binding>() {

    class Widget4Data(
        val items: List<WidgetItemBean>?
    )

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): WidgetItem4Binding {
        val binding = WidgetItem4Binding.inflate(parent.layoutInflater, parent, false)
        /**
         * Integer halving truncates: with 1080 px and 45 dp = 135 px, 945 / 2 = 472.
         */
        val max = (DensityUtil.getScreenWidth() - DensityUtil.dp2px(45f)) * 1 / 2

        binding.ivImage1.layoutParams.let {
            it.height = max
            binding.ivImage1.layoutParams = it
        }
        binding.ivImage2.layoutParams.let {
            it.height = max
            binding.ivImage2.layoutParams = it
        }
        return binding
    }

    override fun bindItem(binding: WidgetItem4Binding, data: Widget4Data, holder: RecyclerHolder) {
        // Items past index 1 are ignored, and a skipped or missing slot is left showing the
        // default image with no title or click handler.
        binding.ivImage1.setImageDrawable(ResourceUtils.getDrawable2(R.drawable.default_image_round))
        binding.tvName1.text = ""
        binding.ivImage1.setOnClickListener(null)
        binding.ivImage2.setImageDrawable(ResourceUtils.getDrawable2(R.drawable.default_image_round))
        binding.tvName2.text = ""
        binding.ivImage2.setOnClickListener(null)
        // Clearing first means a reused view does not keep an earlier row's tiles when this bind
        // skips them.
        data.items?.forEachIndexed { index, item ->
            when (index) {
                0 -> {
                    // Accepts size 4 or size 1; any other size, such as 2, leaves this tile in its
                    // cleared state.
                    if (item.size != 4 && item.size != 1) return@forEachIndexed
                    binding.ivImage1.setClearsAfterDetached(false)
                    binding.ivImage1.loadImage( item.img, ResourceUtils.getDrawable2(R.drawable.default_image_round))
                    binding.tvName1.text = item.title
                    binding.ivImage1.setOnClickListener {
                        itemClick(item)
                    }
                }
                1 -> {
                    // Index 1 uses the same rule as index 0 but checks it on its own, so one tile
                    // can be filled while the other stays cleared.
                    if (item.size != 4 && item.size != 1) return@forEachIndexed
                    binding.ivImage2.setClearsAfterDetached(false)
                    binding.ivImage2.loadImage( item.img, ResourceUtils.getDrawable2(R.drawable.default_image_round))
                    binding.tvName2.text = item.title
                    binding.ivImage2.setOnClickListener {
                        itemClick(item)
                    }
                }
            }
        }
    }

}
