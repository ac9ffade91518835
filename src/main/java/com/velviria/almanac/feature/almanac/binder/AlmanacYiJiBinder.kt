/*
 * Binds each AlmanacAnalyzeData item to a yi and ji card with two inner lists of AnalyzeData rows
 * and a block adapter made from the host activity. Each binding gets its adapters once in
 * inflateBinding. bindItem then sets the data and points the more control at onClick with the
 * item's type.
 */
package com.velviria.almanac.feature.almanac.binder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.velviria.almanac.adapter.ViewBindingItemBinderV2
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.base.bean.createBlockAdapter
import com.velviria.almanac.base.enum_.AlmanacType
import com.velviria.almanac.expansion.onClick as setClickListener
import com.velviria.almanac.feature.databinding.AlmanacBinderYijiBinding
import almanac.model.AlmanacAnalyzeData
import almanac.model.AnalyzeData
import oms.mmc.fast.multitype.RAdapter

/**
 * 宜忌 Binder
 */
class AlmanacYiJiBinder(
    val onClick: (AlmanacType) -> Unit,
) : ViewBindingItemBinderV2<AlmanacAnalyzeData, AlmanacBinderYijiBinding>() {

    override fun bindItem(binding: AlmanacBinderYijiBinding, data: AlmanacAnalyzeData, holder: RecyclerHolder) {
        binding.data = data
        // The listener is rebuilt on each bind so a recycled view reports the current item's type,
        // not the one it showed before.
        binding.tvMore.setClickListener { onClick(data.type) }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): AlmanacBinderYijiBinding {
        // The root context must be a FragmentActivity, or the cast for the block adapter throws.
        return AlmanacBinderYijiBinding.inflate(inflater, parent, false).apply {
            // 宜列表 adapter
            yiAdapter = RAdapter().apply {
                val color = Color.parseColor("#E04F4C")
                // Each list gets its own text binder because the row color is set in the
                // constructor, so the yi and ji rows come out in different colors.
                register(AnalyzeData::class.java, AlmanacDetailsTextBinder(color))
            }
            // 忌列表 adapter
            jiAdapter = RAdapter().apply {
                val color = Color.parseColor("#01832B")
                register(AnalyzeData::class.java, AlmanacDetailsTextBinder(color))
            }
            // 页面区块 adapter
            pageAdapter = createBlockAdapter(root.context as FragmentActivity, RAdapter())
        }
    }
}
