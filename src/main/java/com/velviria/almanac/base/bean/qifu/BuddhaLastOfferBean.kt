/*
 * Serializable data class with nullable offering fields; godName and godType default to null, so
 * callers may omit them.
 */
package com.velviria.almanac.base.bean.qifu

import java.io.Serializable

data class BuddhaLastOfferBean(
    val godId: String?,
    val godImgUrl: String?,
    val godName: String? = null,
    val godType: String? = null,
    val allOfferDay: Int?,
    val continueDay: Int?,
    val updateTime: Long?
) : Serializable
