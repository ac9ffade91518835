/*
 * Kept pair of image and type strings, both non-null.
 */
package com.velviria.user_lib.entity

import androidx.annotation.Keep

@Keep
data class God(
    val image: String,
    val type: String
)
