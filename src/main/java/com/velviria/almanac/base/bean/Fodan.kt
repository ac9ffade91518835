/*
 * Immutable data class of five non-null strings: content, id, image URL, title and type.
 */
package com.velviria.almanac.base.bean

data class Fodan(
    val content: String,
    val id: String,
    val imageUrl: String,
    val title: String,
    val type: String
) {
}
