/*
 * Wrapper whose term field holds the solar-term details, possibly null.
 */
package com.velviria.almanac.almanac.bean

data class SolarTermsDetailsData(
    val term: SolarTermsDetails? = null
)
