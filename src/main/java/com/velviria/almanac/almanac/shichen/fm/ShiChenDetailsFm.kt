/*
 * Shows one entry of the detail pager. The fragment reads the activity-scoped ShiChenDetailsVm
 * shared with its sibling pages, and whenever the shared list changes it picks out the entry at
 * its own position and binds it alongside the folklore adapter.
 */
package com.velviria.almanac.almanac.shichen.fm

import androidx.fragment.app.activityViewModels

import com.velviria.almanac.almanac.databinding.AlmanacFmShichenDetailsBinding
import com.velviria.almanac.almanac.shichen.adapter.ShiChenFolkloreAdapter
import com.velviria.almanac.almanac.shichen.vm.ShiChenDetailsVm
import com.velviria.almanac.fragment.BaseBindingFragment

/*
 * 类功能描述：时辰详情-每个item的fragment
*/
class ShiChenDetailsFm : BaseBindingFragment<AlmanacFmShichenDetailsBinding>() {

    private val detailsVm: ShiChenDetailsVm by activityViewModels()

    private var position: Int = 0

    override fun initViews() {
        viewBinding.lifecycleOwner = this
        viewBinding.currentIndex = position
        // 共享viewModel
        viewBinding.vm = detailsVm
        viewBinding.adapter = ShiChenFolkloreAdapter()
        detailsVm.shiChenInfo.observe(this) { list ->
            viewBinding.shiChenInfo = detailsVm.getShiChenInfo(list, position)
        }
    }

    override fun onLazyLoad() {
    }

    /**
     * Must be called before initViews, which reads position only once; returns the fragment so it
     * can be chained after construction.
     */
    fun setPosition(position: Int) = apply {
        this.position = position
    }
}
