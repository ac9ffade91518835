/*
 * Binds a row with one featured item: a single image and its title inside a content block. The
 * image height is fixed from the screen width when the view is inflated. A tap on the image sends
 * the bound item to the constructor's callback.
 */
package com.velviria.almanac.widget.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velviria.almanac.adapter.ViewBindingItemBinderV2
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.base.bean.WidgetItemBean
import com.velviria.almanac.expansion.layoutInflater
import com.velviria.almanac.glide.loadImage
import com.velviria.almanac.util.res.ResourceUtils
import com.velviria.almanac.widget.R
import com.velviria.almanac.widget.databinding.WidgetItem7Binding
import vip.VipManager
import display.DensityUtil

class Widget7Adapter(
    private val itemClick: (WidgetItemBean) -> Unit
) : ViewBindingItemBinderV2<Widget7Adapter.Widget7Data, WidgetItem7Binding>() {

    class Widget7Data(val items: List<WidgetItemBean>?)

    override fun bindItem(binding: WidgetItem7Binding, data: Widget7Data, holder: RecyclerHolder) {
        /**
         * Only the entry at index 0 is drawn; later entries are ignored, and a null list draws
         * nothing.
         */
        data.items?.forEachIndexed { index, item ->
            when (index) {
                0 -> {
                    // The whole content block, not just the image, is hidden when the item has
                    // is_vip equal to 1 and the user is not VIP.
                    binding.llContent.visibility = if (item.is_vip == 1 && !VipManager.isVip()) View.GONE else View.VISIBLE
                    binding.ivImage1.setClearsAfterDetached(false)
                    binding.ivImage1.loadImage(item.img, ResourceUtils.getDrawable2(R.drawable.default_image_round))
                    binding.tvName1.text = item.title
                    binding.ivImage1.setOnClickListener { onImage1Click(adapter = this, item = item) }
                }
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): WidgetItem7Binding{
        return WidgetItem7Binding.inflate(parent.layoutInflater, parent, false).apply {
            // This is computed in floating point, then truncated. With 945 px left after
            // subtracting the dp margin, 945 * 0.94 / 2 is 444.15, so the image is 444 px tall.
            val height = ((DensityUtil.screenWidth() - DensityUtil.dp2px(16 * 2 + 8 + 5.0f)) * 0.94 / 2).toInt()
            val layoutParams = ivImage1.layoutParams
            layoutParams.height = height
            ivImage1.layoutParams = layoutParams
        }
    }

    /**
     * 处理点击事件
     */
    private fun onImage1Click(adapter: Widget7Adapter,item: WidgetItemBean){
        adapter.itemClick(item)
    }
}
