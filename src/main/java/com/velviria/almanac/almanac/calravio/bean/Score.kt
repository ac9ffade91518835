/*
 * Pairs a non-null Int score with a nullable title and a nullable list of description strings.
 */
package com.velviria.almanac.almanac.calravio.bean

import java.io.Serializable

data class Score(
        val desc: List<String>?,
        val score: Int,
        val title: String?
) : Serializable {

    override fun toString(): String {
        return "Score(desc=$desc, score=$score, title=$title)"
    }
}
