/*
 * Wraps a list of payment orders; the list itself may be null.
 */
package com.velviria.almanac.user.bean

import java.io.Serializable

data class PayOrderData(
    val list: MutableList<PayOrder>? = null
) : Serializable
