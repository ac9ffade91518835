package com.velviria.almanac.base.bean

import java.io.Serializable

/**
 * 分数
 */
data class Score(val desc: List<String>?,
                 val score: Int,
                 val title: String?):Serializable
