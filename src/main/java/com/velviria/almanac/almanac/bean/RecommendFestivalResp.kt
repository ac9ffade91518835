/*
 * Response holding a message and a nullable list of recommended festivals.
 */
package com.velviria.almanac.almanac.bean

data class RecommendFestivalResp(
    var msg: String?, var data: List<RecommendFestival>?
)
