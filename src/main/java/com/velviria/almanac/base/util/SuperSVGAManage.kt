/*
 * Loads SVGA animations from a URL with SVGAParser and plays them in an SVGAImageView. playOnline
 * calls loadFromUrl, whose callback receives the parsed entity, or null on a parse error or a bad
 * URL. A non-null entity makes the view visible, and bindEntity wraps it in a drawable and starts
 * the animation; null hides the view. initCache separately installs an HTTP response cache under
 * the app cache directory.
 */
package com.velviria.almanac.base.util

import android.content.Context
import android.net.http.HttpResponseCache
import android.view.View
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.io.File
import java.net.URL

/**
 *
 * svga统一管理util
 */
class SuperSVGAManage(private var context: Context?) {

    companion object {
        fun initCache(context: Context) {
            try {
                val applicationContext = context.applicationContext
                // 128 * 1024 * 1024 = 134,217,728 bytes, which fits in Int before toLong. If
                // install fails, the error is only printed and no cache is installed.
                HttpResponseCache.install(File(applicationContext.cacheDir, "http"), (128 * 1024 * 1024).toLong())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    interface PlayCallback {

    }

    class EmptySVGACallback(listener: PlayCallback?) : SVGACallback {
        override fun onFinished() {
        }

        override fun onPause() {
        }

        override fun onStep(frame: Int, percentage: Double) {
        }

        override fun onRepeat() {
        }

    }

    /**
     * Folds the parser's two outcomes into one lambda: success passes the entity, error passes
     * null.
     */
    class ParseCallbackAdapter(private val callback: (SVGAVideoEntity?) -> Unit) : SVGAParser.ParseCompletion {

        override fun onComplete(entity: SVGAVideoEntity) {
            callback.invoke(entity)
        }

        override fun onError() {
            callback.invoke(null)
        }

    }

    fun playOnline(url: String?, targetImageView: SVGAImageView, listener: PlayCallback?) {

        targetImageView.callback = EmptySVGACallback(listener)

        loadFromUrl(url) {
            if (it != null) {
                targetImageView.visibility = View.VISIBLE
                bindEntity(it, targetImageView)
            } else {
                // GONE also removes the view from layout, so a failed load leaves no empty space.
                targetImageView.visibility = View.GONE
            }
        }

    }

    fun bindEntity(it: SVGAVideoEntity?, targetImageView: SVGAImageView?) {
        if (it != null) {
            val drawable = SVGADrawable(it)
            targetImageView?.setImageDrawable(drawable)
            targetImageView?.startAnimation()
        }
    }

    private var parser: SVGAParser? = SVGAParser(context)

    /**
     * 在线加载
     */
    fun loadFromUrl(url: String?, callback: (SVGAVideoEntity?) -> Unit) {
        try {
            // A null or malformed url makes the URL constructor throw, which is caught below and
            // reported as null, the same as a parse error.
            parser?.decodeFromURL(URL(url), ParseCallbackAdapter(callback))
        } catch (e: Exception) {
            e.printStackTrace()
            callback.invoke(null)
        }
    }

}
