/*
 * Subtitle and content text for a news page, both null by default.
 */
package com.velviria.almanac.base.bean

import java.io.Serializable

data class NewsPageContentExtra(
    val subTitle: String? = null, // 副标题
    val content: String? = null, // 内容,默认为空
) : Serializable
