package com.velviria.almanac.almanac

import java.io.Serializable

/**
 * 黄历页面显示模式
 * 1. 详细模式（现代）
 * 2. 大字模式
 * 3. 快速模式
 * 4. 经典模式
 *
 * @property cacheValue 缓存时使用的值，禁止随意修改
 */
sealed class AlmanacMode private constructor(
    val cacheValue: String,
    val isVip: Boolean = false
) : Serializable {

    /**
     * 详细模式（现代）
     */
    object DetailedMode : AlmanacMode("DetailedMode", true)

    /**
     * 大字模式
     */
    object BigMode : AlmanacMode("BigMode", true)

    /**
     * 快速模式
     */
    object QuickMode : AlmanacMode("QuickMode", true)

    /**
     * 经典模式
     */
    object TraditionalMode : AlmanacMode("TraditionalMode", false)
}
