/*
 * Serializable data class with two non-null strings, qr_code_url and title.
 */
package com.velviria.almanac.base.bean.qifu

import java.io.Serializable

data class SuperShieldConfigPrayCustomerService(
    val qr_code_url: String,
    val title: String
) : Serializable
