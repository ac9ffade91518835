/*
 * Holds an optional image, content type and content in a serializable object. Each field is null
 * by default.
 */
package com.velviria.almanac.base.dialog

import java.io.Serializable

data class DialogData(
    val img: String? = null,
    val contentType: String? = null,
    val content: String? = null
) : Serializable
