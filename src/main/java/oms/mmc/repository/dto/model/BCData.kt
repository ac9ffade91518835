/*
 * BCData holds one configured content entry, mapped from JSON field names through the
 * SerializedName annotations, and adds helpers that read its numeric codes and strings. closeType
 * and showCloseButton become dismiss and close-button flags, and contentType is tested against
 * three fixed strings. The height and width strings are turned into sizes through
 * DensityUtils.dpToPx, with a caller-supplied reference as the fallback. extendStr is parsed
 * lazily into a JSONObject. That object is cached in the JsonHolder field json, which
 * getExtendAsJson and getExtendValue share, so whichever runs first does the parse.
 */
package oms.mmc.repository.dto.model

import android.text.TextUtils
import app.json.JsonHolder
import com.google.gson.annotations.SerializedName
import display.DensityUtil as DensityUtils
import org.json.JSONObject
import java.io.Serializable

data class BCData(
    var id: Int,
    var title: String,
    var flag: String,
    var products: String,
    @SerializedName("app_id")
    var appId: Int,
    @SerializedName("app_name")
    var appName: String,
    var version: String,
    @SerializedName("version_tag")
    var versionTag: String,
    @SerializedName("timing_id")
    var timingId: Int,
    var type: String,
    @SerializedName("page_id")
    var pageId: String?,
    var content: String,
    @SerializedName("content_type")
    var contentType: String,
    @SerializedName("open_type")
    var openType: Int,
    @SerializedName("customer_type")
    var customerType: Int,
    @SerializedName("close_type")
    var closeType: Int,
    var img: String,
    var height: String?,
    var width: String?,
    var sort: Int,
    @SerializedName("daily_max_count")
    var dailyMaxCount: Int,
    var channel: Int,
    @SerializedName("track_point")
    var trackPoint: String?,
    @SerializedName("show_close_button")
    var showCloseButton: Int,
    @SerializedName("start_time")
    var startTime: String,
    @SerializedName("end_time")
    var endTime: String,
    @SerializedName("created_at")
    var createdAt: String,
    @SerializedName("updated_at")
    var updatedAt: String,
    @SerializedName("extend")
    var extendStr: String
) : Serializable {

    /**
     * closeType 1 enables only outside-touch dismissal, 2 only back-press dismissal, and 3 both;
     * any other value makes both checks false.
     */
    fun isDismissOnTouchOutside(): Boolean {
        return closeType == 1 || closeType == 3
    }

    fun isDismissOnBackPressed(): Boolean {
        return closeType == 2 || closeType == 3
    }

    /**
     * Only 1 returns true; 0 or any other value returns false.
     */
    fun isCloseButtonShow(): Boolean {
        return showCloseButton == 1
    }

    // Converts a numeric size string to pixels; falls back to reference when it is missing, invalid or -1
    private fun changeSize(sizeStr: String?, reference: Int = DensityUtils.dpToPx(345)): Int {
        // For example, "120" becomes dpToPx(120), while null, "abc" and "-1" all become -1 and
        // return reference.
        val result = sizeStr?.toIntOrNull() ?: -1
        return if (result != -1) {
            // "0" is not -1, so it yields dpToPx(0) rather than the reference.
            DensityUtils.dpToPx(result)
        } else reference
    }

    /**
     * The result is the dpToPx value or the reference, not a dp count.
     */
    fun getHeightDp(reference: Int = DensityUtils.dpToPx(345)): Int = changeSize(height, reference)

    fun getWidthDp(reference: Int = DensityUtils.dpToPx(345)): Int = changeSize(width, reference)

    /**
     * Matches are exact and case-sensitive; any other contentType leaves all three checks false.
     */
    fun isModel(): Boolean = contentType == "model"

    fun isCoupon(): Boolean = contentType == "coupon"

    fun isInternalUrl(): Boolean = contentType == "internal-url"

    /**
     * Declared in the body, so it is excluded from equals, hashCode and copy, and a copy starts
     * with no cache; it must be public because the public inline getExtendValue reads and writes
     * it.
     */
    var json: JsonHolder? = null

    // The extend JSON, parsed once into the same cache as getExtendValue; null when empty or invalid
    fun getExtendAsJson(): JSONObject? {
        val holder = json ?: JsonHolder().also { json = it }
        // A failed parse leaves holder.json null, so an invalid extendStr is parsed again on every
        // call.
        if (holder.json == null && !TextUtils.isEmpty(extendStr)) {
            holder.json = try {
                JSONObject(extendStr)
            } catch (e: Exception) {
                null
            }
        }
        return holder.json
    }

    // Reads a value from the extend JSON, parsing it once and caching the result in json
    inline fun <reified T> getExtendValue(key: String): T? {
        if (json == null) {
            json = JsonHolder()
        }
        val holder = json
        var value: T? = null
        if (holder != null) {
            val extend = extendStr
            if (!TextUtils.isEmpty(extend)) {
                try {
                    // Malformed extend throws here, and the catch returns null.
                    if (holder.json == null) {
                        holder.json = JSONObject(extend)
                    }
                    val jsonObject = holder.json
                    if (jsonObject != null) {
                        // Missing keys get the org.json defaults: "" for String, 0 for Int, NaN
                        // for Double, 0L for Long and false for Boolean.
                        value = if (T::class == String::class) {
                            jsonObject.optString(key) as T?
                        } else if (T::class == Int::class) {
                            jsonObject.optInt(key) as T?
                        } else if (T::class == Double::class) {
                            jsonObject.optDouble(key) as T?
                        } else if (T::class == Long::class) {
                            jsonObject.optLong(key) as T?
                        } else if (T::class == Boolean::class) {
                            jsonObject.optBoolean(key) as T?
                        } else {
                            // With reified T the cast is checked, so a stored value of another
                            // type throws and yields null; a missing key gives null.
                            jsonObject.opt(key) as T?
                        }
                    }
                } catch (e: Exception) {
                    // Any exception leaves value as null.
                    e.message
                }
            }
        }
        return value
    }
}
