/*
 * Marked Serializable so Java serialization can carry it; all four fields are nullable strings.
 */
package com.velviria.almanac.almanac.bean

import java.io.Serializable

data class CompassIntroData(
    val id: String?,
    val url: String?,
    val desc: String?,
    val name: String?
) : Serializable
