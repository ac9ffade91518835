/*
 * Immutable data pair: a required image URL plus its text content.
 */
package com.velviria.almanac.base.bean

data class ImageView3(val imageUrl: String, val content: String)
