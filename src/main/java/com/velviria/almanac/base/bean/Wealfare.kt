package com.velviria.almanac.base.bean

import java.io.Serializable

/**
 * <pre>
 *     desc   : 福利领取显示的记录条
 * </pre>
 */
data class Wealfare(
        var id: Int?,
        var is_vip: Int?,
        var mission_id: Int?,
        var nums: String?,
        var type: String?
) : Serializable
