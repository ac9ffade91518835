/*
 * Holds a tip's title, value and analysis; being Serializable lets Java serialization write it.
 */
package com.velviria.almanac.base.bean

import java.io.Serializable

data class Tip(
    val analysis: String?,
    val title: String?,
    val value: String?
) : Serializable
