package com.velviria.almanac.base.bean

/**
 *    Des:跳转事件详情
 */
open class ActionContent(
    val modulename: String? = null,//跳转模块名称
    val data: String? = null //跳转模块后，用于回传的需要存储的Json字符串
)
