/*
 * Is Serializable, so serializing it with a non-null today needs YunshiToday to be Serializable
 * too.
 */
package com.velviria.almanac.base.bean

import java.io.Serializable

data class YunshiData (
    val today: YunshiToday?,
):Serializable
