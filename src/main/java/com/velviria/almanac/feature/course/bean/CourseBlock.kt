/*
 * Serializable holder pairing an optional list of MainCourse entries with optional CourseBlockMore
 * data, both null by default.
 */
package com.velviria.almanac.feature.course.bean

import java.io.Serializable

data class CourseBlock(
    val list: List<MainCourse>? = null,
    val more: CourseBlockMore? = null
) : Serializable
