/*
 * Renders the omen card of a multi-type list: a titled card with a two-column grid of omen entries
 * and a link to the folklore main screen. onCreateViewHolder builds the grid and its OmenAdapter
 * once per holder. onBindViewHolder later feeds each item's omen list into that same adapter
 * through resetNotify. The inner adapter shows the omens and, right after the last one, a "more"
 * tile, and picks the layout and bind path by view type.
 */
package com.velviria.almanac.almanac.card.holder

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import model.ratio.Ratio as BaseCardItem
import com.drakeet.multitype.ItemViewBinder
import com.velviria.almanac.almanac.R
import com.velviria.almanac.almanac.databinding.AlmanacItemCardMoreBinding
import com.velviria.almanac.almanac.databinding.AlmanacItemCardOmenChildBinding
import com.velviria.almanac.almanac.databinding.AlmanacItemCardOmenMoreBinding
import com.velviria.almanac.base.adapter.BaseBindingAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.bean.folklore.OmenData
import com.velviria.almanac.bus.divider.GridDecoration
import com.velviria.almanac.expansion.inflaterOf as layoutInflaterOf
import com.velviria.almanac.expansion.onClick
import com.velviria.almanac.glide.loadSvga
import services.AppServices

class OmenBinder : ItemViewBinder<OmenBinder.OmenItem, RecyclerHolder>() {

    class OmenItem(val omens: List<OmenData>? = null, ranking: Float = 0F) : BaseCardItem(ranking)

    override fun onBindViewHolder(holder: RecyclerHolder, item: OmenItem) {
        (holder.binding as AlmanacItemCardMoreBinding).apply {
            (rvList.adapter as OmenAdapter?)?.resetNotify(item.omens)
            tvCardTitle.setText(R.string.almanac_card_omen_title)
            // Both this link and the grid's "more" tile open the same folklore main screen.
            tvMore.onClick { AppServices.getInstance().getFeatureProvider()?.openFolkloreMain(it.context) }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerHolder {
        return RecyclerHolder(AlmanacItemCardMoreBinding.inflate(inflater, parent, false).apply {
            // Two columns, so the six-cell maximum fills three rows.
            rvList.layoutManager = GridLayoutManager(root.context, 2)
            rvList.addItemDecoration(GridDecoration().setSizeDp(10F, 10F))
            rvList.adapter = OmenAdapter()
        })
    }

    inner class OmenAdapter : BaseBindingAdapter<OmenData, AlmanacItemCardOmenChildBinding>() {

        // 末尾追加一个“更多”条目，总数不超过6
        override fun getItemCount(): Int {
            // For example, 3 omens give 4 cells with the extra one at position 3, while 8 omens
            // give 6 cells that are all omens, because no position reaches 8.
            return minOf(super.getItemCount() + 1, 6)
        }

        override fun getItemViewType(position: Int): Int {
            // Type 1 marks the slot just past the data. It can only occur when there are at most 5
            // omens, because with more the count cap stops before that position.
            return if (position == super.getItemCount()) 1 else 0
        }

        override fun onCreateViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
            return if (viewType == 1) {
                AlmanacItemCardOmenMoreBinding.inflate(parent.layoutInflaterOf(), parent, false)
            } else {
                AlmanacItemCardOmenChildBinding.inflate(parent.layoutInflaterOf(), parent, false)
            }
        }

        override fun onBindViewHolder(
            holder: RecyclerHolder,
            binding: AlmanacItemCardOmenChildBinding,
            data: OmenData
        ) {
            // Only the first cell plays the guide animation. The other branch must hide it
            // explicitly because a recycled view may still have it visible.
            if (holder.bindingAdapterPosition == 0) {
                binding.svgImage.loadSvga("almanac_omen_guide.svga")
                binding.svgImage.visibility = View.VISIBLE
            } else {
                binding.svgImage.visibility = View.GONE
            }
            binding.setData(data)
            holder.itemView.onClick {
                // The view's context is cast to Activity without a check, so the card must sit in
                // an Activity-hosted view.
                AppServices.getInstance().getFeatureProvider()?.showFolkloreSolve(it.context as Activity, data)
            }
        }

        override fun onBindViewHolder(holder: RecyclerHolder, position: Int) {
            // The "more" tile has no OmenData behind its position, so it skips the typed bind path
            // and only gets a click that opens the folklore main screen.
            if (getItemViewType(position) == 1) {
                holder.itemView.onClick {
                    AppServices.getInstance().getFeatureProvider()?.openFolkloreMain(it.context)
                }
            } else {
                super.onBindViewHolder(holder, position)
            }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerHolder) {
        super.onViewAttachedToWindow(holder)
        this.attachTime = System.currentTimeMillis()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerHolder) {
        super.onViewDetachedFromWindow(holder)
    }

    private var attachTime = 0L

}
