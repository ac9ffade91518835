/*
 * Binds one AdBlockModel as a block whose child ad contents are drawn as ratio-kept images spaced
 * by a linear decoration. Inflation creates and attaches the child adapter once. Each bind sets
 * the outer margins from the block's left, top, right and bottom values in dp, updates the gap
 * between children, and rewires child taps to pageConfig's click listener with the block, position
 * and child.
 */
package com.velviria.almanac.base.block

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velviria.almanac.adapter.ViewBindingItemBinderV2
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.base.databinding.BaseBinderBlockColumns1Binding
import com.velviria.almanac.bus.divider.LinearDecoration
import extensions.dp2px
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdContentModel

class BaseBlockRatioColumns1(private val pageConfig: BCPageConfig) : ViewBindingItemBinderV2<AdBlockModel, BaseBinderBlockColumns1Binding>() {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): BaseBinderBlockColumns1Binding {
        return BaseBinderBlockColumns1Binding.inflate(inflater, parent, false).also {
            val adapter = BaseMultiTypeAdapter()
            adapter.register(AdContentModel::class.java, BaseBinderBlockContentRatioImg())
            it.adapter = adapter
        }
    }

    override fun bindItem(binding: BaseBinderBlockColumns1Binding, data: AdBlockModel, holder: RecyclerHolder) {

        val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(
            data.left.dp2px(),
            data.top.dp2px(),
            data.right.dp2px(),
            data.bottom.dp2px()
        )
        binding.root.layoutParams = layoutParams

        // Only decoration slot 0 is reused and it is cast to LinearDecoration, so that slot must
        // hold one; adding a fresh decoration on each bind would stack the gaps.
        val gridItemDecoration: LinearDecoration =
            if (binding.rvBlock.itemDecorationCount > 0) {
                binding.rvBlock.getItemDecorationAt(0) as LinearDecoration
            } else {
                LinearDecoration().also {
                    binding.rvBlock.addItemDecoration(it)
                }
            }
        gridItemDecoration.setSizeDp(data.blockVerticalMargin.toFloat())
        binding.setData(data)

        // Each child is cast to AdContentModel, the only type registered on this adapter.
        binding.adapter?.onChildItemClick = { position, child ->
            pageConfig.clickListener?.onClick(data, position, child as AdContentModel)
        }
    }


}
