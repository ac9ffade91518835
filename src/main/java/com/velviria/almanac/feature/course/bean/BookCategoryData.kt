/*
 * Serializable wrapper holding a nullable list of book categories under result.
 */
package com.velviria.almanac.feature.course.bean

import java.io.Serializable

data class BookCategoryData(
    val result: List<BookCategory>? = null
) :
    Serializable
