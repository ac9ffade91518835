/*
 * Kept record with end_time, id, image, name and type strings.
 */
package com.velviria.user_lib.entity

import androidx.annotation.Keep

@Keep
data class Fu(
    val end_time: String,
    val id: String,
    val image: String,
    val name: String,
    val type: String
)
