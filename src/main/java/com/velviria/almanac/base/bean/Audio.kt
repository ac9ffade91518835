/*
 * Models an audio track that acts as a MediaAudio source and can be passed through a Parcel. The
 * getSource methods map the interface to name, url, the teacher's nickname, cover and id.
 * writeToParcel and CREATOR share one field order: strings and longs first, then the two Booleans
 * as ints, then teacher and album, each preceded by an int marker that is 0 for null. icons is
 * neither in the constructor nor in the parcel, so a copy rebuilt from a parcel has it null.
 */
package com.velviria.almanac.base.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

class Audio(
    val id: String? = null,// ID 标识
    val audio_id: String? = null,// ID 标识
    val teacher_uid: String? = null,// 讲师 ID
    val name: String? = null,// 音频名称
    val url: String? = null,// 音频 URL
    val duration: Long = 0,// 音频时长
    val play_total: String? = null,// 播放数量
    var comment_total: String? = null,// 评论数量
    val favorite_total: String? = null,// 收藏数量
    val created_at: Long = 0,// 音频上传时间
    val cover: String? = null,// 封面
    val keep_3_num: String? = null,// 保持音频默认播放栏数量
    val sort_id: String? = null,// 音频排序

    private var is_favorite: Boolean = false,// 是否被当前用户收藏
    val zan_total: String? = null,// 点赞数量
    private val is_lock: Boolean = false,// 是否已解锁
    val share_url: String? = null,// 分享链接

    val teacher: Teacher? = null,// teacher
    val album: Album? = null//专辑
) : MediaAudio, Parcelable {

    var icons: List<*>? = null//图标
        private set

    override fun getSourceTitle(): String? {
        return name
    }

    override fun getSourceUrl(): String? {
        return url
    }

    override fun getSourceAuthor(): String? {
        // Returns null when no teacher is set or the teacher has no nickname.
        return this.teacher?.nickname
    }

    override fun getSourceCover(): String? {
        return this.cover
    }

    override fun getSourceId(): String? {
        return id
    }

    fun is_favorite(): Boolean {
        return is_favorite
    }

    fun is_lock(): Boolean {
        return is_lock
    }

    fun set_favorite(isFavorite: Boolean) {
        is_favorite = isFavorite
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(audio_id)
        out.writeString(teacher_uid)
        out.writeString(name)
        out.writeString(url)
        out.writeLong(duration)
        out.writeString(play_total)
        out.writeString(comment_total)
        out.writeString(favorite_total)
        out.writeLong(created_at)
        out.writeString(cover)
        out.writeString(keep_3_num)
        out.writeString(sort_id)
        // Booleans go out as ints, true as 1 and false as 0, and the reader treats any non-zero
        // value as true.
        out.writeInt(if (is_favorite) 1 else 0)
        out.writeString(zan_total)
        out.writeInt(if (is_lock) 1 else 0)
        out.writeString(share_url)
        // The 0/1 marker tells createFromParcel whether Teacher data follows, so a missing teacher
        // is not mistaken for the next field.
        if (teacher == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            teacher.writeToParcel(out, flags)
        }
        if (album == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Album.writeToParcel writes its thirteen strings inline, and Album.CREATOR reads them
            // back straight after the marker.
            album.writeToParcel(out, flags)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Audio> = object : Parcelable.Creator<Audio> {
            // Reads values by position in the same order writeToParcel wrote them, building the
            // teacher with parcelableCreator<Teacher>() and the album with Album.CREATOR.
            override fun createFromParcel(parcel: Parcel): Audio {
                return Audio(
                    parcel.readString()
                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readLong()
                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readLong()
                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readInt() != 0
                    , parcel.readString()
                    , parcel.readInt() != 0
                    , parcel.readString()
                    , if (parcel.readInt() == 0) null else parcelableCreator<Teacher>().createFromParcel(parcel)
                    , if (parcel.readInt() != 0) Album.CREATOR.createFromParcel(parcel) else null
                )
            }

            override fun newArray(size: Int): Array<Audio?> {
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
