/*
 * Holds the target of one ad tap as Gson fills it from the click_url, click_type, click_extra and
 * track_point keys. contentType and content read clickType and clickUrl again on every access. A
 * tap counts as clickable only when click_type is non-null and non-empty.
 */
package oms.mmc.repository.dto.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Where a tap on an ad block or ad content leads: the url and the kind of action, with its extra.
 */
open class AdClickModel(@SerializedName("click_url")
                        var clickUrl: String?,
                        @SerializedName("click_type")
                        var clickType: String?,
                        @SerializedName("click_extra")
                        var clickExtra: String?) : Serializable {

    /**
     * 点击统计的事件参数
     */
    @SerializedName("track_point")
    var trackPoint: String? = null

    /** The click's kind and target under the names that the blocks' callers read. */
    val contentType: String? get() = clickType
    val content: String? get() = clickUrl

    /** 有点击类型时才可点击 */
    val isEnableClick: Boolean
        get() = !clickType.isNullOrEmpty()
}
