/*
 * Wraps a GData value together with a msg string in one read-only record.
 */
package com.velviria.user_lib.entity

data class GodData(
    val `data`: GData,
    val msg: String
)
