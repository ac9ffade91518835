/*
 * Four loading methods must be implemented, and the rest have defaults. The callback form of
 * preloadImage loads through Glide into a target that only reports success or failure, and
 * checkGif judges by the model's text alone.
 */
package imageloader

import android.app.Activity
import android.graphics.drawable.Drawable
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * How the ad and popup views load their pictures; the application sets one through
 * [ImageLoaderProvider]. A model is a URL or anything Glide takes; a ".svga" one plays in the
 * container of [loadImageImmediate].
 */
interface ImageLoader {

    /**
     * Kotlin callers may leave out defaultImage, which is then 0; Java callers must pass every
     * argument.
     */
    fun loadImage(activity: Activity?, model: Any?, view: ImageView?, defaultImage: Int = 0)

    fun loadImageImmediate(activity: Activity?, model: Any?, view: ImageView?, layout: FrameLayout?, defaultImage: Int = 0)

    fun loadImageOrGif(activity: Activity?, model: Any?, view: ImageView?, defaultImage: Int)

    /** The picture as a drawable, handed to the callback once loaded. */
    fun loadImageDrawable(activity: Activity?, model: Any?, callback: Function1<Drawable, Unit>)

    /** Downloads the picture ahead of showing it. */
    fun preloadImage(activity: Activity?, model: Any?) {
    }

    /** Downloads the picture ahead of showing it and tells the callback whether it loaded. */
    fun preloadImage(activity: Activity?, model: Any?, callback: Function1<Boolean, Unit>) {
        // With a null activity the callback is never called, so a caller waiting on it gets
        // neither true nor false.
        if (activity == null) return
        Glide.with(activity).load(model).into(object : CustomTarget<Drawable>() {
            // The loaded drawable is not kept; only the fact that it arrived is reported.
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) = callback(true)

            override fun onLoadFailed(errorDrawable: Drawable?) = callback(false)

            // Nothing holds the drawable, so there is nothing to release when Glide clears the
            // target.
            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    fun clearImage(activity: Activity?, imageView: Any?) {
    }

    /** Tells the callback whether the model names a GIF. */
    fun checkGif(activity: Activity?, model: Any?, callback: Function1<Boolean, Unit>) {
        // The test is case-insensitive on the model's string form: "a.GIF" gives true, a null
        // model becomes "null" and gives false, and a URL with a query after ".gif" gives false.
        callback(model.toString().endsWith(".gif", true))
    }
}
