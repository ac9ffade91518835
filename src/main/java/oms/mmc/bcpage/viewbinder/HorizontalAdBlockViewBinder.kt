/*
 * Single-row horizontal form of the ad block: the inner list scrolls sideways in normal,
 * non-reversed order, and content cells get WRAP_CONTENT width instead of the default
 * MATCH_PARENT.
 */
package oms.mmc.bcpage.viewbinder

import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import display.DensityUtil as DensityUtils

import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.fast.multitype.ItemDecoration
import oms.mmc.repository.dto.model.AdBlockModel

open class HorizontalAdBlockViewBinder(activity:FragmentActivity, config : BCPageConfig):AbstractAdBlockViewBinder(activity,config){

    /**
     * Passes three zero offsets, then the item's bottom and horizontal block margin in pixels,
     * under the linear horizontal type key.
     */
    override fun createItemDecoration(item: AdBlockModel): RecyclerView.ItemDecoration {
        return ItemDecoration(
            0,
            0,
            0,
            DensityUtils.dpToPxInt(item.bottom),
            "linear_horizontal_type", DensityUtils.dpToPxInt(item.blockHorizontalMargin)
        )
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL,false)
    }

    override fun getContentWidth(): Int =ViewGroup.LayoutParams.WRAP_CONTENT

}
