/*
 * Holds one nullable image_url string for a luck entry.
 */
package com.velviria.almanac.almanac.bean

data class LuckData(
        val image_url: String?
)
