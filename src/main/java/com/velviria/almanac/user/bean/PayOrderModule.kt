/*
 * Holds a module record attached to a payment order, with every value nullable and defaulting to
 * null.
 */
package com.velviria.almanac.user.bean

import java.io.Serializable

data class PayOrderModule(
    val created_at: String? = null,
    val id: String? = null,
    val name: String? = null,
    val title: String? = null,
    val updated_at: String? = null
) : Serializable
