/*
 * Serializable settings for PagerDialog: the pages, the list's aspect ratio and the corner radius.
 */
package com.velviria.almanac.base.dialog

import java.io.Serializable

data class PagerDialogData(
    val widthRatio: Int = 1,
    val heightRatio: Int = 1,
    val roundSize: Float = 0f,
    val list: List<DialogData>? = null,
) : Serializable
