package com.velviria.almanac.base.bean

/**
 * Every getter may return null, so players must handle missing fields.
 */
interface MediaAudio {
    fun getSourceId(): String?//音源id

    fun getSourceTitle(): String?//标题

    fun getSourceUrl(): String?//播放地址

    fun getSourceCover(): String?//封面

    fun getSourceAuthor(): String?//作者
}
