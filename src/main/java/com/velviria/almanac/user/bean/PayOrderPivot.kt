/*
 * Holds a single nullable params string, serializable like the other order records.
 */
package com.velviria.almanac.user.bean

import java.io.Serializable

data class PayOrderPivot(
    val params: String? = null
) : Serializable
