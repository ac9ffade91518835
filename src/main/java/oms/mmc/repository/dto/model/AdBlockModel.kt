/*
 * Holds one ad block as read from JSON through Gson field names: its layout settings, its list of
 * AdContentModel items, and click data passed on to AdClickModel. The free-form extend string is
 * parsed into a JSONObject on the first getExtendValue call. That object is cached in a JsonHolder
 * and reused by later calls. The comma-separated margin string is split again on every margin
 * getter access, and each getter reads one position of it.
 */
package oms.mmc.repository.dto.model

import android.graphics.drawable.Drawable
import android.text.TextUtils
import app.json.JsonHolder
import com.google.gson.annotations.SerializedName
import org.json.JSONObject

/**
 * The item list is read from the JSON key calravioList, and the last three arguments are handed
 * unchanged to AdClickModel.
 */
open class AdBlockModel(var id: Int,
                        @SerializedName("app_id")
                        var appId: Int,
                        var version: String,
                        @SerializedName("page_id")
                        var pageId: Int,
                        var title: String,
                        var flag: String,
                        var sort: Int,
                        var img: String?,
                        var width: Int,
                        var height: Int,
                        var padding: Int,
                        var border: Int,
                        @SerializedName("item_padding")
                        var itemPadding: Int,
                        var margin: String?, // 模块外间距 1,2,3,4,5,0,0 -> margin = [top, bottom, left, right, titleMargin, marginVerticalCard, marginHorizontalCard]
                        @SerializedName("layout_type")
                        var layoutType: Int, // 布局类型
                        var status: Int,
                        @SerializedName("version_tag")
                        var versionTag: String,
                        var extend: String,
                        @SerializedName("show_title")
                        var showTitle: Int, // 是否展示标签
                        @SerializedName("show_title_more_menu")
                        var showTitleMoreMenu: Int, // 是否展示标签右侧更多
                        @SerializedName("calravioList")
                        var adList: List<AdContentModel>,
                        clickUrl: String?, clickType: String?, clickExtra: String?) : AdClickModel(clickUrl, clickType, clickExtra) {

    /**
     * 扩展字段
     */
    var json: JsonHolder? = null

    /**
     * 获取自定义扩展字段
     */
    @Suppress("UNCHECKED_CAST")
    inline fun <reified T : Any> getExtendValue(key: String): T? {
        // The holder is created once and kept in the field. Because holder.json is only filled
        // while it is null, the first successful parse of extend is what every later lookup sees.
        if (json == null) json = JsonHolder()
        return json?.let { holder ->
            if (!TextUtils.isEmpty(extend)) {
                try {
                    if (holder.json == null) {
                        // Malformed extend text throws here and is caught below, giving null.
                        // holder.json stays null, so the next call parses again.
                        holder.json = JSONObject(extend)
                    }
                    // The reified type picks the lookup. For a missing key, String gives "", Int
                    // and Long give 0, Double gives NaN and Boolean gives false. Any other type
                    // uses opt, which returns null for a missing key.
                    val tempValue: Any? = when(T::class) {
                        String::class -> holder.json?.optString(key)
                        Int::class -> holder.json?.optInt(key)
                        Double::class -> holder.json?.optDouble(key)
                        Long::class -> holder.json?.optLong(key)
                        Boolean::class -> holder.json?.optBoolean(key)
                        else -> holder.json?.opt(key)
                    }
                    // T is reified, so this cast is checked at run time. A mismatch, such as
                    // asking for a JSONObject when the value is an array, throws
                    // ClassCastException, which the catch turns into null.
                    tempValue as T?
                } catch (e: java.lang.Exception) {
                    e.message
                    null
                }
            } else null
        }
    }

    // Only layout types up to 6 count as supported. For example, 6 gives true and 7 gives false.
    val isEnableType: Boolean
        get() = layoutType <= MAX_LAYOUT_TYPE

    // Worked example: margin "1,2,3,4,5,0,0" gives top 1, bottom 2, left 3, right 4 and
    // titleMargin 5. Entries are not trimmed, so "1, 2" gives bottom 0 because " 2" fails
    // toIntOrNull.
    val top: Int
        get() = margins.getOrNull(0)?.toIntOrNull() ?: 0

    val bottom: Int
        get() = margins.getOrNull(1)?.toIntOrNull() ?: 0

    val left: Int
        get() = margins.getOrNull(2)?.toIntOrNull() ?: 0

    val right: Int
        get() = margins.getOrNull(3)?.toIntOrNull() ?: 0

    val titleMargin: Int
        get() = margins.getOrNull(4)?.toIntOrNull() ?: 0

    val blockVerticalMargin: Int
        get() = margins.getOrNull(5)?.toIntOrNull() ?: 0

    val blockHorizontalMargin: Int
        get() = margins.getOrNull(6)?.toIntOrNull() ?: 0

    // Indices 7 to 10 go beyond the seven values named in the margin field comment. When a string
    // has only seven entries, these four padding values are 0.
    val blockPaddingLeft: Int
        get() = margins.getOrNull(7)?.toIntOrNull() ?: 0

    val blockPaddingRight: Int
        get() = margins.getOrNull(8)?.toIntOrNull() ?: 0

    val blockPaddingTop: Int
        get() = margins.getOrNull(9)?.toIntOrNull() ?: 0

    val blockPaddingBottom: Int
        get() = margins.getOrNull(10)?.toIntOrNull() ?: 0

    // A null margin yields an empty list, and an empty string splits to [""]. In both cases every
    // margin getter returns 0.
    private val margins: List<String>
        get() = margin?.let { it.split(",") } ?: emptyList()

    // Only the exact value 1 means shown. Here 0, 2 or any other number means hidden.
    fun showTitle(): Boolean = showTitle == 1

    fun showTitleMoreMenu(): Boolean = showTitleMoreMenu == 1

    companion object {
        private const val MAX_LAYOUT_TYPE = 6
    }

    var ext: Any? = null

    var blockBgDrawable: Drawable? = null

}
