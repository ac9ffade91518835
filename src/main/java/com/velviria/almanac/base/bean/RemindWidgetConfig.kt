package com.velviria.almanac.base.bean

/**
 * 桌面的widget的配置文件信息
 */
data class RemindWidgetConfig(var type: Int,
                              var remindId: Int = -1)
