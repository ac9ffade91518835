/*
 * Describes one widget rule; is_vip defaults to 0, and the other fields must be passed explicitly.
 */
package com.velviria.almanac.base.bean

data class WidgetRule (
    var id:Int,
    var rule_sign: String?,
    var is_vip: Int = 0,
    var content: String?,
)
