/*
 * Holds six string fields, so end_time and every id stay unparsed text here.
 */
package com.velviria.user_lib.entity

data class Lamp(
    val end_time: String,
    val id: String,
    val image: String,
    val list_id: String,
    val name: String,
    val type: String
)
