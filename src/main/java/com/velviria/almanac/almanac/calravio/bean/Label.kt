/*
 * Holds a non-null active flag with nullable date and value strings; toString lists them in
 * constructor order.
 */
package com.velviria.almanac.almanac.calravio.bean

import java.io.Serializable

data class Label(
    val active: Boolean,
    val date: String?,
    val value: String?
):Serializable {
    override fun toString(): String {
        return "Label(active=$active, date=$date, value=$value)"
    }


}
