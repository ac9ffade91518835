/*
 * Binds VipWeal items as clickable cells that pass their item to the onClick callback given to the
 * constructor, and sizes each cell once after its first layout.
 */
package com.velviria.almanac.feature.vip.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.drakeet.multitype.ItemViewBinder
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.expansion.onClick as setOnClick
import com.velviria.almanac.feature.databinding.VipBinderSaleWealBinding
import com.velviria.almanac.feature.vip.bean.VipWeal

class VipWealBinder(
    private val onClick: (VipWeal) -> Unit
) : ItemViewBinder<VipWeal, RecyclerHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerHolder {
        return VipBinderSaleWealBinding.inflate(inflater, parent, false).run {
            // Runs on the first global layout and then removes itself, so the width is set only
            // once per created view, and a width of 0 leaves the layout params unchanged. For
            // example, a root 1000 px wide gets a width of 200 px.
            root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (root.width > 0) {
                        val width = root.width / 5
                        root.layoutParams.width = width
                    }
                    root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
            RecyclerHolder(this)
        }
    }

    override fun onBindViewHolder(holder: RecyclerHolder, item: VipWeal) {
        val binding = holder.binding as VipBinderSaleWealBinding
        binding.data = item
        holder.itemView.setOnClick {
            onClick(item)
        }
    }

}
