/*
 * Holds one VIP purchase option and derives a discount label and a lifetime flag from its string
 * fields.
 */
package com.velviria.almanac.feature.vip.bean

import java.io.Serializable

class VipProduct(
    var title: String? = null, // 标题
    var desc: String? = null, // 描述
    var pay_point: String? = null, // 支付点
    var amount: String? = null, // 价格
    val origin_amount: String? = null, // 原价
    var is_forever: String? = null, // 是否永久有效 1-是
    var price: String? = null,
) : Serializable {

    /**
     * Returns null if either price is missing or not numeric; e.g. 68 against 98 gives 1 - 0.694 =
     * 0.306, truncated to 30%.
     */
    fun discount(): String? {
        if (amount.isNullOrEmpty()) {
            return null
        }
        if (origin_amount.isNullOrEmpty()) {
            return null
        }
        return kotlin.runCatching {
            val discount = 1 - (amount!!.toDouble() / origin_amount.toDouble())
            "${(discount * 100).toInt()}%"
        }.getOrNull()
    }

    val isForever: Boolean
        get() = is_forever == "1"
}
