/*
 * Carries one optional riLu string, which stays null when the object is built without arguments.
 */
package com.velviria.almanac.base.bean

data class SettingRiLuData(
    val riLu: String? = null
)
