/*
 * Uses the same selection scheme as the sale product rows but has no mode switch. ItemAction owns
 * which VipProduct is selected and is told of clicks, and the binder only mirrors that state onto
 * itemView.isSelected.
 */
package com.velviria.almanac.feature.vip.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.expansion.onClick as setOnClick
import com.velviria.almanac.feature.databinding.VipBinderSubProductBinding
import com.velviria.almanac.feature.vip.bean.VipProduct

class VipSubProductBinder(
    private  val itemAction: ItemAction
) : ItemViewBinder<VipProduct, RecyclerHolder>(){

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerHolder {
        val binding = VipBinderSubProductBinding.inflate(inflater, parent, false)
        return RecyclerHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerHolder, item: VipProduct) {
        val binding = holder.binding as VipBinderSubProductBinding
        binding.data = item
        holder.itemView.isSelected = itemAction.isSelected(item)
        holder.itemView.setOnClick {
            if (holder.itemView.isSelected) { return@setOnClick }
            itemAction.onItemClick(item)
            // Rebinding every row after the listener updates its state moves the selected look
            // from the old row to the clicked one; a tap on the row that is already selected
            // returns early above.
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
        }
    }

    interface ItemAction {
        fun isSelected(product: VipProduct): Boolean
        fun onItemClick(product: VipProduct)
    }

}
