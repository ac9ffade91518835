package com.velviria.almanac.base.bean

/**
 * 自己的基本命盘信息
 */
data class SelfInfo(val baZi: List<String>?,
                    val gender: String?,
                    val lunarText: String?,
                    val name: String?,
                    val riYuanWuXing: String?,
                    val shengXiao: Any?,
                    val solarText: String?,
                    val xiYongShen: String?,
                    val xingZuo: Any?,
                    val ziWeiZhuXing: Any?)
