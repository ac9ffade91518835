/*
 * Groups detail entries under an AlmanacType with an optional title and description; the other, yi
 * and ji lists are kept apart and each may be null.
 */
package com.velviria.almanac.almanac.bean

import com.velviria.almanac.base.enum_.AlmanacType

data class HuangLiDetailsData (
        val type: AlmanacType,
        val title:String? = null,
        val description: String? = null,
        val otherList: List<HuangLiDetails>? = null,
        val yiList: List<HuangLiDetails>? = null,
        val jiList: List<HuangLiDetails>? = null
)
