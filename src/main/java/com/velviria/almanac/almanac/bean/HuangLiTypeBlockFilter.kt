/*
 * Carries an optional list of show_type strings, null when absent.
 */
package com.velviria.almanac.almanac.bean

data class HuangLiTypeBlockFilter(
        val show_type: List<String>?=null)
