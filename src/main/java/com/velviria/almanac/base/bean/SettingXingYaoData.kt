/*
 * Holds three optional strings, zhiShen, liuYao and jianChu, and each of them is null by default.
 */
package com.velviria.almanac.base.bean

data class SettingXingYaoData(
    val zhiShen: String? = null,
    val liuYao: String? = null,
    val jianChu: String? = null,
)
