/*
 * Serializable course record of nullable string fields plus an optional list of CourseChapter
 * entries, each of which carries its own VIP flag.
 */
package com.velviria.almanac.feature.course.bean

import java.io.Serializable

data class CourseClass(
    val id: String? = null,
    val title: String? = null,
    val cover_image: String? = null,
    val detail_image: String? = null,
    val explain: String? = null,
    val describe: String? = null,
    val author_id: String? = null,
    val status: String? = null,
    val is_show: String? = null,
    val sort: String? = null,
    val is_vip: String? = null,
    val chapter: List<CourseChapter>? = null
) : Serializable {
    /**
     * Matches only the string "1", so a null or "true" is_vip reads as not VIP; each chapter's
     * flag is checked separately.
     */
    val isVip get() = is_vip == "1"
}
