/*
 * Lists plain strings, one inflated vip-intro row per string, and passes each string straight to
 * the layout's data variable.
 */
package com.velviria.almanac.feature.garratix.adapter

import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.velviria.almanac.base.adapter.BaseBindingAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.expansion.layoutInflater
import com.velviria.almanac.feature.databinding.GarratixItemDecodeVipIntroBinding

class GarraTixDecodeVipIntroAdapter
    : BaseBindingAdapter<String, GarratixItemDecodeVipIntroBinding>() {

    // The row is inflated without attaching it to parent, because the RecyclerView adds the row
    // itself.
    override fun onCreateViewBinding(parent: ViewGroup, viewType: Int): ViewBinding =
            GarratixItemDecodeVipIntroBinding.inflate(parent.layoutInflater , parent ,false)

    override fun onBindViewHolder(
            holder: RecyclerHolder,
            binding: GarratixItemDecodeVipIntroBinding,
            data: String
    ) {
        // The string is used as given, with no formatting or trimming here.
        binding.data = data
    }
}
