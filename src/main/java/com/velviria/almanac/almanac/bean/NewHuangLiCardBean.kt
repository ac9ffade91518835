/*
 * Card entry with a float sort value, an integer key and an untyped, replaceable data payload.
 */
package com.velviria.almanac.almanac.bean

class NewHuangLiCardBean(
        val sort: Float,
        val key: Int,
        var data: Any? = null
)
