/*
 * Adapts the picture library's ImageEngine interface to the app's own image loaders. Full-size
 * loads go through GlideUtil, with a "localPic:" prefix switched to a drawable resource lookup.
 * Nullable-view loads and album covers use GlideUtil's placeholder loader. Grid thumbnails use
 * ImageLoader2, and pause and resume do nothing.
 */
package com.velviria.almanac.base.util

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import com.luck.picture.lib.engine.ImageEngine
import com.velviria.almanac.util.GlideUtil
import app.imageload.ImageLoader2

class GlideImageEngine : ImageEngine {


    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        // "localPic:名称" 表示本地 drawable 资源
        if (url.contains("localPic:")) {
            // Takes the text after the first colon, so "localPic:ic_star" yields "ic_star"; any
            // further colon cuts the name short.
            var localName = url.split(":")[1]
            // getIdentifier returns 0 when no drawable of that name exists, and that 0 is still
            // passed on to the loader.
            val id = context.resources.getIdentifier(localName, "drawable", context.packageName);
            GlideUtil.loadObject(id, imageView)
        } else {
            GlideUtil.loadObject(url, imageView)
        }
    }

    override fun loadImage(context: Context?, view: ImageView?, url: String?, width: Int, height: Int) {
        // Loads are skipped when the view is null, while a null url is passed through.
        if (view != null) {
            com.velviria.almanac.util.GlideUtil.loadImgWithHolder(url, view)
        }
    }

    override fun loadAlbumCover(context: Context?, url: String?, view: ImageView?) {
        if (view != null) {
            com.velviria.almanac.util.GlideUtil.loadImgWithHolder(url, view)
        }
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        // A context that is not an Activity becomes null here rather than failing the cast.
        ImageLoader2.getInstance().displayImage(context as? Activity, url, imageView, 0)
    }

    override fun pauseRequests(context: Context?) {
    }

    override fun resumeRequests(context: Context?) {
    }

}
