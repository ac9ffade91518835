/*
 * Room entity for one profile row in the user_file table, keyed by file_user_id. Only the id,
 * name, birthday and gender must be passed; the remaining fields default to null, zero, false or
 * an empty list. Relatives are held inside the row as UserMan values, not as linked tables.
 */
package com.velviria.user_lib.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import converter.StringConverter

@Entity(
    tableName = "user_file"
)
/**
 * Room has no built-in column type for the UserMan and List<UserMan> fields, so it looks up the
 * converters registered here.
 */
@TypeConverters(value = [StringConverter::class])
data class UserFile(
    @PrimaryKey
    val file_user_id: String,
    val username: String?,
    val birthday: String?,
    val gender: Int?,
    val address: String? = null,
    val birth_city: String? = null,
    val birth_province: String? = null,
    val blood: String? = null,
    val career: String? = null,
    val career_state: Int? = 0,
    var child: List<UserMan>? = arrayListOf(),
    var child_num: Int? = 0,
    var clear_hour: Int? = 0,
    var couple: UserMan? = null,
    val device: String? = null,
    //学历
    val edu: String? = null,
    val emotion_state: String? = null,
    var father: UserMan? = null,
    //收入
    val income: String? = null,
    var is_solar: Int? = 0,
    var mother: UserMan? = null,
    //昵称
    val nickname: String? = null,
    var paid_status: Int? = 0,
    val product_id: String? = null,
    val region: String? = null,
    val status: Int? = 0,
    val user_id: String? = null,
    val wed_day: String? = null,
    val is_example: Boolean? = false,
)
