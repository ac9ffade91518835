/*
 * Holds one VIP benefit entry: a top icon, title, sub icon, subtitle and description.
 */
package com.velviria.almanac.feature.vip.bean

import java.io.Serializable

class VipWeal(
    val top_icon: String? = null,
    val title: String? = null,
    val sub_icon: String? = null,
    val sub_title: String? = null,
    val desc: String? = null
) : Serializable
