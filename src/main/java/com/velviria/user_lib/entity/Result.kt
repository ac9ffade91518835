/*
 * Record with integer id and is_complete, plus content, device_id, wish_id and three time strings
 * kept as text.
 */
package com.velviria.user_lib.entity

data class Result(
    val content: String,
    val created_at: String,
    val device_id: String,
    val id: Int,
    val is_complete: Int,
    val updated_at: String,
    val wish_id: String,
    val wish_time: String
)
