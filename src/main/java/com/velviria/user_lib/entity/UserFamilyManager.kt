/*
 * Room stores each instance as a row of table user_family, keyed by id, with an optional UserMan.
 */
package com.velviria.user_lib.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import converter.StringConverter

/**
 * StringConverter supplies type conversion; both properties have defaults, giving a no-argument
 * constructor.
 */
@Entity(tableName = "user_family")
@TypeConverters(StringConverter::class)
data class UserFamilyManager(
        @PrimaryKey
        var id: Long = 0L,
        @ColumnInfo(name = "manager_user")
        var user: UserMan? = null
)
