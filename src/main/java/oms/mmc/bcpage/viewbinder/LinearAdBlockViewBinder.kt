/*
 * Vertical list form of the ad block: the inner list uses a default vertical LinearLayoutManager,
 * and content cells keep the default MATCH_PARENT width.
 */
package oms.mmc.bcpage.viewbinder

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import display.DensityUtil as DensityUtils

import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.fast.multitype.ItemDecoration
import oms.mmc.repository.dto.model.AdBlockModel

open class LinearAdBlockViewBinder(activity:FragmentActivity,config : BCPageConfig):AbstractAdBlockViewBinder(activity,config){

    /**
     * Passes three zero offsets, then the item's bottom and vertical block margin in pixels, under
     * the linear vertical type key.
     */
    override fun createItemDecoration(item: AdBlockModel): RecyclerView.ItemDecoration {
        return ItemDecoration(
            0,
            0,
            0,
            DensityUtils.dpToPxInt(item.bottom),
            "linear_vertical_type", DensityUtils.dpToPxInt(item.blockVerticalMargin)
        )
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(mActivity)
    }
}
