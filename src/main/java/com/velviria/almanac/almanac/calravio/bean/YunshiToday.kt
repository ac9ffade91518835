/*
 * Groups nullable lists of Figure, Label, Score and Tip records with positive and negative energy
 * lists, their type strings, a general comment and a tag.
 */
package com.velviria.almanac.almanac.calravio.bean

import java.io.Serializable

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
):Serializable {
    /**
     * Builds the text from three concatenated literals; the result is still one line, with fields
     * in the same order as the constructor.
     */
    override fun toString(): String {
        return "YunshiToday(figures=$figures, generalComment=$generalComment, labels=${labels}" +
                ", negativeEnergy=$negativeEnergy, negativeType=$negativeType" +
                ", positiveEnergy=$positiveEnergy, positiveType=$positiveType" +
                ", scores=$scores, tag=$tag, tips=$tips)"
    }

}
