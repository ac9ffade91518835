/*
 * Maps a stored string back to its mode by matching each cacheValue; null or unknown strings give
 * null here and TraditionalMode in the default variant.
 */
package com.velviria.almanac.setting

fun fromCacheValue(cacheValue: String?): FeiXingMode? {
    return when (cacheValue) {
        FeiXingMode.TraditionalMode.cacheValue -> FeiXingMode.TraditionalMode
        FeiXingMode.IndependentMode.cacheValue -> FeiXingMode.IndependentMode
        else -> null
    }
}

/** 如果没有设置，默认是传统模式 */
fun fromCacheValueOrDefault(cacheValue: String?): FeiXingMode {
    return fromCacheValue(cacheValue) ?: FeiXingMode.TraditionalMode
}
