/*
 * Serializable response wrapper whose only field holds the nullable course main data.
 */
package com.velviria.almanac.feature.course.bean

import java.io.Serializable

data class CourseMainBean(
    val list: CourseMainData? = null
) : Serializable
