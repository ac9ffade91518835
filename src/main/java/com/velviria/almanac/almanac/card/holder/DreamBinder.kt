/*
 * Renders a dream card in a multi-type list, made of a grid of dream labels and a more button,
 * with taps routed to the feature provider. onCreateViewHolder builds the nested GridAdapter and
 * every click handler once per holder, so onBindViewHolder only swaps the card's item. When
 * getFeatureProvider() returns null, the ?. calls turn the taps into no-ops.
 */
package com.velviria.almanac.almanac.card.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.drakeet.multitype.ItemViewBinder
import com.velviria.almanac.almanac.R
import com.velviria.almanac.almanac.databinding.AlmanacItemCardDreamBinding
import com.velviria.almanac.almanac.databinding.AlmanacItemCardDreamLabelBinding
import com.velviria.almanac.base.adapter.BaseBindingAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.bean.dream.Dream
import com.velviria.almanac.expansion.layoutInflater
import com.velviria.almanac.expansion.onClick
import com.velviria.almanac.expansion.resString
import model.ratio.Ratio
import services.AppServices

class DreamBinder : ItemViewBinder<DreamBinder.DreamItem, RecyclerHolder>() {
    /**
     * There is one value per binder, shared by every holder it creates, so it holds the time in
     * epoch milliseconds at which the most recent card was attached.
     */
    private var lastBindTime: Long = 0
    /**
     * The grid adapter and click handlers from onCreateViewHolder survive recycling, so only the
     * data-binding variable changes on each bind.
     */
    override fun onBindViewHolder(holder: RecyclerHolder, item: DreamItem) {
        val binding = holder.binding as AlmanacItemCardDreamBinding
        binding.item = item
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerHolder {
        val binding = AlmanacItemCardDreamBinding.inflate(inflater, parent, false)
        val adapter = GridAdapter()
        binding.adapter = adapter
        // Opens the details screen keyed by the tapped Dream's id, using the context of the list
        // the card was created in.
        adapter.setItemClick { data, position ->
            AppServices.getInstance().getFeatureProvider()?.openDreamDetails(parent.context, data.id)
        }
        binding.btnMore.onClick {
            AppServices.getInstance().getFeatureProvider()?.openDreamMain(parent.context)
        }
        return RecyclerHolder(binding)
    }

    override fun onViewAttachedToWindow(holder: RecyclerHolder) {
        super.onViewAttachedToWindow(holder)
        lastBindTime = System.currentTimeMillis()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerHolder) {
        super.onViewDetachedFromWindow(holder)
    }

    class GridAdapter : BaseBindingAdapter<Dream, AlmanacItemCardDreamLabelBinding>() {
        // Shows at most nine dream labels
        override fun getItemCount(): Int = super.getItemCount().coerceAtMost(9)

        override fun onCreateViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
            val binding = AlmanacItemCardDreamLabelBinding.inflate(parent.layoutInflater, parent, false)
            return binding
        }

        /**
         * Each label is the prefix from the string resource followed directly by the keyword, with
         * no separator added between them.
         */
        override fun onBindViewHolder(holder: RecyclerHolder, binding: AlmanacItemCardDreamLabelBinding, data: Dream) {
            binding.text = R.string.almanac_card_dream_mengjian.resString() + data.keyword
        }
    }

    /**
     * The ratio defaults to 1.0. Callers assign dreams to fill the label grid.
     */
    class DreamItem(ratio: Float = 1.0f) : Ratio(ratio) {
        var dreams: List<Dream>? = null
            set
    }
}
