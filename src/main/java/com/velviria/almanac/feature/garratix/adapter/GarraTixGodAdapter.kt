/*
 * Binds GarraTixDetailX items to the item-god layout and flags the selected one; the selection
 * lives only in selectGod, which is read during each bind.
 */
package com.velviria.almanac.feature.garratix.adapter

import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.velviria.almanac.base.adapter.BaseBindingAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.expansion.layoutInflater
import com.velviria.almanac.feature.databinding.GarratixItemGodBinding
import com.velviria.almanac.feature.garratix.bean.GarraTixDetailX

class GarraTixGodAdapter : BaseBindingAdapter<GarraTixDetailX, GarratixItemGodBinding>() {

    /**
     * A plain property with no setter logic, so rows already on screen keep their old isSelect
     * until the adapter rebinds them after a change.
     */
    var selectGod:GarraTixDetailX? = null

    override fun onCreateViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return GarratixItemGodBinding.inflate(parent.layoutInflater , parent, false)
    }

    override fun onBindViewHolder(
            holder: RecyclerHolder,
            binding: GarratixItemGodBinding,
            data: GarraTixDetailX
    ) {
        binding.item = data
        binding.isSelect = selectGod?.id == data.id
    }

}
