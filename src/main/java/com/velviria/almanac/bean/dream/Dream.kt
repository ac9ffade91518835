/*
 * Record for one dream entry, where every field is a nullable String that defaults to null.
 */
package com.velviria.almanac.bean.dream

import java.io.Serializable

data class Dream(
        val category: String? = null,
        val id: String? = null,
        val record_id: String? = null,
        val dream_id: String? = null,
        val keyword: String? = null,
        val created_at: String? = null,
        var description: String? = null
) : Serializable
