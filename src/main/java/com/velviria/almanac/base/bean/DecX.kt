/*
 * Bundles three nullable nested objects and a nullable title, read-only.
 */
package com.velviria.almanac.base.bean

data class DecX(
    val bianHua: BianHua?,
    val guiRen: GuiRen?,
    val title: String?,
    val yueYun: YueYun?
)
