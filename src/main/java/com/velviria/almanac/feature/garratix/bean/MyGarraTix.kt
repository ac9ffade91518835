/*
 * Serializable record that pairs device and user identifiers, status, timestamps and type values
 * with a nested GarraTixMsg explanation.
 */
package com.velviria.almanac.feature.garratix.bean

import java.io.Serializable

/**
 * Every field except num is nullable and defaults to null, and num defaults to 0, so the
 * no-argument constructor builds an empty instance.
 */
data class MyGarraTix(
    val id: String? = null,
    val device: String? = null,
    val user_id: String? = null,
    val num: Int = 0,
    val status: String? = null,
    val created_at: String? = null,
    val updated_at: String? = null,
    val type: String? = null,
    val type_value: String? = null,
    val msg: GarraTixMsg? = null,
):Serializable {}
