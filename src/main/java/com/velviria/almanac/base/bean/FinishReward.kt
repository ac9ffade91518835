/*
 * Mutable data class whose fields are all nullable, so any of them may be absent.
 */
package com.velviria.almanac.base.bean

data class FinishReward(
    var id: Int?,
    var is_vip: Int?,
    var user_id: String?,
    var mission_type: String?,
    var mission_sign: String?
)
