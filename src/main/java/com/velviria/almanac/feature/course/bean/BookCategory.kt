/*
 * Serializable category with the same fields as Book but no isVip helper; its children are Book
 * nodes, not categories.
 */
package com.velviria.almanac.feature.course.bean

import java.io.Serializable

data class BookCategory(
        val id: String? = null,
        val name: String? = null,
        val parent_id: String? = null,
        val img_url: String? = null,
        val is_catalog: String? = null,
        val is_vip: String? = null,
        val is_recommend: String? = null,
        val children: List<Book>? = null
) : Serializable
