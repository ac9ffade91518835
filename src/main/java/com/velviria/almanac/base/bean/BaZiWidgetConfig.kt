package com.velviria.almanac.base.bean

/**
姓名	String
性别	String
生日	String
 */
data class BaZiWidgetConfig(
    var name: String? = null,
    var gender: String? = null,
    var birthday: String? = null
)
