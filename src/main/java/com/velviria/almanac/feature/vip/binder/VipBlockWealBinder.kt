/*
 * Shows a block of benefit entries as a list row with its own nested list and sends a tap on any
 * child entry to the page's click listener. onCreateViewHolder attaches a new BaseMultiTypeAdapter
 * to each block layout and registers the child binder there. onBindViewHolder sets the block and a
 * fresh child-click callback, and the child binder calls that callback from its item view's click.
 */
package com.velviria.almanac.feature.vip.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.expansion.onClick
import com.velviria.almanac.feature.databinding.VipBinderBlockWealBinding
import com.velviria.almanac.feature.databinding.VipBinderBlockWealChildBinding
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdContentModel

class VipBlockWealBinder(private val pageConfig: BCPageConfig) : ItemViewBinder<AdBlockModel, RecyclerHolder>() {

    override fun onBindViewHolder(holder: RecyclerHolder, item: AdBlockModel) {
        (holder.binding as VipBinderBlockWealBinding).apply {
            data = item
            // Reassigned on every bind so that a reused holder reports taps against the block it
            // shows now, not an earlier one. If the binding has no adapter, nothing is wired.
            adapter?.onChildItemClick = { position, child ->
                pageConfig.clickListener?.onClick(item, position, child as AdContentModel)
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerHolder {
        return VipBinderBlockWealBinding.inflate(inflater, parent, false).apply {
            adapter = BaseMultiTypeAdapter().apply { register(AdContentModel::class.java, VipBlockWealChildBinder()) }
        }.let { RecyclerHolder(it) }
    }

    inner class VipBlockWealChildBinder : ItemViewBinder<AdContentModel, RecyclerHolder>() {

        override fun onBindViewHolder(holder: RecyclerHolder, item: AdContentModel) {
            (holder.binding as VipBinderBlockWealChildBinding).data = item
            holder.itemView.onClick {
                // adapter is the child binder's inherited adapter, the BaseMultiTypeAdapter
                // created in onCreateViewHolder. The position is read when tapped and may be -1 if
                // the holder was unbound.
                val baseAdapter = adapter as? BaseMultiTypeAdapter
                baseAdapter?.onChildItemClick?.invoke(holder.bindingAdapterPosition, item)
            }
        }

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerHolder {
            return RecyclerHolder(VipBinderBlockWealChildBinding.inflate(inflater, parent, false))
        }
    }
}
