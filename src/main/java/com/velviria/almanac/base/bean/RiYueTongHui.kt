/*
 * Pairs an optional title with an optional list of DecX items.
 */
package com.velviria.almanac.base.bean

data class RiYueTongHui(val dec: List<DecX>?,
                        val title: String?)
