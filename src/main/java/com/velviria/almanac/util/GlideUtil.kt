/*
 * Wraps Glide loading in several ways. It loads into ImageViews with an optional placeholder and
 * error drawable, and skips views whose fragment or activity is already destroyed. It also loads
 * bitmaps for a callback with an optional corner-mask transform, and resizes views to keep an
 * image's aspect ratio. URLs pass through a backslash-removing step before loading, and strings
 * ending in .gif are loaded as animated GIFs.
 */
package com.velviria.almanac.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import app.imageload.ImageLoadCallback
import com.velviria.almanac.base.ext.findFragmentOrNull
import com.velviria.almanac.base.ext.getActivity
import com.velviria.almanac.utils.Utils
import mmc.image.GlideImageLoader
import viewext.ViewExt

object GlideUtil {

    /**
     * Case-sensitive suffix check; null gives false, so a null URL takes the normal load path.
     */
    private fun isGif(src: String?): Boolean = src?.endsWith(".gif") == true

    /**
     * 修复带转义字符的图片地址加载不了的问题
     */
    private fun stripEscape(src: String?): String? {
        // The Kotlin literal "\\\\" is the regex \\, which matches one literal backslash, so every
        // backslash is removed; null or empty input is returned as is.
        return if (!TextUtils.isEmpty(src)) {
            return src?.replace("\\\\".toRegex(), "")
        } else {
            src
        }
    }

    private fun stripBackslash(src: String?): String? {
        return if (!TextUtils.isEmpty(src)) {
            return src?.replace("\\\\".toRegex(), "")
        } else {
            src
        }
    }

    /**
     * 判断 ImageView 绑定的 Activity 或 Fragment 是否已被销毁
     */
    private fun isViewDestroyed(view: ImageView): Boolean {
        // Prefers the fragment hosting the view and falls back to its activity; if neither is a
        // LifecycleOwner the view is treated as alive.
        val attachedObject = view.findFragmentOrNull()
            ?: view.getActivity()

        return attachedObject is LifecycleOwner &&
                attachedObject.lifecycle.currentState == Lifecycle.State.DESTROYED
    }

    fun createOptions(): RequestOptions {
        return RequestOptions()
    }

    fun loadObject(res: Any?, view: ImageView) {
        // Uses the application context, so the request is not bound to any activity or fragment
        // lifecycle.
        Glide.with(Utils.getAppContext()).load(res).into(view)
    }

    /**
     * 加载带默认图的图片
     * @param url
     * @param view
     * @param holder
     */
    fun loadImgWithHolder(
        url: String?,
        view: ImageView?,
        holder: Int? = 0
    ) {
        view?.let { v ->
            if (isViewDestroyed(v)) return
            val options = createOptions()
            // A holder that is null, zero or negative leaves the options bare; a positive resource
            // id is used as both placeholder and error image, e.g. the default 0 loads with no
            // placeholder.
            val req = holder?.takeIf { it > 0 }?.let { options.error(it).placeholder(it) } ?: options
            val u = stripBackslash(url)
            if (isGif(u)) {
                Glide.with(v).asGif().load(u).apply(req).into(v)
            } else {
                Glide.with(v).load(u).apply(req).into(v)
            }
        }
    }

    @JvmStatic
    fun loadImg(
        context: Context?,
        photoUrl: String?,
        isTransform: Boolean,
        callback: ImageLoadCallback?
    ) {
        // A null context returns silently without invoking the callback.
        if (context == null) {
            return
        }
        val url = stripEscape(photoUrl)
        val request = Glide.with(context).asBitmap().load(url)
        if (isTransform) {
            request.transform(GlideImageLoader.CornersWithMaskTransformation(context))
        }
        // A null callback means the bitmap is loaded and then dropped; a failure still runs the
        // base handler before reporting onFail.
        request.into(object : SimpleTarget<Bitmap?>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                if (callback != null) {
                    callback.onBitmapLoaded(resource)
                }
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                if (callback != null) {
                    callback.onFail()
                }
            }
        })
    }

    fun setViewRealSize(
        view: View?,
        layoutWidthPx: Float?,
        imgRealWidthPX: Float?,
        imgRealHeightPX: Float?,
        isPreventRecyclerHeight: Boolean
    ) {
        ViewExt.setViewRealSize(
            view,
            layoutWidthPx,
            imgRealWidthPX,
            imgRealHeightPX
        ) { sIv, realWidth, imgWidth, imgHeight ->
            var lp = sIv.layoutParams
            // Keeps the image aspect ratio, e.g. realWidth 300 for a 600x400 image gives height
            // 300/600*400 = 200. A width of 0 or less leaves the params unchanged, though they are
            // still reassigned.
            var width = realWidth.toInt()
            if (width > 0) {
                lp.width = width
                if (imgWidth > 0 && imgHeight > 0) {
                    val rV = (realWidth / imgWidth * imgHeight).toInt()
                    if (rV > 0) {
                        lp.height = rV
                    }
                } else if (isPreventRecyclerHeight) {
                    // With unknown image dimensions, a fixed height left over from a recycled view
                    // is replaced by WRAP_CONTENT.
                    lp.height = WRAP_CONTENT
                }
            }
            sIv.layoutParams = lp
        }
    }
}
