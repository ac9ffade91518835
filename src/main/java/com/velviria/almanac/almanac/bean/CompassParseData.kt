/*
 * Gson-mapped compass layer with numeric step, start and range values plus label lists. isVip
 * reads the JSON key is_vip, and the other properties use their own names as keys by default.
 */
package com.velviria.almanac.almanac.bean

import com.google.gson.annotations.SerializedName

data class CompassParseData(
    //标题
    var title: String,
    var step: Float,
    var start: Float,
    @field:SerializedName("is_vip")
    var isVip: Int,
    var rule: String,
    var identifier: String,
    var range: List<Float>,
    var range_items: List<String>,
    var items: List<String>,
    var itemPos: String?,
    var itemLoc: String?
)
