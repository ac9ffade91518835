/*
 * A Serializable pair of a nullable reach_fude_num count and a nullable sign.
 */
package com.velviria.almanac.base.bean

import java.io.Serializable

data class Extend(
    /**
     *可获得的福德
     **/
    var reach_fude_num: Int?,
    var sign: String?,
): Serializable
