/*
 * Holds next_time and now_time as plain strings, with no parsing done here.
 */
package com.velviria.user_lib.entity

data class ShangXiangResult(
    val next_time: String,
    val now_time: String
)
