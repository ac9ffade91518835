package com.velviria.almanac.base.bean

/**
 * All fields are non-null Strings, so building one from data with a missing field can fail or
 * leave a null in a non-null field.
 */
data class Caiyun(
    val content: String, // 内容
    val id: String, // id
    val imageUrl: String, // 图片 url
    val title: String, // 标题
    val type: String // 类型
)
