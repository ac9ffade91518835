package com.velviria.almanac.bean.folklore

import java.io.Serializable

/**
 * 生活兆头body数据类
 *
 */
data class OmenData(
    val id: String? = null,
    var omen: String? = null,
    var omen_result: String? = null,
    var adjust_method: String? = null
) : Serializable
