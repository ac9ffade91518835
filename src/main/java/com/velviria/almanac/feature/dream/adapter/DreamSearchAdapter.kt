/*
 * Shows each Dream from a search as a RecyclerView row, inflating DreamItemSearchBinding and
 * setting its text to a label plus the dream's keyword.
 */
package com.velviria.almanac.feature.dream.adapter

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.velviria.almanac.base.adapter.BaseBindingAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.bean.dream.Dream
import com.velviria.almanac.expansion.layoutInflater
import com.velviria.almanac.feature.R
import com.velviria.almanac.feature.databinding.DreamItemSearchBinding

class DreamSearchAdapter : BaseBindingAdapter<Dream, DreamItemSearchBinding>() {

    override fun onCreateViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        // attachToRoot is false so the RecyclerView, not the inflater, attaches the row.
        return DreamItemSearchBinding.inflate(parent.layoutInflater, parent, false)
    }

    override fun onBindViewHolder(holder: RecyclerHolder, binding: DreamItemSearchBinding, data: Dream) {
        // This reads the same dream_label_hot resource as DreamHotAdapter, so the two lists share
        // one prefix, with no separator before the keyword.
        binding.content = holder.getString(R.string.dream_label_hot) + data.keyword
    }
}
