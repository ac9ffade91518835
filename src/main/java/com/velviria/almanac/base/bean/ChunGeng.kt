/*
 * Titled bean grouping optional Content entries with an optional fangWei string list.
 */
package com.velviria.almanac.base.bean

data class ChunGeng(
        val content: List<Content>?,
        val fangWei: List<String>?,
        val title: String?
)
