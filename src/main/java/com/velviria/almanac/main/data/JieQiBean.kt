/*
 * Four nullable string fields, each defaulting to null, describing one JieQi entry.
 */
package com.velviria.almanac.main.data

data class JieQiBean(
    val name: String? = null,
    val sub_name: String? = null,
    val background_img: String? = null,
    val appoint_bg: String? = null
)
