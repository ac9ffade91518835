/*
 * Binds one tab group row: a title plus a nested three-column grid with one label per entry in the
 * group's zeriTypeList. The inner adapter is created once per inflated row and only refilled on
 * each bind, so recycled rows reuse it. Label colour depends on isYi, and each label tap passes
 * that label's ZeriType to labelClick.
 */
package com.velviria.almanac.almanac.zeri.provider

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.velviria.almanac.adapter.ViewBindingItemBinderV2
import com.velviria.almanac.almanac.databinding.AlmanacZeriYijiItemBinding
import com.velviria.almanac.almanac.databinding.AlmanacZeriYijiSubItemBinding
import com.velviria.almanac.almanac.zeri.bean.ZeriTabInfo
import com.velviria.almanac.base.adapter.BaseRecyclerAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.bus.divider.GridDecoration
import com.velviria.almanac.expansion.onClick
import com.velviria.almanac.modelnterface.module.almanac.data.ZeriType

class ZeriYijiGroupBinder(val isYi: Boolean, val labelClick: (ZeriType) -> Unit) :
    ViewBindingItemBinderV2<ZeriTabInfo, AlmanacZeriYijiItemBinding>() {
    override fun bindItem(
        binding: AlmanacZeriYijiItemBinding,
        data: ZeriTabInfo,
        holder: RecyclerHolder
    ) {
        // Sets the title, then refills the nested adapter created in inflateBinding; because the
        // cast is nullable, a missing adapter leaves the labels unchanged.
        binding.tvTitle.text = data.name
        (binding.rvLabel.adapter as ZeriLabelAdapter?)?.resetNotify(data.zeriTypeList)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): AlmanacZeriYijiItemBinding {
        val binding = AlmanacZeriYijiItemBinding.inflate(inflater, parent, false)
        // Three labels per row with 12dp spacing; the decoration is added only at inflate time, so
        // rebinding does not stack decorations.
        binding.rvLabel.layoutManager = GridLayoutManager(binding.root.context, 3)
        binding.rvLabel.addItemDecoration(GridDecoration().setSizeDp(12f, 12f))
        binding.rvLabel.adapter = ZeriLabelAdapter()
        return binding
    }


    private inner class ZeriLabelAdapter : BaseRecyclerAdapter<ZeriType>() {
        override fun onBindViewHolder(holder: RecyclerHolder, bean: ZeriType) {
            val binding = holder.binding as AlmanacZeriYijiSubItemBinding
            binding.tvLabel.text = bean.name
            // isYi belongs to the outer binder, so every label in the list uses the same one of
            // the two colours.
            binding.tvLabel.setTextColor(Color.parseColor(if (isYi) "#E04F4C" else "#01832B"))
            // The listener is set again on each bind so that a recycled view reports the ZeriType
            // it currently shows.
            holder.itemView.onClick {
                labelClick.invoke(bean)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerHolder {
            val binding = AlmanacZeriYijiSubItemBinding.inflate(LayoutInflater.from(parent.context))
            return RecyclerHolder(binding)
        }

    }
}
