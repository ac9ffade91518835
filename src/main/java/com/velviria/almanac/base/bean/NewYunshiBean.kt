/*
 * Response envelope of ret, msg and sub codes around optional YunshiData; every field may be null.
 */
package com.velviria.almanac.base.bean

import java.io.Serializable

data class NewYunshiBean(
    val `data`: YunshiData?,
    val msg: String?,
    val ret: Int?,
    val subCode: String?,
    val subMsg: String?
) : Serializable
