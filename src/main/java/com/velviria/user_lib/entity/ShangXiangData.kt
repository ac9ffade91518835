/*
 * Pairs a ShangXiang value with a msg string in one read-only record.
 */
package com.velviria.user_lib.entity

data class ShangXiangData(
    val data: ShangXiang,
    val msg: String
)
