/*
 * Health category; items stays a raw Gson JsonElement, and icon is mutable.
 */
package com.velviria.almanac.almanac.bean

import com.google.gson.JsonElement

data class SolarTermsHealthCategory(
    val id: String? = null,
    val items: JsonElement?,
    val name: String? = null,
    var icon: Int? = null
)
