/*
 * Kept wish record with content, device id, numeric id and wish_id.
 */
package com.velviria.user_lib.entity

import androidx.annotation.Keep

@Keep
data class Data(
    val content: String,
    val device_id: String,
    val id: Int,
    val wish_id: String
)
