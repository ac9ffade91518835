/*
 * Binds an ad block to a view that holds a nested list of ratio-image items. inflateBinding builds
 * the binding once per view and gives it a multi-type adapter that renders AdContentModel items
 * with BaseBinderBlockContentRatioImg. bindItem then runs for each block. It applies the block's
 * dp margins and grid spacing, sets the data, and sends child clicks to the page config's click
 * listener.
 */
package com.velviria.almanac.base.block

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velviria.almanac.adapter.ViewBindingItemBinderV2
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.base.databinding.BaseBinderBlockColumns2Binding
import com.velviria.almanac.bus.divider.GridDecoration
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdContentModel
import display.DensityUtil as DensityUtil2

class BaseBlockRatioColumns2(private val pageConfig: BCPageConfig) :
    ViewBindingItemBinderV2<AdBlockModel, BaseBinderBlockColumns2Binding>() {
    override fun bindItem(binding: BaseBinderBlockColumns2Binding, data: AdBlockModel, holder: RecyclerHolder) {
        // The cast assumes the parent supplies MarginLayoutParams. Each side is converted from dp
        // to pixels before it is applied.
        val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(
            DensityUtil2.dpToPx(data.left),
            DensityUtil2.dpToPx(data.top),
            DensityUtil2.dpToPx(data.right),
            DensityUtil2.dpToPx(data.bottom),
        )
        // Assigning the params back makes the view request a new layout with the changed margins.
        binding.root.layoutParams = layoutParams

        // Bound views are recycled, so the decoration is added only on the first bind. Later binds
        // reuse it, which stops spacing from stacking up with every rebind.
        val gridDecoration = if (binding.rvBlock.itemDecorationCount <= 0) {
            GridDecoration().also { binding.rvBlock.addItemDecoration(it) }
        } else {
            // This relies on index 0 being the GridDecoration added above.
            binding.rvBlock.getItemDecorationAt(0) as GridDecoration
        }
        gridDecoration.setSizeDp(data.blockHorizontalMargin, data.blockVerticalMargin)

        binding.data = data
        // The listener is set again on every bind so that it captures the current block. The item
        // is cast to AdContentModel because that is the only type registered in the adapter.
        binding.adapter?.setOnChildItemClick { position, item ->
            pageConfig.clickListener?.onClick(data, position, item as AdContentModel)
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseBinderBlockColumns2Binding {
        val binding = BaseBinderBlockColumns2Binding.inflate(inflater, parent, false)
        val adapter = BaseMultiTypeAdapter().apply {
            register(AdContentModel::class.java, BaseBinderBlockContentRatioImg())
        }
        binding.adapter = adapter
        return binding
    }
}
