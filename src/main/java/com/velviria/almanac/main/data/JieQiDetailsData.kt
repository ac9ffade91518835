/*
 * Wraps one optional JieQiBean under term, defaulting to null when absent.
 */
package com.velviria.almanac.main.data

data class JieQiDetailsData(
    val term: JieQiBean? = null
)
