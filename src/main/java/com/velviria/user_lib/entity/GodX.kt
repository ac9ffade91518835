package com.velviria.user_lib.entity

/**
 * Immutable record holding an id, image URL, integer is_vip value and name.
 */
data class GodX(
    val id: Int,
    val img_url: String,
    val is_vip: Int,
    val name: String
)
