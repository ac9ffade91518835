/*
 * Shows each Dream as a RecyclerView row whose text is the dream_label_hot string followed by the
 * dream's keyword, inflating a DreamItemHotBinding row per holder through the base adapter's
 * hooks.
 */
package com.velviria.almanac.feature.dream.adapter

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.velviria.almanac.base.adapter.BaseBindingAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.bean.dream.Dream
import com.velviria.almanac.expansion.layoutInflater
import com.velviria.almanac.feature.R
import com.velviria.almanac.feature.databinding.DreamItemHotBinding

class DreamHotAdapter : BaseBindingAdapter<Dream, DreamItemHotBinding>() {

    override fun onCreateViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        // Passing parent with attachToRoot false gives the row its layout params while leaving the
        // RecyclerView to attach it.
        return DreamItemHotBinding.inflate(parent.layoutInflater, parent, false)
    }

    override fun onBindViewHolder(holder: RecyclerHolder, binding: DreamItemHotBinding, data: Dream) {
        // The label comes first and the keyword is appended with no separator.
        binding.content = holder.getString(R.string.dream_label_hot) + data.keyword
    }
}
