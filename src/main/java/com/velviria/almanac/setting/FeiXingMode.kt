/*
 * Two singleton modes, each holding its stored string and a VIP flag.
 */
package com.velviria.almanac.setting

import java.io.Serializable

sealed class FeiXingMode(val cacheValue: String, val isVip: Boolean = false) : Serializable {
    object TraditionalMode : FeiXingMode("TraditionalMode")
    object IndependentMode : FeiXingMode("IndependentMode", true)
}
