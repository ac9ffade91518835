package com.velviria.almanac.base.bean

/**
 *木鱼配置项
 */

data class WoodenFishConfig(var style: Int = 0,var icon:String?,var tips:String?, var textColor:Int=-2,var bgColor:Int = -2,var sound:Int = 0)
