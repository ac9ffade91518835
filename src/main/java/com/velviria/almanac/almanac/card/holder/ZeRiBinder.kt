/*
 * Shows a card of date-selection categories in a grid, where each grid item is an Int string
 * resource id. onCreateViewHolder builds the GridAdapter and wires the "more" button and the
 * category taps once per created view. onBindViewHolder only assigns the ZeriItem to the binding.
 * A tap on the high category or on "more" opens the main zeri screen. Other categories are looked
 * up in a table of YijiTabs.findZeriType pairs; a match opens the date screen for that ZeriType
 * and logs an event.
 */
package com.velviria.almanac.almanac.card.holder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.drakeet.multitype.ItemViewBinder
import com.velviria.almanac.almanac.R
import com.velviria.almanac.almanac.databinding.AlmanacItemCardZeriBinding
import com.velviria.almanac.almanac.databinding.AlmanacItemCardZeriCategoryBinding
import com.velviria.almanac.base.adapter.BaseBindingAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.expansion.layoutInflater
import com.velviria.almanac.expansion.onClick as setOnViewClick
import com.velviria.almanac.modelnterface.module.almanac.data.ZeriType

import almanac.navigation.AlmanacJumper
import app.almanac4.YijiTabs
import app.urls.EventTracker
import model.ratio.Ratio

class ZeRiBinder : ItemViewBinder<ZeRiBinder.ZeriItem, RecyclerHolder>() {
    /**
     * Written on every attach of any holder from this binder, so it holds the time of the most
     * recent attach of any ZeRi card.
     */
    private var lastBindTime: Long = 0L

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerHolder {
        val binding = AlmanacItemCardZeriBinding.inflate(inflater, parent, false)
        val adapter = GridAdapter()
        binding.adapter = adapter

        // Uses the tapped view's context, and is wired once per created view, not per bind.
        binding.tvMore.setOnViewClick { jumpOther ->
            AlmanacJumper.openZeriMain(jumpOther.context)
        }

        // item is the Int string resource id of the tapped label; this handler is also set only at
        // creation.
        adapter.setItemClick { item, position ->
            if (item == R.string.almanac_card_zeri_high) {
                // The high label returns early to the main zeri screen, so it never reaches the
                // table below and logs no event.
                AlmanacJumper.openZeriMain(binding.root.context)
                return@setItemClick
            }
            // resolve the zeri type for the tapped category
            val zeriType: ZeriType? = when (item) {
                R.string.almanac_card_zeri_high -> YijiTabs.findZeriType(4, 14)
                R.string.almanac_card_zeri_touzi -> YijiTabs.findZeriType(4, 14)
                R.string.almanac_card_zeri_jiehun -> YijiTabs.findZeriType(1, 13)
                R.string.almanac_card_zeri_dinghun -> YijiTabs.findZeriType(1, 28)
                R.string.almanac_card_zeri_lifa -> YijiTabs.findZeriType(2, 42)
                R.string.almanac_card_zeri_caifu -> YijiTabs.findZeriType(4, 27)
                R.string.almanac_card_zeri_banjia -> YijiTabs.findZeriType(2, 49)
                R.string.almanac_card_zeri_qiuzhi -> YijiTabs.findZeriType(2, 55)
                R.string.almanac_card_zeri_kaizhang -> YijiTabs.findZeriType(4, 21)
                R.string.almanac_card_zeri_zhuangxiu -> YijiTabs.findZeriType(3, 47)
                R.string.almanac_card_zeri_qifu -> YijiTabs.findZeriType(5, 33)
                R.string.almanac_card_zeri_qianyue -> YijiTabs.findZeriType(4, 22)
                R.string.almanac_card_zeri_maifang -> YijiTabs.findZeriType(2, 48)
                R.string.almanac_card_zeri_jiuzhi -> YijiTabs.findZeriType(4, 40)
                R.string.almanac_card_zeri_chuyou -> YijiTabs.findZeriType(2, 6)
                R.string.almanac_card_zeri_maiyi -> YijiTabs.findZeriType(2, 5)
                R.string.almanac_card_zeri_maiche -> YijiTabs.findZeriType(2, 18)
                else -> null
            }

            // A resource id outside the table gives null, so such a tap neither navigates nor
            // logs.
            if (zeriType != null) {
                AlmanacJumper.openZeriDate(parent.context, zeriType)
                // The label is the resource id written as a decimal string, not the visible text;
                // parent is the RecyclerView captured at creation.
                EventTracker.logEventWithLabel(parent.context, "V543_huangli_zeri", item.toString())
            }
        }

        return RecyclerHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerHolder, item: ZeriItem) {
        (holder.binding as AlmanacItemCardZeriBinding).item = item
    }

    override fun onViewAttachedToWindow(holder: RecyclerHolder) {
        super.onViewAttachedToWindow(holder)
        lastBindTime = System.currentTimeMillis()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerHolder) {
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * The ratio defaults to 5f and is passed to Ratio; every new ZeriItem fills its own mutable
     * list with the same 16 ids in this order.
     */
    class ZeriItem(ratio: Float = 5f) : Ratio(ratio) {
        val labelResIds = mutableListOf<Int>()

        init {
            labelResIds.add(R.string.almanac_card_zeri_high)
            labelResIds.add(R.string.almanac_card_zeri_touzi)
            labelResIds.add(R.string.almanac_card_zeri_jiehun)
            labelResIds.add(R.string.almanac_card_zeri_dinghun)
            labelResIds.add(R.string.almanac_card_zeri_lifa)
            labelResIds.add(R.string.almanac_card_zeri_caifu)
            labelResIds.add(R.string.almanac_card_zeri_banjia)
            labelResIds.add(R.string.almanac_card_zeri_qiuzhi)
            labelResIds.add(R.string.almanac_card_zeri_kaizhang)
            labelResIds.add(R.string.almanac_card_zeri_zhuangxiu)
            labelResIds.add(R.string.almanac_card_zeri_qifu)
            labelResIds.add(R.string.almanac_card_zeri_qianyue)
            labelResIds.add(R.string.almanac_card_zeri_maifang)
            labelResIds.add(R.string.almanac_card_zeri_chuyou)
            labelResIds.add(R.string.almanac_card_zeri_maiyi)
            labelResIds.add(R.string.almanac_card_zeri_maiche)
        }
    }

    /**
     * Grid items are string resource ids rather than text; one category layout is inflated for
     * every viewType.
     */
    class GridAdapter : BaseBindingAdapter<Int, AlmanacItemCardZeriCategoryBinding>() {
        override fun onCreateViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
            val binding = AlmanacItemCardZeriCategoryBinding.inflate(parent.layoutInflater, parent, false)
            return binding
        }

        override fun onBindViewHolder(holder: RecyclerHolder, binding: AlmanacItemCardZeriCategoryBinding, item: Int) {
            // Converts the Int resource id to its text through holder.getString at bind time.
            binding.text = holder.getString(item)
        }
    }
}
