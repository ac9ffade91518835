/*
 * Holds a nullable title and description, so an empty instance can be built with no arguments.
 */
package com.velviria.almanac.base.bean

data class SettingTaiShenData(
    val title: String? = null,
    val desc: String? = null,
)
