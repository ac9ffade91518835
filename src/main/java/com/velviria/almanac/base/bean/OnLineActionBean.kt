/*
 * Icon entry with an action that reads as "web" when unset, plus a blackChannel list of strings.
 */
package com.velviria.almanac.base.bean

import java.io.Serializable

class OnLineActionBean : OnLineIconBean(), Serializable {
    val action: String? = null
        get() = field ?: "web"
    val blackChannel: List<String>? = null
}
