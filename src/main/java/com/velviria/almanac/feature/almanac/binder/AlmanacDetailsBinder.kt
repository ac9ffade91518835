/*
 * Binds each AlmanacAnalyzeData item to a details card whose more control hands the item's type to
 * the onClick callback supplied by the owner. inflateBinding builds each binding once with two
 * adapters: an inner RAdapter that renders AnalyzeData rows through AlmanacDetailsTextBinder in
 * its default color, and a block adapter made from the host activity. bindItem then only swaps the
 * data and the click handler, so the adapters are reused when a view is recycled.
 */
package com.velviria.almanac.feature.almanac.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.velviria.almanac.adapter.ViewBindingItemBinderV2
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.base.bean.createBlockAdapter
import com.velviria.almanac.base.enum_.AlmanacType
import com.velviria.almanac.expansion.onClick as setClickListener
import com.velviria.almanac.feature.databinding.AlmanacBinderDetailsBinding
import almanac.model.AlmanacAnalyzeData
import almanac.model.AnalyzeData
import oms.mmc.fast.multitype.RAdapter

/**
 * 黄历详情项 Binder
 */
class AlmanacDetailsBinder(
    val onClick: (AlmanacType) -> Unit,
) : ViewBindingItemBinderV2<AlmanacAnalyzeData, AlmanacBinderDetailsBinding>() {

    override fun bindItem(binding: AlmanacBinderDetailsBinding, data: AlmanacAnalyzeData, holder: RecyclerHolder) {
        binding.data = data
        // The listener is set again on every bind, so a recycled view reports the type of the item
        // it now shows.
        binding.tvMore.setClickListener { onClick(data.type) }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): AlmanacBinderDetailsBinding {
        // The block adapter below casts the parent's context to FragmentActivity, so this binder
        // only works inside a FragmentActivity and throws ClassCastException elsewhere.
        return AlmanacBinderDetailsBinding.inflate(inflater, parent, false).apply {
            // 内部列表 adapter（说明文字列表）
            adapter = RAdapter().apply {
                register(AnalyzeData::class.java, AlmanacDetailsTextBinder())
            }
            // 页面区块 adapter
            pageAdapter = createBlockAdapter(root.context as FragmentActivity, RAdapter())
        }
    }
}
