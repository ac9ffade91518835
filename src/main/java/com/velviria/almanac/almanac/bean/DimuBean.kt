/*
 * Pairs a name and an imageName string with an Int imageUrl value.
 */
package com.velviria.almanac.almanac.bean

data class DimuBean(
    var name: String,
    var imageUrl: Int,
    var imageName: String
)
