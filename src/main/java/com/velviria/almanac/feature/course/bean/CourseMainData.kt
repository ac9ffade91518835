/*
 * Serializable payload pairing a nullable course list with a nullable course block.
 */
package com.velviria.almanac.feature.course.bean

import java.io.Serializable

data class CourseMainData(
    val guji: List<MainCourse>? = null,
    val course: CourseBlock? = null
) : Serializable
