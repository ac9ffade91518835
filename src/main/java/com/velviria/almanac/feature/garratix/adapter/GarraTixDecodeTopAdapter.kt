/*
 * Shows GarraTixDetailX rows in the item-god layout and marks the row whose id matches selectGod;
 * the caller sets selectGod, and each row reads it when it is next bound.
 */
package com.velviria.almanac.feature.garratix.adapter

import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.velviria.almanac.base.adapter.BaseBindingAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.expansion.layoutInflater
import com.velviria.almanac.feature.databinding.GarratixItemGodBinding
import com.velviria.almanac.feature.garratix.bean.GarraTixDetailX

class GarraTixDecodeTopAdapter : BaseBindingAdapter<GarraTixDetailX, GarratixItemGodBinding>() {
    var selectGod: GarraTixDetailX? = null

    override fun onCreateViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return GarratixItemGodBinding.inflate(parent.layoutInflater, parent, false)
    }

    override fun onBindViewHolder(
            holder: RecyclerHolder,
            binding: GarratixItemGodBinding,
            data: GarraTixDetailX
    ) {
        binding.item = data
        // Rows are matched by id, not by identity: if selectGod has id 3, a row whose item has id
        // 3 is marked even when it is a different object.
        binding.isSelect = selectGod?.id == data.id
    }

}
