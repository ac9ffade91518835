/*
 * Immutable data pair of a required image URL and text content.
 */
package com.velviria.almanac.base.bean

data class ImageView2(val imageUrl: String, val content: String)
