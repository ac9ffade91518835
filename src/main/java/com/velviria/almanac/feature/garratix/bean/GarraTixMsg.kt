package com.velviria.almanac.feature.garratix.bean

import java.io.Serializable

/**
 * 灵签解释语
 */
data class GarraTixMsg(
    val title: String? = null,   // 签诗名称
    val ji_xiong: String? = null, // 签主吉或者凶。(吉/平/凶下签)
    val sub_title: String? = null,    // 是签诗副标题（古诗出自典故）
    val qian_ci: List<String>? = null   //详解列表
) : Serializable
