/*
 * Shows an ad block as a titled card with its ads in a two-column image grid, and reports every
 * tap to pageConfig.clickListener. Each holder gets its own BaseMultiTypeAdapter with
 * Columns2Binder registered in onCreateViewHolder, and onBindViewHolder then pushes the block's
 * adList into it. A tap on a child runs through Columns2Binder to the nested adapter's
 * onChildItemClick and then to the listener with the block, the child position and the ad. A tap
 * on the card root sends the block and the card position with a null ad.
 */
package com.velviria.almanac.almanac.card.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.drakeet.multitype.ItemViewBinder
import com.velviria.almanac.almanac.databinding.AlmanacBlockColumns2ChildBinding
import com.velviria.almanac.almanac.databinding.AlmanacItemCardMoreBinding
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.bus.divider.GridDecoration
import com.velviria.almanac.expansion.onClick
import com.velviria.almanac.glide.loadRoundedImage
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdContentModel

class HomeColumns2Binder(private val pageConfig: BCPageConfig) : ItemViewBinder<AdBlockModel, RecyclerHolder>() {

    override fun onBindViewHolder(holder: RecyclerHolder, item: AdBlockModel) {
        val binding = holder.binding as AlmanacItemCardMoreBinding
        binding.tvCardTitle.text = item.title
        (binding.rvList.adapter as BaseMultiTypeAdapter?)?.run {
            resetNotify(item.adList as MutableList<AdContentModel>)
            // This is reassigned on every bind because a recycled holder shows a different block,
            // and the lambda must capture the current item.
            onChildItemClick = { position, data ->
                pageConfig.clickListener?.onClick(item, position, data as AdContentModel)
            }
        }
        binding.root.onClick {
            // bindingAdapterPosition is read at tap time, so the position reflects the card's
            // current place in the outer list rather than its place when bound.
            pageConfig.clickListener?.onClick(item, holder.bindingAdapterPosition, null)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerHolder {
        val binding = AlmanacItemCardMoreBinding.inflate(inflater, parent, false)
        // A GridLayoutManager with span count 2 puts the ads in two columns, so five ads fill rows
        // of 2, 2 and 1.
        binding.rvList.layoutManager = GridLayoutManager(parent.context, 2)
        binding.rvList.addItemDecoration(GridDecoration().setSizeDp(10f, 10f))

        val adapter = BaseMultiTypeAdapter()
        adapter.register(AdContentModel::class.java, Columns2Binder())
        binding.rvList.adapter = adapter
        return RecyclerHolder(binding)
    }

    private inner class Columns2Binder : ItemViewBinder<AdContentModel, RecyclerHolder>() {
        override fun onBindViewHolder(holder: RecyclerHolder, item: AdContentModel) {
            val binding = holder.binding as AlmanacBlockColumns2ChildBinding
            binding.ivIcon.loadRoundedImage(item.img)
            holder.itemView.onClick {
                (adapter as? BaseMultiTypeAdapter)?.onChildItemClick?.invoke(holder.bindingAdapterPosition, item)
            }
        }

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerHolder {
            return RecyclerHolder(AlmanacBlockColumns2ChildBinding.inflate(inflater, parent, false))
        }
    }
}
