/*
 * Health content entry with a title, content, id and isShow flag, all nullable.
 */
package com.velviria.almanac.almanac.bean

data class SolarTermsHealthContent(
    val content: String? = null,
    val id: Int? = null,
    val isShow: Boolean? = null,
    val title: String? = null
)
