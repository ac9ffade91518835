package com.velviria.almanac.feature.garratix.bean

import java.io.Serializable

/**
 * 灵签分组：组名与组内神明
 */
data class GarraTixDetail(
    val name: String? = null,
    val list: List<GarraTixDetailX>? = null
) : Serializable
