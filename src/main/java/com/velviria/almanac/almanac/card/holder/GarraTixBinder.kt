/*
 * Builds a list card that shows hot GarraTix entries as labels in a nested grid. Tapping a label
 * opens that entry's detail screen, and the more button opens the GarraTix main screen, both
 * through the app's feature provider. onCreateViewHolder wires the grid adapter and both click
 * handlers once per holder. onBindViewHolder only hands the item to the data binding, so the
 * layout's binding expressions decide what the grid shows.
 */
package com.velviria.almanac.almanac.card.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import model.ratio.Ratio as CardItem
import com.drakeet.multitype.ItemViewBinder
import com.velviria.almanac.almanac.databinding.AlmanacItemCardGarratixBinding
import com.velviria.almanac.almanac.databinding.AlmanacItemCardGarratixLabelBinding
import com.velviria.almanac.base.adapter.BaseBindingAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.base.bean.HotGarraTix
import com.velviria.almanac.expansion.layoutInflater
import com.velviria.almanac.expansion.onClick as setSafeClickListener
import services.AppServices

class GarraTixBinder : ItemViewBinder<GarraTixBinder.GarraTixItem, RecyclerHolder>() {
    /**
     * Set to the wall-clock time in milliseconds each time a holder's view is attached to the
     * window.
     */
    private var lastBindTime: Long = 0
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerHolder {
        val binding = AlmanacItemCardGarratixBinding.inflate(inflater, parent, false)
        val adapter = GridAdapter()
        binding.setAdapter(adapter)
        // The index argument is ignored and only the product_id is passed on; if featureProvider
        // is null, the safe call makes the tap do nothing.
        adapter.setItemClick { data, index ->
            AppServices.getInstance().featureProvider
                ?.openGarraTixGodDetails(parent.context, data.product_id)
        }
        val btnMore = binding.btnMore
        // The more button does not depend on the bound item, so it is wired here once per holder
        // rather than on every bind.
        btnMore.setSafeClickListener {
            AppServices.getInstance().featureProvider?.openGarraTixMain(parent.context)
        }
        return RecyclerHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerHolder, item: GarraTixItem) {
        // The cast holds only for holders built by onCreateViewHolder above; any other binding
        // type would throw ClassCastException.
        val binding: AlmanacItemCardGarratixBinding = holder.binding as AlmanacItemCardGarratixBinding
        binding.item = item
    }

    override fun onViewAttachedToWindow(holder: RecyclerHolder) {
        super.onViewAttachedToWindow(holder)
        lastBindTime = System.currentTimeMillis()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerHolder) {
        super.onViewDetachedFromWindow(holder)
    }

    class GarraTixItem : CardItem {
        /**
         * The layout binding can read this list, but only code inside GarraTixItem can assign it.
         */
        var items: List<HotGarraTix>? = null
            private set

        constructor(height: Float) : super(height)

        /**
         * The no-argument form uses a height of 1.0f.
         */
        constructor() : this(1.0f)
    }

    class GridAdapter : BaseBindingAdapter<HotGarraTix, AlmanacItemCardGarratixLabelBinding>() {
        override fun onCreateViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
            val binding = AlmanacItemCardGarratixLabelBinding.inflate(
                parent.layoutInflater,
                parent,
                false
            )
            return binding
        }

        override fun onBindViewHolder(
            holder: RecyclerHolder,
            binding: AlmanacItemCardGarratixLabelBinding,
            data: HotGarraTix
        ) {
            // Each grid cell shows only the entry's name; the click routing is set up by the outer
            // binder.
            binding.text = data.name
        }
    }
}
