/*
 * Shows saved MyGarraTix entries, one inflated my-save row per entry, by giving each entry
 * unchanged to the layout's data variable.
 */
package com.velviria.almanac.feature.garratix.adapter

import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.velviria.almanac.base.adapter.BaseBindingAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.expansion.layoutInflater
import com.velviria.almanac.feature.databinding.GarratixItemMySaveBinding
import com.velviria.almanac.feature.garratix.bean.MyGarraTix

/**
 * 我的灵签列表
 */
class MyGarraTixAdapter : BaseBindingAdapter<MyGarraTix, GarratixItemMySaveBinding>() {

    override fun onCreateViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return GarratixItemMySaveBinding.inflate(parent.layoutInflater , parent ,false)
    }

    override fun onBindViewHolder(
            holder: RecyclerHolder,
            binding: GarratixItemMySaveBinding,
            data: MyGarraTix
    ) {
        // No field is read or converted here; the layout reads what it needs from the entry.
        binding.data = data
    }
}
