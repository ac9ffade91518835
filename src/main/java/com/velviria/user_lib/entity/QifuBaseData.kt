/*
 * Pairs a Boolean data value with a msg string; neither field accepts null.
 */
package com.velviria.user_lib.entity

data class QifuBaseData(
    val `data`: Boolean,
    val msg: String
)
