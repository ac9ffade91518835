/*
 * Shows one row of widget previews in a list. The binding is inflated once with both image heights
 * set from the screen width. Each bind then fills up to two image and title slots from the row's
 * beans, and a tap on either image sends that slot's bean to the itemClick callback given by the
 * caller. A bean goes into a slot only when both its position and its size field match.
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

/**
 * itemClick receives the bean whose image was tapped.
 */
internal class WidgetItemAdapter(
    private val itemClick: (WidgetItemBean) -> Unit
) : ViewBindingItemBinderV2<WidgetItemAdapter.WidgetItemList, WidgetItem1Binding>() {

    override fun bindItem(
        viewBinding: WidgetItem1Binding,
        item: WidgetItemList,
        holder: RecyclerHolder
    ) {
        // Only the first bean with size 3 fills slot 1, and only the second bean with size 5 fills
        // slot 2. Later beans and mismatched sizes are skipped, and a null list binds nothing. A
        // skipped slot keeps whatever the reused holder showed before.
        item.items?.forEachIndexed { index, bean ->
            if (index == 0 && bean.size == 3) {
                viewBinding.ivImage1.clearsAfterDetached = false
                viewBinding.ivImage1.loadImage(
                    url = bean.img,
                    placeholder = ResourceUtils.getDrawable2(R.drawable.default_image_round)
                )
                viewBinding.tvName1.text = bean.title
                // The lambda captures this bean, so a tap reports the bean bound in this pass.
                viewBinding.ivImage1.setOnClickListener { itemClick.invoke(bean) }
            } else if (index == 1 && bean.size == 5) {
                viewBinding.ivImage2.clearsAfterDetached = false
                viewBinding.ivImage2.loadImage(
                    url = bean.img,
                    placeholder = ResourceUtils.getDrawable2(R.drawable.default_image_round)
                )
                viewBinding.tvName2.text = bean.title
                viewBinding.ivImage2.setOnClickListener { itemClick.invoke(bean) }
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): WidgetItem1Binding {
        return WidgetItem1Binding.inflate(parent.layoutInflater, parent, false).also { viewBinding ->
            val width = (DensityUtil.getScreenWidth() - DensityUtil.dp2px(45f)) * 1 / 3
            val height = (width * 1.33).toInt()
            val lp1 = viewBinding.ivImage1.layoutParams
            lp1.height = height
            val lp2 = viewBinding.ivImage2.layoutParams
            lp2.height = height
            // Assigning the params back makes each view request layout with the new height.
            viewBinding.ivImage1.layoutParams = lp1
            viewBinding.ivImage2.layoutParams = lp2
        }
    }

    /**
     * Holds the beans for one row. The list may be null.
     */
    class WidgetItemList(val items : List<WidgetItemBean>?)
}
