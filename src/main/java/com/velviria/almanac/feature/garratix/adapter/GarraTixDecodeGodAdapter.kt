package com.velviria.almanac.feature.garratix.adapter

import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.velviria.almanac.base.adapter.BaseBindingAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.expansion.layoutInflater
import com.velviria.almanac.feature.databinding.GarratixItemDecodeGodBinding
import com.velviria.almanac.feature.garratix.bean.GarraTixDetailX

/**
 * Binds each GarraTixDetailX to one inflated item layout; the row does no logic beyond handing the
 * whole item to the layout.
 */
class GarraTixDecodeGodAdapter : BaseBindingAdapter<GarraTixDetailX, GarratixItemDecodeGodBinding>() {

    override fun onCreateViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        // attachToRoot is false because the RecyclerView attaches the row itself; passing parent
        // still gives correct layout params.
        return GarratixItemDecodeGodBinding.inflate(parent.layoutInflater , parent , false)
    }

    override fun onBindViewHolder(
            holder: RecyclerHolder,
            binding: GarratixItemDecodeGodBinding,
            data: GarraTixDetailX
    ) {
        binding.item = data
    }
}
