/*
 * Renders the title strings of a GarraTixMainNew row; GarraTixMainNewAdapter fills it with
 * single-character strings split from that row's name.
 */
package com.velviria.almanac.feature.garratix.adapter

import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.velviria.almanac.base.adapter.BaseBindingAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.expansion.layoutInflater
import com.velviria.almanac.feature.databinding.GarratixItemMainNewTitleBinding

/**
 * Keeps no state of its own; one instance is created per outer row, and its list is replaced on
 * every outer bind.
 */
class GarraTixMainNewTitleAdapter : BaseBindingAdapter<String, GarratixItemMainNewTitleBinding>(){

    override fun onCreateViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return GarratixItemMainNewTitleBinding.inflate(parent.layoutInflater, parent, false)
    }

    override fun onBindViewHolder(
            holder: RecyclerHolder,
            binding: GarratixItemMainNewTitleBinding,
            data: String
    ) {
        // Shows one character per row, as split by GarraTixMainNewAdapter.
        binding.name = data
    }
}
