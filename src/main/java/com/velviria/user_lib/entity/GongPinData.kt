/*
 * Wraps a GpData value together with a msg string in one read-only record.
 */
package com.velviria.user_lib.entity

data class GongPinData(
    val `data`: GpData,
    val msg: String
)
