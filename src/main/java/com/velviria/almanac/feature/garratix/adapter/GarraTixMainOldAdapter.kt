/*
 * Inflates the main-old item layout for each row and hands the GarraTixDetailX to it, with nothing
 * derived or filtered along the way.
 */
package com.velviria.almanac.feature.garratix.adapter

import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.velviria.almanac.base.adapter.BaseBindingAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.expansion.layoutInflater
import com.velviria.almanac.feature.databinding.GarratixItemMainOldBinding
import com.velviria.almanac.feature.garratix.bean.GarraTixDetailX

/**
 * Flat list of GarraTixDetailX items with no selection state or click wiring of its own.
 */
class GarraTixMainOldAdapter : BaseBindingAdapter<GarraTixDetailX, GarratixItemMainOldBinding>() {

    override fun onCreateViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        // attachToRoot is false because the RecyclerView attaches the row itself; attaching it
        // here as well would make that later attach fail, since the view would already have a
        // parent.
        return GarratixItemMainOldBinding.inflate(parent.layoutInflater , parent ,false)
    }

    override fun onBindViewHolder(
            holder: RecyclerHolder,
            binding: GarratixItemMainOldBinding,
            data: GarraTixDetailX
    ) {
        binding.item = data
    }
}
