/*
 * Holds an optional title and content text pair, both null by default.
 */
package com.velviria.almanac.almanac.bean

data class AboutFeiXingData(
	val title: String? = null,
	val content: String? = null
)
