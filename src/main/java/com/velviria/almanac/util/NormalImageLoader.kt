/*
 * A GlideImageLoader whose URL loads go through GlideUtil.loadImgWithHolder. A positive drawable
 * resource is used as both placeholder and error image, and the Activity argument is ignored.
 */
package com.velviria.almanac.util

import android.app.Activity
import android.widget.ImageView
import androidx.annotation.DrawableRes
import mmc.image.GlideImageLoader

/**
 * 支持默认图 的加载
 *
 */
class NormalImageLoader : GlideImageLoader() {

    override fun loadUrlImage(
        context: Activity?,
        view: ImageView?,
        photoUrl: String?,
        @DrawableRes imageResId: Int
    ) {
        GlideUtil.loadImgWithHolder(photoUrl,view,imageResId)
    }

}
