/*
 * Pairs an optional title with an optional list of description lines.
 */
package com.velviria.almanac.base.bean

data class BianHua (
    val dec: List<String>?, // 介绍文字
    val title: String? // 标题
)
