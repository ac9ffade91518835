/*
 * Response holder with nullable fields that all default to null.
 */
package com.velviria.almanac.base.bean

data class DateImageResp(
    var horseImage: String? = null, var default: List<DateImageBean>? = null,
    var school: List<String>? = null
)
