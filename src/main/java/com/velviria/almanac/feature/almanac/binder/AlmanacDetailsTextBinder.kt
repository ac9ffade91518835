/*
 * Renders one AnalyzeData entry as a text row in a color fixed when the binder is built. Because
 * the color belongs to the binder and not to the data, showing the same data type in two colors
 * takes two binder instances in separate adapters, as the yi and ji lists do.
 */
package com.velviria.almanac.feature.almanac.binder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.velviria.almanac.adapter.ViewBindingItemBinderV2
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.feature.databinding.AlmanacBinderDetailsTextBinding
import almanac.model.AnalyzeData

/**
 * 说明文字 Binder，文字颜色由 textColor 指定
 */
class AlmanacDetailsTextBinder(
    private val textColor: Int = Color.parseColor("#E04F4C"),
) : ViewBindingItemBinderV2<AnalyzeData, AlmanacBinderDetailsTextBinding>() {

    override fun bindItem(binding: AlmanacBinderDetailsTextBinding, data: AnalyzeData, holder: RecyclerHolder) {
        binding.textColor = textColor
        binding.data = data
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): AlmanacBinderDetailsTextBinding {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return AlmanacBinderDetailsTextBinding.inflate(inflater, parent, false)
    }
}
