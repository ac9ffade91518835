/*
 * Shows an ad block model as a VIP benefit block. Each holder gets its own nested multi-type
 * adapter that renders AdContentModel children as ratio images. Each bind stores the block on the
 * binding and sends child taps, with their position, to the page config's click listener when one
 * is set.
 */
package com.velviria.almanac.perpetualcalendar.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velviria.almanac.adapter.ViewBindingItemBinderV2
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.base.block.BaseBinderBlockContentRatioImg
import com.velviria.almanac.perpetualcalendar.databinding.CalendarBlockVipWealBinding
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdContentModel

internal class VipBlockWealBinder(
  private val pageConfig: BCPageConfig
) : ViewBindingItemBinderV2<AdBlockModel, CalendarBlockVipWealBinding>() {
  override fun bindItem(
    binding: CalendarBlockVipWealBinding,
    data: AdBlockModel,
    holder: RecyclerHolder
  ) {
    binding.data = data
    // No handler is attached if the binding has no adapter; the lambda captures data, so it is set
    // again on each bind.
    binding.adapter
      ?.setOnChildItemClick { position, childItem ->
        pageConfig.clickListener
          ?.onClick(data, position, childItem as AdContentModel)
      }
  }

  override fun inflateBinding(
    inflater: LayoutInflater,
    parent: ViewGroup
  ): CalendarBlockVipWealBinding {
    return CalendarBlockVipWealBinding.inflate(inflater, parent, false)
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
