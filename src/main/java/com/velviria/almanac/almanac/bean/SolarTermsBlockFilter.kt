/*
 * Optional list of solar-term names to show; defaults to null.
 */
package com.velviria.almanac.almanac.bean

data class SolarTermsBlockFilter(
   val show_solar_terms: List<String>? = null
)
