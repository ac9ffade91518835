/*
 * Holds one optional image URL string, defaulting to null when omitted.
 */
package com.velviria.almanac.base.bean

data class HorseImageBean(
    val url: String? = null
)
