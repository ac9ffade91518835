/*
 * Shows an AdBlockModel as a nested list. Each bind builds a new BaseMultiTypeAdapter that draws
 * the block's ads with BaseBinderBlockContentSizeImg. A tap on a child goes to the page's click
 * listener together with the parent block and the child's position.
 */
package com.velviria.almanac.block

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velviria.almanac.adapter.ViewBindingItemBinderV2
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.base.databinding.BaseBinderBlockColumns2Binding
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdContentModel

class BaseBlockColumns2(private val pageConfig: BCPageConfig) : ViewBindingItemBinderV2<AdBlockModel, BaseBinderBlockColumns2Binding>() {
    override fun bindItem(
        binding: BaseBinderBlockColumns2Binding,
        data: AdBlockModel,
        holder: RecyclerHolder
    ) {
        // A new child adapter on each bind means nothing from a block bound earlier carries over.
        // A null adList gives an empty list.
        val childAdapter = BaseMultiTypeAdapter()
        childAdapter.register(AdContentModel::class.java, BaseBinderBlockContentSizeImg())
        childAdapter.items = data.adList.orEmpty()
        // 子项点击交给页面配置的广告点击监听
        childAdapter.onChildItemClick = { position, child ->
            pageConfig.clickListener
                ?.onClick(data, position, child as AdContentModel)
        }
        binding.rvList.adapter = childAdapter
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseBinderBlockColumns2Binding {
        return BaseBinderBlockColumns2Binding.inflate(inflater, parent, false)
    }
}
