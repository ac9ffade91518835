/*
 * Mutable name, icon and url strings, all null by default, open for subclasses.
 */
package com.velviria.almanac.base.bean

open class OnLineIconBean(
    var name: String? = null,
    var icon: String? = null,
    var url: String? = null,
)
