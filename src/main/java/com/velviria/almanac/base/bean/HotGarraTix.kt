package com.velviria.almanac.base.bean

import java.io.Serializable

/**
 * 热门灵签
 */
data class HotGarraTix(
    val id: String? = null,
    val name: String? = null,
    val created_at: String? = null,
    val updated_at: String? = null,
    val product_id: String? = null,
    val lay_out: String? = null,
    val sort: String? = null,
    val app_id: String? = null
) : Serializable
