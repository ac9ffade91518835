/*
 * Health data grouping a nullable list of categories with an id, name and localCode.
 */
package com.velviria.almanac.almanac.bean

data class SolarTermsHealthData(
    val datas: List<SolarTermsHealthCategory>? = null,
    val id: String? = null,
    val localCode: Int? = null,
    val name: String? = null
)
