/*
 * Serializable article record whose content lines can be joined into one text.
 */
package com.velviria.almanac.feature.course.bean

import java.io.Serializable

data class Article(
    val id: String? = null,
    val title: String? = null,
    val content: List<String>? = null,
    val category_id: String? = null,
    val category: ArticleCategory? = null
) : Serializable {
    /**
     * Each line gets a trailing newline, so ["a","b"] gives "a\nb\n"; null content gives "".
     */
    fun getContextText(): String {
        val sb = StringBuilder()
        content?.forEach {
            sb.append("$it"+"\n")
        }
        return sb.toString()
    }
}
