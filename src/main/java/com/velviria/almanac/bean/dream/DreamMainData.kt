/*
 * Groups DreamCate entries with Dream entries, and either list may be null.
 */
package com.velviria.almanac.bean.dream

import java.io.Serializable

data class DreamMainData(val cate: List<DreamCate>? = null,
                         val hot: List<Dream>? = null
) : Serializable
