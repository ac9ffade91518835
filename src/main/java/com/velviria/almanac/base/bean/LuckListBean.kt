/*
 * Wraps a nullable list of LuckListData together with a nullable msg string.
 */
package com.velviria.almanac.base.bean

data class LuckListBean(val data: List<LuckListData>?, val msg: String?)
