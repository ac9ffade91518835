/*
 * Solar-term detail: its names, background image fields and a nullable list of cards.
 */
package com.velviria.almanac.almanac.bean

data class SolarTermsDetails(
    val name: String? = null,
    val sub_name: String? = null,
    val background_img: String? = null,
    val appoint_bg: String? = null,
    val cards: List<SolarTermsCards>? = null
)
