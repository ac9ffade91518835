/*
 * Response wrapper pairing a message with a mutable, nullable HolidayImage list.
 */
package com.velviria.almanac.almanac.bean

data class HolidayResp(
    var msg: String?,
    var data: MutableList<HolidayImage>?,
)
