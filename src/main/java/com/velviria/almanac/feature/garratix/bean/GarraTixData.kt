package com.velviria.almanac.feature.garratix.bean

import java.io.Serializable

/**
 * 灵签列表：老黄历签文(lao)与新签文(xin)两组
 */
data class GarraTixData(
    val lao: List<GarraTixDetail>? = null,
    val xin: List<GarraTixDetail>? = null
) : Serializable
