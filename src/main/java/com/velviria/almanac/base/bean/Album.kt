/*
 * Models an album whose thirteen constructor strings are written to a Parcel and read back in one
 * fixed order. The favorite flag is stored as a string. isFavorite and setFavorite map it to and
 * from a Boolean, while is_favorite and set_favorite pass the raw string through. continue_play,
 * show_title_date and teacher are not in the constructor and are not written to the Parcel, so an
 * Album rebuilt through CREATOR has them null.
 */
package com.velviria.almanac.base.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 专辑
 */
class Album(
    val id: String? = null,// 专辑ID

    val teacher_uid: String? = null,// 讲师ID
    val name: String? = null,// 专辑名称
    val audio_total: String? = null, // 音频总数量

    val background_image: String? = null, // 背景图片
    val comment_total: String? = null, // 评论总数量

    val description: String? = null, // 专辑描述
    val favorite_total: String? = null, // 收藏总数量
    val introduction: String? = null, // 专辑介绍
    private var is_favorite: String? = null, // 是否被当前用户收藏 '0'：没；'1'：收藏了
    val share_url: String? = null, // 分享链接
    val show_title_type: String? = null, // 标题展示类型
    val type: String? = null // 专辑类型
) : Parcelable {

    var continue_play: ContinuePlay? = null//继续播放
        private set
    var show_title_date: ShowTitleDate? = null//展示时间
        private set
    var teacher: Teacher? = null//讲师
        private set

    /**
     * Only the exact string "1" counts as a favorite; null, "0" or any other value gives false.
     */
    fun isFavorite(): Boolean {
        return is_favorite == "1"
    }

    fun is_favorite(): String? {
        return is_favorite
    }

    /**
     * Stores "1" or "0", so a later isFavorite call returns the Boolean passed here.
     */
    fun setFavorite(set: Boolean) {
        is_favorite = if (set) "1" else "0"
    }

    /**
     * Stores the value unchanged, including null or values other than "0" and "1".
     */
    fun set_favorite(fav: String?) {
        is_favorite = fav
    }

    //继续播放实体类
    class ContinuePlay {
        var id: String? = null //音频ID
            private set
        var name: String? = null //音频名称
            private set
        var play_duration: Long = 0//已经播放时长
            private set
    }

    //展示时间实体类
    class ShowTitleDate {
        var day: String? = null
            private set
        var month: String? = null
            private set
    }

    /**
     * The write order must match the reading order in createFromParcel, because a swap would shift
     * every field after it.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(teacher_uid)
        out.writeString(name)
        out.writeString(audio_total)
        out.writeString(background_image)
        out.writeString(comment_total)
        out.writeString(description)
        out.writeString(favorite_total)
        out.writeString(introduction)
        out.writeString(is_favorite)
        out.writeString(share_url)
        out.writeString(show_title_type)
        out.writeString(type)
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Album> = object : Parcelable.Creator<Album> {
            override fun createFromParcel(parcel: Parcel): Album {
                return Album(
                    parcel.readString()
                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Album?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
