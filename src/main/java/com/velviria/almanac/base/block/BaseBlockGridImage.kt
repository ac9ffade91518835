/*
 * Renders one AdBlockModel as a block holding an inner grid of ratio-kept images, with a more
 * button and click routing. Inflation creates the grid layout manager and the child adapter once.
 * Each bind then sets span count, orientation, margins, padding and spacing from the block's
 * fields and extend values. Child taps reach pageConfig's click listener with the child's position
 * and model, while taps on the block itself pass position 0 and no child.
 */
package com.velviria.almanac.base.block

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.velviria.almanac.adapter.ViewBindingItemBinderV2
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.base.databinding.BaseBinderBlockGridImageBinding
import com.velviria.almanac.bus.divider.GridDecoration
import com.velviria.almanac.expansion.onClick as setOnViewClick
import extensions.dp2px
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdContentModel
import app.push.PushActionHandler
import java.util.Locale

class BaseBlockGridImage(private val pageConfig: BCPageConfig) : ViewBindingItemBinderV2<AdBlockModel, BaseBinderBlockGridImageBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup) =
        BaseBinderBlockGridImageBinding.inflate(inflater, parent, false).also {
            // Starts with one span; bindItem sets the real count on every bind.
            it.rvBlock.layoutManager = GridLayoutManager(it.root.context, 1)
            val adapter = BaseMultiTypeAdapter()
            adapter.register(AdContentModel::class.java, BaseBinderBlockContentRatioImg())
            it.adapter = adapter
        }

    override fun bindItem(binding: BaseBinderBlockGridImageBinding, data: AdBlockModel, holder: RecyclerHolder) {

        // 从 extend 配置读取列数和方向
        (binding.rvBlock.layoutManager as GridLayoutManager).spanCount = kotlin.math.max(1, data.getExtendValue<Int>("span_count") ?: 1)
        (binding.rvBlock.layoutManager as GridLayoutManager).orientation =
            if (data.getExtendValue<String>("orientation")?.lowercase(Locale.ROOT) == "horizontal") GridLayoutManager.HORIZONTAL else GridLayoutManager.VERTICAL

        binding.btnMore.text = data.getExtendValue<String>("subtitle")
        binding.btnMore.setOnViewClick {
            // Routing uses the block's own clickType and clickUrl, not those of any child.
            PushActionHandler(false).routeAction(holder.context, data.clickType, data.clickUrl)
        }

        val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(
            data.left.dp2px(),
            data.top.dp2px(),
            data.right.dp2px(),
            data.bottom.dp2px()
        )
        binding.root.layoutParams = layoutParams

        // Top padding is only set when a title or more menu shows, so otherwise the previous top
        // padding stays, including one left on a recycled row.
        if (data.showTitle() || data.showTitleMoreMenu()) {
            binding.rvBlock.setPadding(
                binding.rvBlock.paddingLeft,
                data.titleMargin.dp2px(),
                binding.rvBlock.paddingRight,
                binding.rvBlock.paddingBottom
            )
        }

        // Reuses the first decoration on rebind so spacing is not stacked again each time.
        val gridItemDecoration = if (binding.rvBlock.itemDecorationCount > 0) {
            binding.rvBlock.getItemDecorationAt(0) as GridDecoration
        } else {
            val decoration = GridDecoration()
            binding.rvBlock.addItemDecoration(decoration)
            decoration
        }
        gridItemDecoration.setSizeDp(data.blockHorizontalMargin, data.blockVerticalMargin)

        binding.setData(data)

        binding.adapter?.onChildItemClick = { position, child ->
            pageConfig.clickListener?.onClick(data, position, child as AdContentModel)
        }

        binding.root.setOnViewClick {
            pageConfig.clickListener?.onClick(data, 0, null)
        }
    }
}
