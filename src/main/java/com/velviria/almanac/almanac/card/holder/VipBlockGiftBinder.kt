/*
 * Binds an AdBlockModel into a gift block whose layout holds a nested multi-type adapter. The
 * adapter is created once per inflated view and renders AdContentModel children with
 * BaseBinderBlockContentRatioImg. Each bind sets the block data and replaces the child click
 * handler, which forwards the block, the position and the child to pageConfig's clickListener.
 */
package com.velviria.almanac.almanac.card.holder

import android.view.LayoutInflater
import android.view.ViewGroup

import com.velviria.almanac.adapter.ViewBindingItemBinderV2
import com.velviria.almanac.almanac.databinding.AlmanacBlockVipGiftBinding
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.base.block.BaseBinderBlockContentRatioImg

import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdContentModel

class VipBlockGiftBinder(
    private val pageConfig: BCPageConfig,
) : ViewBindingItemBinderV2<AdBlockModel, AlmanacBlockVipGiftBinding>() {

    override fun inflateBinding(layoutInflater: LayoutInflater, parent: ViewGroup): AlmanacBlockVipGiftBinding {
        val binding = AlmanacBlockVipGiftBinding.inflate(layoutInflater, parent, false)
        // Created once per inflated view and reused for every later bind of that view.
        val adapter = BaseMultiTypeAdapter()
        adapter.register(AdContentModel::class.java, BaseBinderBlockContentRatioImg())
        binding.adapter = adapter
        return binding
    }

    override fun bindItem(binding: AlmanacBlockVipGiftBinding, data: AdBlockModel, holder: RecyclerHolder) {
        binding.data = data
        // Rebuilt on each bind so it captures the current block; a null clickListener makes taps
        // do nothing, and a child that is not an AdContentModel throws ClassCastException.
        binding.adapter?.setOnChildItemClick { position, child ->
            pageConfig.clickListener?.onClick(data, position, child as AdContentModel)
        }
    }
}
