/*
 * Kept wrapper around a non-null list of GodX items.
 */
package com.velviria.user_lib.entity

import androidx.annotation.Keep

@Keep
data class GData(
    val god: List<GodX>
)
