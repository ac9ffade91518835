package com.velviria.almanac.base.enum_

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * <b>广告跳转单独类</b>
 */
data class AdEventModel(
    @SerializedName("modulename")
    val modulename: String? = null,
    @SerializedName("data")
    val data: String? = null,
) : Serializable
