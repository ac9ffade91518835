/*
 * Maps a status string back to the PictureType whose status matches it.
 */
@file:JvmName("PictureTypeKt")

package com.velviria.almanac.base.bean

/**
 * A null or unmatched status, such as "9", falls back to Direction.
 */
fun getPictureType(status: String?): PictureType {
    return when (status) {
        PictureType.BaiSui.status -> PictureType.BaiSui
        PictureType.ChunNiu.status -> PictureType.ChunNiu
        PictureType.DiMu.status -> PictureType.DiMu
        PictureType.Direction.status -> PictureType.Direction
        else -> PictureType.Direction
    }
}
