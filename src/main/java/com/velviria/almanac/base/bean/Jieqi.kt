/*
 * Immutable data item with required content, id, image URL, title and type.
 */
package com.velviria.almanac.base.bean

data class Jieqi(val content: String, val id: String, val imageUrl: String, val title: String, val type: String)
