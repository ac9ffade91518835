/*
 * Serializable wrapper pairing an integer code and message with a Data payload.
 */
package com.talvavan.pay.bean

import java.io.Serializable

data class GooglePayUploadBean(
    val code: Int,
    val data: Data,
    val msg: String
):Serializable
