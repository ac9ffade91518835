/*
 * Immutable holder for one item's title, content, image URL, id and type, all non-null strings.
 */
package com.velviria.almanac.base.bean

data class Zonghe(
    val content: String,
    val id: String,
    val imageUrl: String,
    val title: String,
    val type: String
)
