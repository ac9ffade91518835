/*
 * Holds one ad item inside an AdBlockModel, with its image, size, sort and title settings and a
 * login rule, and passes click data to AdClickModel. Custom settings in the extend string are read
 * by key through getExtendValue. That method parses the string once and caches the JSONObject in a
 * JsonHolder, so repeated lookups do not parse it again.
 */
package oms.mmc.repository.dto.model

import android.text.TextUtils
import app.json.JsonHolder
import com.google.gson.annotations.SerializedName
import org.json.JSONObject

open class AdContentModel(var id: Int,
                          @SerializedName("app_id")
                          var appId: Int,
                          var version: String,
                          @SerializedName("section_id")
                          var sectionId: Int,
                          var img: String?,
                          var width: Int,
                          var height: Int,
                          var title: String,
                          var sort: Int,
                          var status: Int,
                          @SerializedName("version_tag")
                          var versionTag: String,
                          var extend: String,
                          @SerializedName("show_title")
                          var showTitle: Int,
                          clickUrl: String?,
                          clickType: String?,
                          clickExtra: String?,
                          @SerializedName("login_hidden")
                          var loginHidden: Int) : AdClickModel(clickUrl, clickType, clickExtra) {

    /**
     * 扩展字段
     */
    var json: JsonHolder? = null

    /**
     * 获取自定义扩展字段
     */
    @Suppress("UNCHECKED_CAST")
    inline fun <reified T : Any> getExtendValue(key: String): T? {
        // The holder is made lazily and kept. The parsed object inside it is set only while empty,
        // so edits to extend after a successful lookup are not seen.
        if (json == null) json = JsonHolder()
        return json?.let { holder ->
            if (!TextUtils.isEmpty(extend)) {
                try {
                    if (holder.json == null) {
                        // Bad JSON throws and falls into the catch, which returns null. The cache
                        // stays empty, so the parse is retried on the next call.
                        holder.json = JSONObject(extend)
                    }
                    // Missing keys give type defaults rather than null: "" for String, 0 for Int
                    // and Long, NaN for Double and false for Boolean. Other types use opt and get
                    // null.
                    val tempValue: Any? = when(T::class) {
                        String::class -> holder.json?.optString(key)
                        Int::class -> holder.json?.optInt(key)
                        Double::class -> holder.json?.optDouble(key)
                        Long::class -> holder.json?.optLong(key)
                        Boolean::class -> holder.json?.optBoolean(key)
                        else -> holder.json?.opt(key)
                    }
                    // This is a real checked cast because T is reified. A stored value of another
                    // type throws ClassCastException and is returned as null.
                    tempValue as T?
                } catch (e: java.lang.Exception) {
                    e.message
                    null
                }
            } else null
        }
    }
    /**
     * The title shows only when the flag is exactly 1.
     */
    fun showTitle(): Boolean = showTitle == 1

    /**
     * Login is required only when loginHidden equals 2, and 0, 1 or any other value gives false.
     */
    val isNeedLogin: Boolean get() = loginHidden == 2
}
