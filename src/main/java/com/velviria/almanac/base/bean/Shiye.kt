/*
 * Immutable record of an item's title, content, image URL, id and type.
 */
package com.velviria.almanac.base.bean

data class Shiye(
    val content: String,
    val id: String,
    val imageUrl: String,
    val title: String,
    val type: String
)
