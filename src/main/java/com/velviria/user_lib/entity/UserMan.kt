/*
 * Mutable name, gender and birth data for a relative nested in UserFile.
 */
package com.velviria.user_lib.entity

data class UserMan(
    //生日
    var birthday: String?,
    var clear_hour: Int?,
    //性别
    var gender: Int?,
    var is_solar: Int?,
    //昵称
    var username: String?
)
