/*
 * Describes one wallpaper record whose fields are all nullable strings defaulting to null, so
 * partial data still builds, and it is Serializable.
 */
package com.velviria.almanac.feature.wallpaper.bean

import java.io.Serializable

data class Wallpaper(
    val id: String? = null,
    val name: String? = null,
    val title: String? = null,
    val content: String? = null,
    val img: String? = null,
    val img_2: String? = null,
    val created_at: String? = null,
    val updated_at: String? = null,
): Serializable
