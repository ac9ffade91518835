/*
 * Maps a stored tag string to an AlmanacMode by matching it against each mode's cacheValue;
 * findMode returns null for a null or unknown tag, while resolveMode falls back to
 * TraditionalMode.
 */
@file:JvmName("AlmanacModeResolver")

package com.velviria.almanac.almanac

fun resolveMode(tag: String?): AlmanacMode =
    findMode(tag) ?: AlmanacMode.TraditionalMode

fun findMode(tag: String?): AlmanacMode? {
    return when (tag) {
        AlmanacMode.BigMode.cacheValue -> AlmanacMode.BigMode
        AlmanacMode.DetailedMode.cacheValue -> AlmanacMode.DetailedMode
        AlmanacMode.QuickMode.cacheValue -> AlmanacMode.QuickMode
        AlmanacMode.TraditionalMode.cacheValue -> AlmanacMode.TraditionalMode
        else -> null
    }
}
