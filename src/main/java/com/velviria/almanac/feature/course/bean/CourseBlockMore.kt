/*
 * Serializable record of three optional strings attached to a CourseBlock; every field defaults to
 * null.
 */
package com.velviria.almanac.feature.course.bean

import java.io.Serializable

data class CourseBlockMore(
    val name: String? = null,
    val content: String? = null,
    val content_type: String? = null
) : Serializable
