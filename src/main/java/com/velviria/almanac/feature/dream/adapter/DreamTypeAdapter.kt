/*
 * Lists DreamCate categories as RecyclerView rows, inflating DreamItemTypeBinding and setting each
 * row's text from the category's value and a label string.
 */
package com.velviria.almanac.feature.dream.adapter

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.velviria.almanac.base.adapter.BaseBindingAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.bean.dream.DreamCate
import com.velviria.almanac.expansion.layoutInflater
import com.velviria.almanac.feature.R
import com.velviria.almanac.feature.databinding.DreamItemTypeBinding

class DreamTypeAdapter : BaseBindingAdapter<DreamCate, DreamItemTypeBinding>() {
    override fun onCreateViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        // attachToRoot is false because the RecyclerView attaches each row itself.
        return DreamItemTypeBinding.inflate(parent.layoutInflater, parent, false)
    }

    override fun onBindViewHolder(holder: RecyclerHolder, binding: DreamItemTypeBinding, data: DreamCate) {
        // Unlike the dream adapters, the value comes first and the dream_label_cate text is
        // appended as a suffix.
        binding.content = data.value + holder.getString(R.string.dream_label_cate)
    }

}
