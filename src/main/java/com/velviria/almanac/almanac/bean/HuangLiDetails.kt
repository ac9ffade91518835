/*
 * One title and description entry; isSingleLine defaults to false when omitted.
 */
package com.velviria.almanac.almanac.bean

data class HuangLiDetails(
        val title: String? = null,
        val description: String? = null,
        val isSingleLine: Boolean = false)
