/*
 * Serializable Gson model pairing a click_intercept code with an optional BCData list;
 * isClickIntercept is true only when that code is 0.
 */
package oms.mmc.repository.dto.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BCTimingModel(
    @SerializedName("click_intercept")
    var clickIntercept: Int,

    var list: List<BCData>?
) : Serializable {

    val isClickIntercept
        get() = this.clickIntercept == 0
}
