/*
 * Pairs a nullable title with a nullable list of Dec entries.
 */
package com.velviria.almanac.base.bean

data class NianYun(
    val dec: List<Dec>?,
    val title: String?
)
