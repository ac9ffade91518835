/*
 * A function object that loads a round image through ImageLoader2 using defaultImage. Paths that
 * are not Strings are silently ignored.
 */
package oms.mmc.app.eightcharacters.utils

import android.app.Activity
import android.widget.ImageView
import app.imageload.ImageLoader2

/**
 * 加载圆形
 */
private class LoadImageToRound(private val defaultImage: Int) : (Activity, Any, ImageView) -> Unit {
    override fun invoke(activity: Activity, path: Any, imageView: ImageView) {
        if (path is String) {
            ImageLoader2.getInstance().loadRoundImage(activity, path, imageView, defaultImage)
        }
    }
}
