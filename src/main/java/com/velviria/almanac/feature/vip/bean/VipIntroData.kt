/*
 * Holds the VIP intro payload: benefit entries, purchasable products and user content strings.
 */
package com.velviria.almanac.feature.vip.bean

import java.io.Serializable

class VipIntroData(
    val weal_list: List<VipWeal>? = null,
    val pay_point: List<VipProduct>? = null,
    val user_content: List<String>? = null
) : Serializable
