/*
 * Shows a list of items from the activity-scoped GarraTixMainViewModel through a
 * GarraTixMainNewAdapter handed to the data binding. Tapping an item opens
 * GarraTixGodDetailsActivity with that item's product_id. initViews wires the adapter, view model
 * and lifecycle owner into the binding, and onLazyLoad later asks the shared view model to load
 * its data.
 */
package com.velviria.almanac.feature.garratix.fragment

import androidx.fragment.app.activityViewModels

import com.velviria.almanac.feature.databinding.GarratixFmMainNewBinding
import com.velviria.almanac.feature.garratix.adapter.GarraTixMainNewAdapter
import com.velviria.almanac.feature.garratix.ui.GarraTixGodDetailsActivity
import com.velviria.almanac.feature.garratix.vm.GarraTixMainViewModel
import com.velviria.almanac.fragment.BaseBindingFragment

class GarraTixMainNewFm : BaseBindingFragment<GarratixFmMainNewBinding>() {

    /**
     * Scoped to the activity, so this fragment and GarraTixMainOldFm share one
     * GarraTixMainViewModel and its loaded data.
     */
    private val viewModel by activityViewModels<GarraTixMainViewModel>()

    override fun initViews() {
        GarraTixMainNewAdapter {
            GarraTixGodDetailsActivity.start(requireContext(), it.product_id)
        }.let { newAdapter ->
            viewBinding.apply {
                // Setting the lifecycle owner lets the binding observe LiveData used in the layout
                // and refresh the views when it changes.
                lifecycleOwner = this@GarraTixMainNewFm
                vm = viewModel
                this.newAdapter = newAdapter
            }
        }
    }

    override fun onLazyLoad() {
        viewModel.loadData()
    }

}
