/*
 * Holds a loading status, an optional message, an optional Calendar and a FortuneData; status and
 * data are var, so they can be updated in place.
 */
package com.velviria.almanac.perpetualcalendar.binder

import com.velviria.almanac.base.bean.FortuneData
import com.velviria.almanac.base.enum_.LoadingState
import java.util.Calendar

data class YunshiBinderData(
    var status: LoadingState,
    val msg: String? = null,
    val calendar: Calendar? = null,
    var data: FortuneData? = null,
)
