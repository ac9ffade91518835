/*
 * Wraps the nullable, mutable list of products that one payment order refers to.
 */
package com.velviria.almanac.user.bean

import java.io.Serializable

data class PayOrderProducts(
    val list: MutableList<PayOrderX>? = null
) : Serializable
