/*
 * Serializable chapter record with nullable id and name and a string is_article flag.
 */
package com.velviria.almanac.feature.course.bean

import java.io.Serializable

data class Chapter(
        val id: String? = null,
        val name: String? = null,
        val is_article: String? = null
) : Serializable
