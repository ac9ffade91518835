/*
 * Holds one payment order as nullable values with nested module and products records; every
 * property defaults to null, so any subset of fields may be given.
 */
package com.velviria.almanac.user.bean

import java.io.Serializable

/**
 * Amounts and times stay strings and only user_id is numeric, so callers parse the rest
 * themselves.
 */
data class PayOrder(
    val amount: String? = null,
    val app_id: String? = null,
    val channel: String? = null,
    val closed_at: String? = null,
    val created_at: String? = null,
    val currency: String? = null,
    val description: String? = null,
    val expired_at: String? = null,
    val extend_info: String? = null,
    val id: String? = null,
    val locked_at: String? = null,
    val module: PayOrderModule? = null,
    val module_id: String? = null,
    val original_amount: String? = null,
    val paid_amount: String? = null,
    val paid_at: String? = null,
    val products: PayOrderProducts? = null,
    val record_entity_name: String? = null,
    val record_id: String? = null,
    val refund_at: String? = null,
    val status: String? = null,
    val subject: String? = null,
    val unlocked_at: String? = null,
    val updated_at: String? = null,
    val user_id: Long? = null
) : Serializable
