/*
 * Builds a two-level list: each GarraTixDetail row gets its own title list, with one character of
 * its name per entry, and a body list of GarraTixDetailX whose clicks go to onGodClick.
 */
package com.velviria.almanac.feature.garratix.adapter

import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.velviria.almanac.base.adapter.BaseBindingAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.expansion.layoutInflater
import com.velviria.almanac.feature.databinding.GarratixItemMainNewBinding
import com.velviria.almanac.feature.garratix.bean.GarraTixDetail
import com.velviria.almanac.feature.garratix.bean.GarraTixDetailX

class GarraTixMainNewAdapter(val onGodClick : (GarraTixDetailX)->Unit)
    : BaseBindingAdapter<GarraTixDetail, GarratixItemMainNewBinding>() {

    override fun onCreateViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        // The nested adapters are created once per inflated row and kept on its binding, so a
        // recycled row reuses them and each bind only swaps their lists.
        return GarratixItemMainNewBinding.inflate(parent.layoutInflater , parent , false).apply {
            titleAdapter = GarraTixMainNewTitleAdapter()
            val adapter = GarraTixMainNewBodyAdapter()
            // Only the clicked item reaches onGodClick; the second click argument is dropped.
            adapter.setItemClick { data, _ -> onGodClick.invoke(data) }
            bodyAdapter = adapter
        }
    }

    override fun onBindViewHolder(
            holder: RecyclerHolder,
            binding: GarratixItemMainNewBinding,
            data: GarraTixDetail
    ) {
        // The title is shown one character per item
        val titles = arrayListOf<String>()
        // For a name "ABC" the list becomes "A", "B", "C"; a null name gives an empty list, not
        // null.
        data.name?.toCharArray()?.forEach { c -> titles.add(c.toString()) }
        binding.titleList = titles
        binding.bodyList = data.list
    }
}
