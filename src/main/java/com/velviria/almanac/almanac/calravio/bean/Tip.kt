/*
 * Holds three nullable strings, analysis, title and value; toString prints them in constructor
 * order.
 */
package com.velviria.almanac.almanac.calravio.bean

import java.io.Serializable

data class Tip(
    val analysis: String?,
    val title: String?,
    val value: String?
):Serializable {

    override fun toString(): String {
        return "Tip(analysis=$analysis, title=$title, value=$value)"
    }
}
