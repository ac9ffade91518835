package com.velviria.almanac.base.bean

/**
 * 贵人 title吉凶 dec吉凶时辰
 */
data class GuiRen(val dec: MutableList<String>?, val title: String?)
