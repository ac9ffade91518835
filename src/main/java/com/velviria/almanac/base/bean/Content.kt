/*
 * Titled bean holding an optional list of description strings.
 */
package com.velviria.almanac.base.bean

data class Content(
    val dec: List<String>?,
    val title: String?
)
