/*
 * Holds a compass item whose raw JSON `content` string can be parsed into a nested Content, which
 * the color and detail helpers then read. parse() must run before those helpers give anything but
 * their defaults, unless the object was rebuilt from a parcel that carried a nested Content.
 * Parceling writes eight strings in declaration order, then a 0/1 flag and, when the flag is 1,
 * the nested Content; CREATOR reads them back in exactly that order.
 */
package com.velviria.almanac.base.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * 罗盘的所实体类
 */
data class Compass(
        val id: String? = null,
        val title: String? = null,
        val type: String? = null,
        val tag: String? = null,
        val img: String? = null,
        val thumbnail: String? = null,
        val sort: String? = null,
        val content: String? = null,
        var contentExtra: Content? = null
) : Parcelable {

    /**
     * Gives true only when contentExtra exists and its isHaveDetail is exactly "1"; a null
     * contentExtra or any other value gives false.
     */
    fun isHaveDetails(): Boolean = if (null != contentExtra) "1" == contentExtra?.isHaveDetail else false

    /**
     * Returns null only when contentExtra is unset; otherwise colorType "1" gives gold, "2" gives
     * white, and any other value, null included, gives dark.
     */
    fun getColorText(): String? {
        if (contentExtra == null) return null
        return when (contentExtra?.colorType) {
            "1" -> "金色"
            "2" -> "白色"
            else -> "暗色"
        }
    }


    /**
     * Each call overwrites contentExtra, so null or empty content, or JSON that Gson rejects,
     * leaves it null and drops any earlier value.
     */
    fun parse() {
        var result: Content? = null
        if (!content.isNullOrEmpty()) {
            try {
                // The anonymous TypeToken subclass captures the nested Content type for Gson to
                // deserialize into.
                val type: Type = object : TypeToken<Content>() {}.type
                val contentTemp = Gson().fromJson<Content>(content, type)
                result = contentTemp
            } catch (e: Exception) {
            }
        }
        contentExtra = result
    }

    data class Content(
            val colorType: String?,
            val isHaveDetail: String?
    ) : Parcelable {
        override fun describeContents() = 0

        /**
         * Order is colorType then isHaveDetail; createFromParcel reads in the same order, so
         * swapping either side mixes the two fields.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(colorType)
            dest.writeString(isHaveDetail)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Content> =
                    object : Parcelable.Creator<Content> {
                        override fun createFromParcel(from: Parcel): Content =
                                Content(from.readString(), from.readString())

                        override fun newArray(size: Int): Array<Content?> =
                                arrayOfNulls(size)
                    }
        }
    }

    override fun describeContents() = 0

    /**
     * The order of these writes must match the order of the reads in CREATOR.createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(type)
        dest.writeString(tag)
        dest.writeString(img)
        dest.writeString(thumbnail)
        dest.writeString(sort)
        dest.writeString(content)
        // The int marker lets the reader tell a missing nested Content apart from a present one,
        // e.g. 0 means no Content follows.
        if (contentExtra == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            contentExtra?.writeToParcel(dest, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Compass> =
                object : Parcelable.Creator<Compass> {
                    override fun createFromParcel(parcel: Parcel) :Compass{
                        // Reads the eight strings back in write order, then the marker, and builds
                        // a nested Content only when the marker is nonzero.
                        return Compass(
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                if (parcel.readInt()!=0) {Content.CREATOR.createFromParcel(parcel) } else null
                        )
                    }

                    override fun newArray(size: Int): Array<Compass?> =
                            arrayOfNulls(size)
                }
    }
}
