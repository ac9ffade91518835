package com.velviria.almanac.perpetualcalendar.binder

import com.drakeet.multitype.ItemViewBinder
import com.velviria.almanac.base.adapter.RecyclerHolder
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdContentModel

class AdBlockBinder : ItemViewBinder<AdBlockModel, RecyclerHolder>() {
    /**
     * An inner class, so each instance holds its enclosing AdBlockBinder and is created from one.
     */
    inner class AdContentBinder : ItemViewBinder<AdContentModel, RecyclerHolder>()
}
