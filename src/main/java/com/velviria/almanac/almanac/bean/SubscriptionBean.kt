package com.velviria.almanac.almanac.bean

import com.velviria.almanac.base.bean.SubscribedFestivalBean

/**
 * The festivals this user has subscribed to, as the server lists them.
 */
data class SubscriptionBean(
    var msg: String?, var data: MutableList<SubscribedFestivalBean>
)
