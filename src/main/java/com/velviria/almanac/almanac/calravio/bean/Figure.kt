/*
 * Holds a title, a non-null current Int, nullable label and score lists, and best and worst title
 * and tip pairs; nothing checks that the two lists have equal length.
 */
package com.velviria.almanac.almanac.calravio.bean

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
) : Serializable {

    override fun toString(): String {
        return "Figure(bestTip=$bestTip, bestTitle=$bestTitle, current=$current, labels=$labels, scores=$scores, title=$title, worstTip=$worstTip, worstTitle=$worstTitle)"
    }

}
