/*
 * Serializable holder pairing an optional list of Chapter entries with an optional Catalog, both
 * null by default.
 */
package com.velviria.almanac.feature.course.bean

import java.io.Serializable

data class ChapterList(
    val list: List<Chapter>? = null,
    val catalog: Catalog? = null
) : Serializable
