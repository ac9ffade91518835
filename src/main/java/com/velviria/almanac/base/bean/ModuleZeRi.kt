/*
 * Adds an optional vipZeRi string, null by default, to ActionContent.
 */
package com.velviria.almanac.base.bean

data class ModuleZeRi(
    val vipZeRi: String? = null,
) : ActionContent(
)
