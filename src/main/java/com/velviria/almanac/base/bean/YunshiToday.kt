/*
 * Immutable data holder that groups lists of figures, labels, energy strings, scores and tips with
 * free-text comment, type and tag fields.
 */
package com.velviria.almanac.base.bean

import java.io.Serializable

/**
 * Every property is nullable, so readers must handle any absent list or string; Serializable lets
 * Java serialization write it.
 */
data class YunshiToday(
    val figures: List<Figure>?,
    val generalComment: String?,
    val labels: List<Label>?,
    val negativeEnergy: List<String>?,
    val negativeType: String?,
    val positiveEnergy: List<String>?,
    val positiveType: String?,
    val scores: List<Score>?,
    val tag: String?,
    val tips: List<Tip>?
) : Serializable
