/*
 * Works like the new-list fragment but uses GarraTixMainOldAdapter. The binding receives the
 * adapter and the view model it shares with the other fragment. A tap opens
 * GarraTixGodDetailsActivity for the item's product_id, and data loading waits for onLazyLoad.
 */
package com.velviria.almanac.feature.garratix.fragment

import androidx.fragment.app.activityViewModels

import com.velviria.almanac.feature.databinding.GarratixFmMainOldBinding
import com.velviria.almanac.feature.garratix.adapter.GarraTixMainOldAdapter
import com.velviria.almanac.feature.garratix.ui.GarraTixGodDetailsActivity
import com.velviria.almanac.feature.garratix.vm.GarraTixMainViewModel
import com.velviria.almanac.fragment.BaseBindingFragment

class GarraTixMainOldFm : BaseBindingFragment<GarratixFmMainOldBinding>() {

    private val viewModel by activityViewModels<GarraTixMainViewModel>()

    override fun initViews() {
        GarraTixMainOldAdapter().let { oldAdapter ->
            viewBinding.apply {
                lifecycleOwner = this@GarraTixMainOldFm
                this.oldAdapter = oldAdapter
                vm = viewModel
            }
            // The click handler is attached after the adapter is given to the binding. The second
            // lambda argument is ignored, and only the item's product_id is used.
            oldAdapter.setItemClick { data, _ ->
                GarraTixGodDetailsActivity.start(requireContext(), data.product_id)
            }
        }
    }

    override fun onLazyLoad() {
        // Both fragments call loadData on the same activity-scoped view model when each is first
        // lazily loaded.
        viewModel.loadData()
    }

}
