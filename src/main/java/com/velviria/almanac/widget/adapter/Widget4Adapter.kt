/*
 * Binds a row that shows up to two widget items side by side, each as an image with its title
 * below. Inflation sets both image heights once per row view, based on the screen width. Each bind
 * then fills the two slots from the first two entries of the row's list. A tap on either image
 * passes that slot's item to the callback given to the constructor.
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
import com.velviria.almanac.widget.databinding.WidgetItem4Binding
import vip.VipManager
import display.DensityUtil

/**
 * itemClick receives the exact item bound to the tapped slot; the adapter itself does nothing else
 * with the tap.
 */
class Widget4Adapter(
    private val itemClick: (WidgetItemBean) -> Unit
) : ViewBindingItemBinderV2<Widget4Adapter.Widget4Data, WidgetItem4Binding>() {

    class Widget4Data(items: List<WidgetItemBean>? = null) {
        /**
         * Given when the row is built; only this class can assign the list afterwards, and without
         * one the bind draws nothing.
         */
        var items: List<WidgetItemBean>? = items
            private set
    }

    override fun bindItem(binding: WidgetItem4Binding, data: Widget4Data, holder: RecyclerHolder) {
        // VIP status is read once per bind, so both slots are judged against the same state. An
        // item whose is_vip is 1 has its image and title hidden for a non-VIP user; any other
        // value shows them.
        val isVip = VipManager.isVip()
        // Only indices 0 and 1 map to views: later entries are walked but ignored, and a null list
        // leaves the views untouched.
        data.items?.forEachIndexed { index, item ->
            when (index) {
                0 -> {
                    binding.ivImage1.visibility = if (item.is_vip == 1 && !isVip) View.GONE else View.VISIBLE
                    binding.tvName1.visibility = if (item.is_vip == 1 && !isVip) View.GONE else View.VISIBLE
                    binding.ivImage1.setClearsAfterDetached(false)
                    binding.ivImage1.loadImage(item.img, ResourceUtils.getDrawable2(R.drawable.default_image_round))
                    binding.tvName1.text = item.title
                    binding.ivImage1.setOnClickListener { onImage1Click(adapter = this, item = item) }
                }

                1 -> {
                    binding.ivImage2.visibility = if (item.is_vip == 1 && !isVip) View.GONE else View.VISIBLE
                    binding.tvName2.visibility = if (item.is_vip == 1 && !isVip) View.GONE else View.VISIBLE
                    binding.ivImage2.setClearsAfterDetached(false)
                    binding.ivImage2.loadImage(item.img, ResourceUtils.getDrawable2(R.drawable.default_image_round))
                    binding.tvName2.text = item.title
                    binding.ivImage2.setOnClickListener { onImage2Click(adapter = this, item = item) }
                }
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): WidgetItem4Binding {
        return WidgetItem4Binding.inflate(parent.layoutInflater, parent, false).apply {
            // The height is three quarters of the screen width minus a dp margin. For example, at
            // 1080 px wide with the margin converting to 135 px, it is 945 * 3 / 4.
            val height = (DensityUtil.screenWidth() - DensityUtil.dp2px(16 * 2 + 8 + 5.0f)) * 3 / 4
            val layoutParams = ivImage1.layoutParams
            layoutParams.height = height
            val layoutParams1 = ivImage2.layoutParams
            layoutParams1.height = height
            ivImage1.layoutParams = layoutParams
            ivImage2.layoutParams = layoutParams1
        }
    }

    /**
     * 处理点击事件
     */
    private fun onImage1Click(
        adapter: Widget4Adapter, item: WidgetItemBean
    ) {
        adapter.itemClick(item)

    }

    private fun onImage2Click(
        adapter: Widget4Adapter, item: WidgetItemBean
    ) {
        adapter.itemClick(item)
    }

}
