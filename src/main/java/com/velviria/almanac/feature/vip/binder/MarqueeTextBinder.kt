/*
 * Binds plain strings as list rows. onCreateViewHolder inflates the marquee layout into a
 * RecyclerHolder, and onBindViewHolder casts the holder's binding back to that layout type and
 * puts the string into its message text view.
 */
package com.velviria.almanac.feature.vip.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.feature.databinding.VipBinderMarqueeTextBinding

class MarqueeTextBinder : ItemViewBinder<String, RecyclerHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerHolder {
        val binding = VipBinderMarqueeTextBinding.inflate(inflater, parent, false)
        return RecyclerHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerHolder, item: String) {
        val binding = holder.binding as VipBinderMarqueeTextBinding
        binding.tvMessage.text = item
    }

}
