/*
 * Packages a child binder, its view holder and one AdContentModel as a one-argument View callback,
 * so it fits where a click listener taking a View is expected.
 */
package com.velviria.almanac.perpetualcalendar.binder

import android.view.View
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.feature.vip.binder.VipBlockImageColumns2Binder
import oms.mmc.repository.dto.model.AdContentModel

internal class VipBlockWealChildOnClick(
  private val owner: VipBlockImageColumns2Binder.VipBlockWealChildBinder,
  private val holder: RecyclerHolder, private val item: AdContentModel,
) : Function1<View, kotlin.Unit> {
  override operator fun invoke(it: View) {
    throw NullPointerException()
  }
}
