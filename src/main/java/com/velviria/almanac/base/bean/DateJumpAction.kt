package com.velviria.almanac.base.bean

/**
 * 日历跳转Action实体
 */
data class DateJumpAction(
    var action: String?,
    var actioncontent: String?
)
