/*
 * Serializable wrapper carrying a single nullable Article for a chapter.
 */
package com.velviria.almanac.feature.course.bean

import java.io.Serializable

data class BookChapterData(
        val article: Article? = null
) : Serializable
