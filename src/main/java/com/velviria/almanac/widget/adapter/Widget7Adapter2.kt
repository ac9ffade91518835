/*
 * Binds a single-image row from the first WidgetItemBean in a list and ignores any later items.
 * inflateBinding sets the image height once for each created view. bindItem then loads the image
 * and title, hides the content block for VIP-only items when the user lacks VIP, and forwards taps
 * to itemClick.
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

class Widget7Adapter2(
    private val itemClick: (item: WidgetItemBean) -> Unit,
) : ViewBindingItemBinderV2<Widget7Adapter2.Widget7Data, WidgetItem7Binding>() {


    class Widget7Data(
        val items: List<WidgetItemBean>?
    )

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): WidgetItem7Binding {
        val binding = WidgetItem7Binding.inflate(parent.layoutInflater, parent, false)
        /**
         * The height is the full screen width less 45 dp, for example 1080 - 135 = 945 px, with no
         * fraction applied.
         */
        val max = DensityUtil.getScreenWidth() - DensityUtil.dp2px(45f)
        val layoutParams = binding.ivImage1.layoutParams
        layoutParams.height = max
        binding.ivImage1.layoutParams = layoutParams
        return binding
    }

    override fun bindItem(binding: WidgetItem7Binding, data: Widget7Data, holder: RecyclerHolder) {

        // A null or empty list binds nothing and leaves the views as they were.
        data.items?.forEachIndexed { index, item ->
            when (index) {
                0 -> {
                    // VIP-only items hide their content for users without VIP
                    binding.llContent.visibility = if (item.is_vip == 1 && !VipManager.isVip()) View.GONE else View.VISIBLE
                    // The image, title and listener are set whatever visibility was chosen above.
                    binding.ivImage1.setClearsAfterDetached(false)
                    binding.ivImage1.loadImage(item.img, ResourceUtils.getDrawable2(R.drawable.default_image_round))
                    binding.tvName1.text = item.title
                    binding.ivImage1.setOnClickListener { itemClick(item) }
                }
            }
        }
    }
}
