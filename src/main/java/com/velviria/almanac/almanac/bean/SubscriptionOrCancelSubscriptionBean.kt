/*
 * Wraps an optional SubData record together with an optional message.
 */
package com.velviria.almanac.almanac.bean

data class SubscriptionOrCancelSubscriptionBean(
    val data: SubData?,
    val msg: String?
)
