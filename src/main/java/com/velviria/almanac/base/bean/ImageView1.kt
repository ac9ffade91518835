/*
 * Immutable data pair of a required image URL and its text content.
 */
package com.velviria.almanac.base.bean

data class ImageView1(val imageUrl: String, val content: String)
