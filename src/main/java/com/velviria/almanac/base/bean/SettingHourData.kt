/*
 * Wraps an optional list of ShiChen entries, and leaves data null when the constructor gets no
 * argument.
 */
package com.velviria.almanac.base.bean

data class SettingHourData(
    val data: List<ShiChen>? = null
)
