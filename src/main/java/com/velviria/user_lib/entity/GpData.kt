/*
 * Groups a device_id string and numeric id with Fu, God and Lamp values.
 */
package com.velviria.user_lib.entity

data class GpData(
    val device_id: String,
    val fu: Fu,
    val god: God,
    val id: Int,
    val lamp: Lamp
)
