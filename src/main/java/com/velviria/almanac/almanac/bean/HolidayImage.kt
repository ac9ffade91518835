/*
 * Serializable record of an image url with its year and year_alisa strings.
 */
package com.velviria.almanac.almanac.bean

import java.io.Serializable

data class HolidayImage(
    var url: String?,
    var year: String?,
    var year_alisa: String?,
) : Serializable
