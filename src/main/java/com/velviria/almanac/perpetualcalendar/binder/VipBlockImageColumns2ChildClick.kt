package com.velviria.almanac.perpetualcalendar.binder

import com.velviria.almanac.feature.vip.binder.VipBlockImageColumns2Binder
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdContentModel

/**
 * Passes a child click to the owner's page click handler; the item must be an AdContentModel.
 */
private class VipBlockImageColumns2ChildClick(
  private val owner: VipBlockImageColumns2Binder,
  private val item: AdBlockModel
) :
  Function2<Int, Any, kotlin.Unit> {
  override operator fun invoke(position: Int, childItem: Any) {
    owner.pageConfig.clickListener
      ?.onClick(item, position, childItem as AdContentModel)
  }
}
