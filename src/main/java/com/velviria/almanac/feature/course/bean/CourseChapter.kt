/*
 * Serializable chapter record whose fields are nullable strings, except duration, which is an Int
 * defaulting to zero; isVip turns the string flag into a boolean.
 */
package com.velviria.almanac.feature.course.bean

import java.io.Serializable

data class CourseChapter(
    val id: String? = null,
    val course_id: String? = null,
    val title: String? = null,
    val cover_image: String? = null,
    val introduction: String? = null,
    val type: String? = null,
    val is_vip: String? = null,
    val sort: String? = null,
    val content: String? = null,
    val url: String? = null,
    val duration: Int = 0
) : Serializable {

    /**
     * True only when is_vip is exactly "1"; null, "0" or any other text yields false.
     */
    val isVip get() = is_vip == "1"
}
