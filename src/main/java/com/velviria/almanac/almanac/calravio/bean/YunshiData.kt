/*
 * Wraps a single nullable YunshiToday; a null today prints as today=null.
 */
package com.velviria.almanac.almanac.calravio.bean

import java.io.Serializable

data class YunshiData(
    val today: YunshiToday?
):Serializable {

    override fun toString(): String {
        return "YunshiData(today=${today})"
    }
}
