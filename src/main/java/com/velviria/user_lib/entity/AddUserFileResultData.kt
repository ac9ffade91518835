/*
 * Profile fields of a user file, all nullable strings, including values such as is_solar, birthday
 * and wed_day.
 */
package com.velviria.user_lib.entity

data class AddUserFileResultData(
    val birthday: String?,
    val blood: String?,
    val career: String?,
    val career_state: String?,
    val clear_hour: String?,
    val device: String?,
    val edu: String?,
    val emotion_state: String?,
    val file_user_id: String?,
    val gender: String?,
    val income: String?,
    val is_solar: String?,
    val user_id: String?,
    val username: String?,
    val wed_day: String?
)
