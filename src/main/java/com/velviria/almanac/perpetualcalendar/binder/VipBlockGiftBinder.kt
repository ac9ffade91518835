/*
 * Binds an ad block model into a VIP gift block whose nested multi-type list draws each
 * AdContentModel with BaseBinderBlockContentRatioImg. inflateBinding builds that nested adapter
 * once per holder. bindItem then sets the block data and forwards child taps to the page config's
 * click listener, passing the block, the position and the child.
 */
package com.velviria.almanac.perpetualcalendar.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velviria.almanac.adapter.ViewBindingItemBinderV2
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.base.block.BaseBinderBlockContentRatioImg
import com.velviria.almanac.perpetualcalendar.databinding.CalendarBlockVipGiftBinding
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdContentModel

internal class VipBlockGiftBinder(private val pageConfig: BCPageConfig) : ViewBindingItemBinderV2<AdBlockModel, CalendarBlockVipGiftBinding>() {
    override fun bindItem(binding: CalendarBlockVipGiftBinding, data: AdBlockModel, holder: RecyclerHolder) {
        binding.data = data
        // The child-click callback is replaced on every bind so it refers to the current block; a
        // child that is not an AdContentModel makes the cast throw.
        binding.adapter
            ?.setOnChildItemClick { position, childItem ->
                pageConfig.clickListener
                    ?.onClick(data, position, childItem as AdContentModel)
            }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): CalendarBlockVipGiftBinding {
        return CalendarBlockVipGiftBinding.inflate(inflater, parent, false)
                .also {
                    it.adapter = BaseMultiTypeAdapter().apply {
                        register(
                            AdContentModel::class.java,
                            BaseBinderBlockContentRatioImg()
                        )
                    }
                }
    }
}
