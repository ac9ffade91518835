/*
 * Serializable course entry whose fields all arrive as nullable strings; isVip reads the VIP flag.
 */
package com.velviria.almanac.feature.course.bean

import java.io.Serializable

data class MainCourse(
    val id: String? = null,
    val name: String? = null,
    val img: String? = null,
    val content: String? = null,
    val content_type: String? = null,
    val type: String? = null,
    val is_vip: String? = null,
    val flag: String? = null,
    val sort: String? = null
) : Serializable {
    fun isVip(): Boolean {
        // Only the exact string "1" counts; null, "0" or "true" all give false.
        return is_vip == "1"
    }
}
