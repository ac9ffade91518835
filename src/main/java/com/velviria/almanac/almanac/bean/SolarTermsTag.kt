/*
 * Holds an optional title and value pair, both defaulting to null.
 */
package com.velviria.almanac.almanac.bean

data class SolarTermsTag(
    val title: String? = null,
    val value: String? = null
)
