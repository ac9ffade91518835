/*
 * Serializable holder with read-only properties for a title, labels and scores lists, a current
 * value and best/worst texts.
 */
package com.velviria.almanac.base.bean

import java.io.Serializable

data class Figure(
    val bestTip: String?,
    val bestTitle: String?,
    val current: Int,
    val labels: List<String>?,
    val scores: List<Int>?,
    val title: String?,
    val worstTip: String?,
    val worstTitle: String?
) : Serializable
