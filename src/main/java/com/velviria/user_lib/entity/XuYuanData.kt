/*
 * Top-level model pairing a XuYuanContent payload with a message.
 */
package com.velviria.user_lib.entity

data class XuYuanData(
    val data: XuYuanContent,
    val msg: String
)
