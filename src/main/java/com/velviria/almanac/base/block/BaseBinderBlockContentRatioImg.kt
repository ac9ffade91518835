/*
 * Binds one AdContentModel into a list row whose image keeps the model's width-to-height ratio,
 * and passes row taps to the owning adapter's child-click callback. The constraint set is cloned
 * from the current layout, changed and re-applied on every bind, so a recycled row takes the new
 * item's ratio.
 */
package com.velviria.almanac.base.block

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import com.velviria.almanac.adapter.ViewBindingItemBinderV2
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.base.databinding.BaseBinderBlockContentRatioImgBinding
import com.velviria.almanac.expansion.onClick as setOnViewClick
import oms.mmc.repository.dto.model.AdContentModel

class BaseBinderBlockContentRatioImg : ViewBindingItemBinderV2<AdContentModel, BaseBinderBlockContentRatioImgBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): BaseBinderBlockContentRatioImgBinding {
        return BaseBinderBlockContentRatioImgBinding.inflate(inflater, parent, false)
    }

    override fun bindItem(binding: BaseBinderBlockContentRatioImgBinding, data: AdContentModel, holder: RecyclerHolder) {
        val constraintSet1 = ConstraintSet()
        constraintSet1.clone(binding.rootConstraint)
        // For width 750 and height 300 this sets the image's ratio constraint to "750:300".
        constraintSet1.setDimensionRatio(binding.ivImage.id, "${data.width}:${data.height}")
        constraintSet1.applyTo(binding.rootConstraint)

        binding.setData(data)

        binding.root.setOnViewClick {
            // 得到外部传入的回调
            val childClickActionCallback = (adapter as? BaseMultiTypeAdapter)?.onChildItemClick
            // The position is read at tap time, not bind time, so it follows later moves; nothing
            // runs if the adapter is not a BaseMultiTypeAdapter or has no callback.
            childClickActionCallback?.invoke(holder.bindingAdapterPosition, data)
        }
    }
}
