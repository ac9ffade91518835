/*
 * Pairs a sign string with a list of WidgetRule entries; both may be null.
 */
package com.velviria.almanac.base.bean

data class WidgetConfig(
        var sign: String?,
        var rules: List<WidgetRule>?
)
