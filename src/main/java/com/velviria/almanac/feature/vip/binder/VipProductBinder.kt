/*
 * Shows VipProduct rows whose selection state lives outside the binder: SelectListener decides
 * which row is selected and receives clicks. A click on an unselected row tells the listener and
 * then rebinds every row, so each row asks isSelected again.
 */
package com.velviria.almanac.feature.vip.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util4.AppConfig
import com.drakeet.multitype.ItemViewBinder
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.expansion.onClick as setOnClick
import com.velviria.almanac.feature.databinding.VipBinderSaleProductBinding
import com.velviria.almanac.feature.vip.bean.VipProduct

class VipProductBinder(
    private val itemAction: SelectListener
) : ItemViewBinder<VipProduct, RecyclerHolder>(){

    /**
     * Read once when the binder is built, so later changes to the flag show only in a new binder.
     */
    private var isVipMode: Boolean = AppConfig.instance.isEnabled

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerHolder {
        val binding = VipBinderSaleProductBinding.inflate(inflater, parent, false)
        return RecyclerHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerHolder, item: VipProduct) {
        val binding = holder.binding as VipBinderSaleProductBinding
        binding.data = item
        if (isVipMode) {
            binding.tvSalePrice.visibility = View.VISIBLE
            binding.tvName.visibility = View.VISIBLE
            binding.tvName2.visibility = View.INVISIBLE
        } else {
            binding.tvSalePrice.visibility = View.INVISIBLE
            binding.tvName.visibility = View.INVISIBLE
            binding.tvName2.visibility = View.VISIBLE
        }
        holder.itemView.isSelected = itemAction.isSelected(item)
        holder.itemView.setOnClick {
            // Tapping the row that is already selected does nothing.
            if (holder.itemView.isSelected) { return@setOnClick }
            itemAction.onItemClick(item)
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
        }
    }

    interface SelectListener {
        fun isSelected(product: VipProduct): Boolean
        fun onItemClick(product: VipProduct)
    }

}
