/*
 * A function object that, given an activity and a model, starts a Glide load into the held
 * imageView. It first shows a thumbnail scaled by sizeMultiplier; for example, 0.1f shows a 100px
 * preview of a 1000px image. It returns the ViewTarget so callers can track or clear the request.
 */
package oms.mmc.app.eightcharacters.utils

import android.app.Activity
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ViewTarget

//加载图片，并按比例先显示缩略图
private class LoadImageThumbnail(
    private val defaultImage: Int,
    private val sizeMultiplier: Float,
    private val imageView: ImageView
) : (Activity, Any) -> ViewTarget<ImageView, Drawable> {
    override fun invoke(activity: Activity, p: Any): ViewTarget<ImageView, Drawable> {

        val option = RequestOptions().placeholder(defaultImage).error(defaultImage)
        return Glide.with(activity).load(p).apply(option).thumbnail(sizeMultiplier).into(imageView)
    }

}
