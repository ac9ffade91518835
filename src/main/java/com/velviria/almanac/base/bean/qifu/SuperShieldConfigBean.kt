/*
 * Serializable data class wrapping non-null code and msg strings around a nullable
 * SuperShieldConfigData.
 */
package com.velviria.almanac.base.bean.qifu

import java.io.Serializable

data class SuperShieldConfigBean(
    val code: String,
    val data: SuperShieldConfigData?,
    val msg: String
) : Serializable
