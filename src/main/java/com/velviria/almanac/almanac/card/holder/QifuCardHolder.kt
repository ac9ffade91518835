/*
 * Binds a card made of an ad banner and an image grid, both fed from AdBlockModel lists carried by
 * the item. onCreateViewHolder installs the grid's spacing and a QifuImageAdapter once per holder.
 * onBindViewHolder relies on that when it casts the adapter to pass it the second block's ads. The
 * first block sets the banner's aspect ratio and its pages, and a banner tap logs an event and
 * routes the ad's click type and url through PushActionHandler.
 */
package com.velviria.almanac.almanac.card.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import model.ratio.Ratio as CardItem
import com.drakeet.multitype.ItemViewBinder
import com.velviria.almanac.almanac.adapter.QifuImageAdapter
import com.velviria.almanac.almanac.databinding.AlcCardQifuBinding
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.bus.divider.GridDecoration
import display.DensityUtil
import app.push.PushActionHandler
import app.urls.EventTracker
import oms.mmc.bcpage.adapter.AdBannerImageAdapter
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdContentModel

/**
 * 祈福
 */
class QifuCardHolder : ItemViewBinder<QifuCardHolder.QifuItem, RecyclerHolder>() {

    /**
     * Set on each bind; onBannerClick reads its context for event logging.
     */
    private var holder: RecyclerHolder? = null

    override fun onBindViewHolder(holder: RecyclerHolder, item: QifuItem) {
        val binding = holder.binding as AlcCardQifuBinding
        this.holder = holder
        binding.apply {

            // Without a first block the banner keeps its previous ratio, adapter and listener.
            item.blockModel?.apply {
                val constraintSet = ConstraintSet()
                constraintSet.clone(qifuContainer)
                // The ratio string is built from the block size, e.g. width 750 and height 300
                // give "750:300", and is applied through a cloned ConstraintSet.
                constraintSet.setDimensionRatio(qifuBanner.id, "${item.blockModel?.width}:${item.blockModel?.height}")
                constraintSet.applyTo(qifuContainer)
                qifuBanner.setAdapter(AdBannerImageAdapter(item.blockModel?.adList as MutableList<AdContentModel>?, 8f))
                qifuBanner.setOnBannerListener { data, position ->
                    onBannerClick(holder, data, position)
                }
                qifuBanner.start()
            }

            (rvImage.adapter as QifuImageAdapter?)?.loadData(item.secondBlockModel?.adList)
        }
    }


    /**
     * Event logging uses the last bound holder's context, while routing uses the clicked holder's.
     */
    private fun onBannerClick(holder: RecyclerHolder, data: Any?, position: Int) {
        EventTracker.onEvent(this.holder!!.context, "V564_home_qifu_banner")
        // A null model sends a null type and url to routeAction.
        val model = data as AdContentModel?
        PushActionHandler().routeAction(holder.context, model?.clickType, model?.clickUrl)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerHolder {
        val binding = AlcCardQifuBinding.inflate(inflater, parent, false)
        binding.rvImage.apply {
            // Gaps of 8 dp in both directions, converted to pixels once at creation.
            addItemDecoration(GridDecoration().setSize(DensityUtil.dpToPx(8f), DensityUtil.dpToPx(8f)))
            adapter = QifuImageAdapter()
        }
        return RecyclerHolder(binding)
    }

    /**
     * The mutable fields carry the banner block and the grid block, and either may be null.
     */
    class QifuItem(
        ratio: Float = 0F,
        var blockModel: AdBlockModel? = null,
        var secondBlockModel: AdBlockModel? = null
    ) : CardItem(ratio)

}
