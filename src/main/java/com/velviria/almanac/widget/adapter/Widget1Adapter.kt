/*
 * Binds a two-tile row of WidgetItemBean entries and places each item by its size field, not by
 * its list position. inflateBinding fixes both image heights once for each created view. bindItem
 * then fills the images, titles and click listeners, and sends taps to the owner's itemClick
 * callback.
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
import com.velviria.almanac.widget.databinding.WidgetItem1Binding
import display.DensityUtil

class Widget1Adapter(
    private val itemClick: (item: WidgetItemBean) -> Unit,
) : ViewBindingItemBinderV2<Widget1Adapter.Widget1Data, WidgetItem1Binding>() {

    class Widget1Data(
        val items: List<WidgetItemBean>?
    )

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): WidgetItem1Binding {
        val binding = WidgetItem1Binding.inflate(parent.layoutInflater, parent, false)

        /**
         * Both tiles share this height: the width left after 45 dp, times 2/3 in integer math,
         * then times 0.47. With 1080 px and 45 dp = 135 px, 945*2/3 = 630, and 630*0.47 = 296.1
         * truncates to 296.
         */
        val max = ((DensityUtil.getScreenWidth() - DensityUtil.dp2px(45f)) * 2 / 3 * 0.47).toInt()
        binding.ivImage1.layoutParams.let {
            it.height = max
            // Writing the params back makes the view request a layout with the new height.
            binding.ivImage1.layoutParams = it
        }
        binding.ivImage2.layoutParams.let {
            it.height = max
            binding.ivImage2.layoutParams = it
        }

        return binding
    }

    override fun bindItem(binding: WidgetItem1Binding, data: Widget1Data, holder: RecyclerHolder) {
        // An item of size 1 fills the first tile and size 2 the second; other sizes are skipped. A
        // later item of the same size overwrites an earlier one.
        data.items?.forEach { item ->
            if (item.size == 1) {
                binding.ivImage1.setClearsAfterDetached(false)
                binding.ivImage1.loadImage( item.img, ResourceUtils.getDrawable2(R.drawable.default_image_round))
                binding.tvName1.text = item.title
                binding.ivImage1.setOnClickListener {
                    itemClick(item)
                }
            } else if (item.size == 2) {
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
