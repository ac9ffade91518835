/*
 * Mutable config with nullable id and image strings, Int ids defaulting to -1, and bgColor
 * defaulting to -2.
 */
package com.velviria.almanac.base.bean

data class FuWidgetConfig(
    var id: String? = null,
    var type: Int = -1,

    var lightImage: String? = null,
    var lightId: Int = -1,

    var starImage: String? = null,
    var starId: Int = -1,

    var bgColor: Int = -2
)
