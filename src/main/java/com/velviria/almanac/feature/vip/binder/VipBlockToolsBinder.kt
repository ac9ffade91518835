/*
 * Shows one block of tool entries as a list row with its own nested list of child entries, and
 * sends a tap on any child to the page's click listener. onCreateViewHolder gives each block
 * holder a private BaseMultiTypeAdapter with the child binder registered. onBindViewHolder passes
 * the block to the layout and rewires that adapter's child-click callback, which the child binder
 * fires with its position and entry.
 */
package com.velviria.almanac.feature.vip.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.expansion.onClick
import com.velviria.almanac.feature.databinding.VipBinderBlockToolsBinding
import com.velviria.almanac.feature.databinding.VipBinderBlockToolsChildBinding
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdContentModel

class VipBlockToolsBinder(private val pageConfig: BCPageConfig) : ItemViewBinder<AdBlockModel, RecyclerHolder>() {

    override fun onBindViewHolder(holder: RecyclerHolder, item: AdBlockModel) {
        (holder.binding as VipBinderBlockToolsBinding).apply {
            data = item
            // The callback is replaced on every bind because a recycled holder keeps its adapter
            // while showing another block. The lambda captures the current item, so a click
            // reports the block now on screen. If the layout holds no adapter, no callback is set.
            adapter?.onChildItemClick = { position, child ->
                pageConfig.clickListener?.onClick(item, position, child as AdContentModel)
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerHolder {
        return VipBinderBlockToolsBinding.inflate(inflater, parent, false).apply {
            adapter = BaseMultiTypeAdapter().apply { register(AdContentModel::class.java, VipBlockToolsChildBinder()) }
        }.let { RecyclerHolder(it) }
    }

    inner class VipBlockToolsChildBinder : ItemViewBinder<AdContentModel, RecyclerHolder>() {

        override fun onBindViewHolder(holder: RecyclerHolder, item: AdContentModel) {
            (holder.binding as VipBinderBlockToolsChildBinding).data = item
            holder.itemView.onClick {
                // adapter here is the child binder's own inherited adapter, so it is the
                // BaseMultiTypeAdapter built in onCreateViewHolder. The position is read at click
                // time, so it is current, or -1 once the holder is unbound.
                val baseAdapter = adapter as? BaseMultiTypeAdapter
                baseAdapter?.onChildItemClick?.invoke(holder.bindingAdapterPosition, item)
            }
        }

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerHolder {
            return RecyclerHolder(VipBinderBlockToolsChildBinding.inflate(inflater, parent, false))
        }
    }
}
