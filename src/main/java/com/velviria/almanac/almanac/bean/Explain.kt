/*
 * Titled text block whose content, title and title_en are each nullable and null by default.
 */
package com.velviria.almanac.almanac.bean

data class Explain(
	val content: String? = null,
	val title: String? = null,
	val title_en: String? = null,
)
