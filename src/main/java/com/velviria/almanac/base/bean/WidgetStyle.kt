package com.velviria.almanac.base.bean

/**
 * 小部件样式
 */

data class WidgetStyle(var name:String?,var url:String?,var isDefault:Boolean)
