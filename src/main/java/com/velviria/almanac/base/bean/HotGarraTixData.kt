package com.velviria.almanac.base.bean

import java.io.Serializable

/**
 * 热门灵签列表
 */
data class HotGarraTixData(
    val lao: MutableList<HotGarraTix>? = null,
    val xin: MutableList<HotGarraTix>? = null
) : Serializable
