/*
 * Serializable category record with nullable id, name and author, all defaulting to null.
 */
package com.velviria.almanac.feature.course.bean

import java.io.Serializable

data class ArticleCategory(
        val id: String? = null,
        val name: String? = null,
        val author: String? = null
) : Serializable
