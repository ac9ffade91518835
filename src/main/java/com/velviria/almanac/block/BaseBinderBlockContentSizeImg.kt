/*
 * Shows one AdContentModel as an image cell sized from the model's own width and height, and
 * reports taps through the owning adapter. Each bind resizes the image, hands the model to the
 * data-binding layout and installs a click handler.
 */
package com.velviria.almanac.block

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velviria.almanac.adapter.ViewBindingItemBinderV2
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.base.databinding.BaseBinderBlockContentSizeImgBinding
import com.velviria.almanac.expansion.onClick
import oms.mmc.repository.dto.model.AdContentModel
import display.DensityUtil as DensityUtil2

class BaseBinderBlockContentSizeImg : ViewBindingItemBinderV2<AdContentModel, BaseBinderBlockContentSizeImgBinding>() {

    override fun bindItem(
        binding: BaseBinderBlockContentSizeImgBinding,
        data: AdContentModel,
        holder: RecyclerHolder
    ) {
        // The params are assigned back rather than only changed in place, so the view is told to
        // lay out again at the new size.
        binding.ivImage.layoutParams = binding.ivImage.layoutParams.apply {
            width = DensityUtil2.dp2px(data.width)
            height = DensityUtil2.dp2px(data.height)
        }
        binding.data = data
        binding.root.onClick {
            // A tap is ignored unless the host adapter is a BaseMultiTypeAdapter. The position is
            // read when the tap happens, so it matches the item's current place in the list.
            val adapter = adapter as? BaseMultiTypeAdapter ?: return@onClick
            adapter.onChildItemClick?.invoke(holder.bindingAdapterPosition, data)
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseBinderBlockContentSizeImgBinding {
        return BaseBinderBlockContentSizeImgBinding.inflate(
            inflater,
            parent,
            false
        )
    }


}
