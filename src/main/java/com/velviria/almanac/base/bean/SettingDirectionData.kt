/*
 * Holds six optional direction strings, each null by default, so callers may set any subset of
 * them.
 */
package com.velviria.almanac.base.bean

data class SettingDirectionData(
    val xiShen: String? = null,
    val caiShen: String? = null,
    val yangGui: String? = null,
    val yinGui: String? = null,
    val shengMen: String? = null,
    val fuShen: String? = null,
)
