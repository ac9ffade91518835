/*
 * Binds a two-column image ad block whose content items are shown in a nested list. Each holder
 * gets its own child adapter at creation. On bind, taps on a child are forwarded with the block
 * and child position to the page config's click listener. The block view itself gets no click
 * handler.
 */
package com.velviria.almanac.feature.vip.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.expansion.onClick
import com.velviria.almanac.feature.databinding.VipBinderBlockImageColumns2Binding
import com.velviria.almanac.feature.databinding.VipBinderBlockImageColumns2ChildBinding
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdContentModel

class VipBlockImageColumns2Binder(internal val pageConfig: BCPageConfig) : ItemViewBinder<AdBlockModel, RecyclerHolder>() {

    override fun onBindViewHolder(holder: RecyclerHolder, item: AdBlockModel) {
        val binding = holder.binding as VipBinderBlockImageColumns2Binding
        binding.data = item
        // Reattached on each bind so a recycled holder reports its current block, not the previous
        // one.
        binding.adapter?.setOnChildItemClick { position, child ->
            pageConfig.clickListener?.onClick(item, position, child as AdContentModel)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerHolder {
        val binding = VipBinderBlockImageColumns2Binding.inflate(inflater, parent, false)
        val adapter = BaseMultiTypeAdapter()
        // One adapter per holder, so each block's child list and click callback stay separate.
        adapter.register(AdContentModel::class.java, VipBlockWealChildBinder())
        binding.adapter = adapter
        return RecyclerHolder(binding)
    }

    inner class VipBlockWealChildBinder : ItemViewBinder<AdContentModel, RecyclerHolder>() {
        override fun onBindViewHolder(holder: RecyclerHolder, item: AdContentModel) {
            val binding = holder.binding as VipBinderBlockImageColumns2ChildBinding
            binding.data = item
            // The tap goes through the nested adapter this binder was registered on, reaching the
            // callback set in the parent's onBindViewHolder.
            holder.itemView.onClick {
                (adapter as? BaseMultiTypeAdapter)?.onChildItemClick?.invoke(holder.bindingAdapterPosition, item)
            }
        }

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerHolder {
            val binding = VipBinderBlockImageColumns2ChildBinding.inflate(inflater, parent, false)
            return RecyclerHolder(binding)
        }
    }
}
