package com.velviria.almanac.perpetualcalendar.binder

import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdContentModel

/**
 * Passes a child click to the handler of the page config fetched with a null argument; the item
 * must be an AdContentModel.
 */
private class VipBlockImageColumns2ChildClick(
  private val owner: VipBlockImageColumns2Binder,
  private val item: AdBlockModel
) :
  Function2<Int, Any, kotlin.Unit> {
  override operator fun invoke(position: Int, childItem: Any) {
    VipBlockImageColumns2Binder.pageConfig(null).eventClickHandler
      ?.onClick(item, position, childItem as AdContentModel)
  }
}
