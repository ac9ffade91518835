/*
 * Nullable key and value text pair that can be serialized.
 */
package com.velviria.almanac.bean.dream

import java.io.Serializable

data class DreamCate(val key: String? = null,
                     val value: String? = null
) : Serializable
