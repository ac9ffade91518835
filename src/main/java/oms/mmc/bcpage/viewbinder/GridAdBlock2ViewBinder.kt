/*
 * Two-column grid form of the ad block, where the shared bind in AbstractAdBlockViewBinder asks it
 * for a two-span GridLayoutManager and a matching decoration.
 */
package oms.mmc.bcpage.viewbinder

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import display.DensityUtil as DensityUtils

import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.fast.multitype.ItemDecoration
import oms.mmc.repository.dto.model.AdBlockModel

open class GridAdBlock2ViewBinder(activity:FragmentActivity, config : BCPageConfig):AbstractAdBlockViewBinder(activity,config) {

    /**
     * Takes 0, the item's bottom and vertical block margin converted to pixels, and the grid type
     * key with column count 2, kept equal to the span below.
     */
    override fun createItemDecoration(item: AdBlockModel): RecyclerView.ItemDecoration {
        return ItemDecoration(
            0,
            DensityUtils.dpToPxInt(item.bottom),
            "grid_vertical_type", 2, DensityUtils.dpToPxInt(item.blockVerticalMargin)
        )
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(mActivity, 2)
    }
}
