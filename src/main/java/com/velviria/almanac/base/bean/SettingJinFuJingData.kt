/*
 * Pairs an optional jinFuJing string with a description, and both stay null unless they are passed
 * in.
 */
package com.velviria.almanac.base.bean

data class SettingJinFuJingData(
    val jinFuJing: String? = null,
    val desc: String? = null
)
