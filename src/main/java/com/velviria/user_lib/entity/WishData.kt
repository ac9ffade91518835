/*
 * Pairs a required Data payload with a msg text; neither is nullable.
 */
package com.velviria.user_lib.entity

data class WishData(
    val `data`: Data,
    val msg: String
)
