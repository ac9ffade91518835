/*
 * Wraps a nullable wallpaper list, null by default, in one Serializable object.
 */
package com.velviria.almanac.feature.wallpaper.bean

import java.io.Serializable

data class WallpaperData(
    val wallpaper: List<Wallpaper>? = null
): Serializable
