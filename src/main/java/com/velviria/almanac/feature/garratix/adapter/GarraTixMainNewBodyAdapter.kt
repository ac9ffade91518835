/*
 * Binds each GarraTixDetailX to a body row inside one GarraTixMainNew row, handing the whole item
 * to the layout; the click callback is attached by GarraTixMainNewAdapter through setItemClick,
 * not in this class.
 */
package com.velviria.almanac.feature.garratix.adapter

import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.velviria.almanac.base.adapter.BaseBindingAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.expansion.layoutInflater
import com.velviria.almanac.feature.databinding.GarratixItemMainNewBodyBinding
import com.velviria.almanac.feature.garratix.bean.GarraTixDetailX

/**
 * Holds no state, so one instance can serve any outer row whose bodyList it is given.
 */
class GarraTixMainNewBodyAdapter : BaseBindingAdapter<GarraTixDetailX, GarratixItemMainNewBodyBinding>(){

    override fun onCreateViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return GarratixItemMainNewBodyBinding.inflate(parent.layoutInflater, parent, false)
    }

    override fun onBindViewHolder(
            holder: RecyclerHolder,
            binding: GarratixItemMainNewBodyBinding,
            data: GarraTixDetailX
    ) {
        binding.item = data
    }
}
