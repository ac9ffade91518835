/*
 * Loads an SVGA animation from a URL into an SVGAImageView and reports each stage to an optional
 * listener. loadAnimation first attaches PlayCallback to the view, then asks the parser to decode
 * the URL with a ParseCallback. When decoding succeeds, ParseCallback shows the view, sets the
 * drawable, starts playback and calls onStart. When it fails, it hides the view and calls onError.
 * PlayCallback reports onComplete once playback finishes.
 */
package oms.mmc.app.eightcharacters.utils

import android.content.Context
import android.view.View
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.net.URL

class SvgaLoader(private val context: Context) {

    private val parser: SVGAParser? = SVGAParser(context)

    fun loadAnimation(url: String?, targetImageView: SVGAImageView, listener: SvgaListener?) {
        // 播放的回调
        targetImageView.setCallback(PlayCallback(listener))
        try {
            // A null or malformed url throws here and is only printed. The listener gets no
            // onError, and the view keeps its current visibility.
            val url1 = URL(url)
            // 解析的回调
            parser?.decodeFromURL(url1, ParseCallback(listener, targetImageView))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 播放期间的状态回调
    private class PlayCallback(private val listener: SvgaListener?) : SVGACallback {
        override fun onFinished() {
            listener?.onComplete()
        }

        override fun onStep(currentFrame: Int, percentage: Double) {}

        override fun onRepeat() {}

        override fun onPause() {}
    }

    // 解析的回调
    private class ParseCallback(
        private val listener: SvgaListener?,
        private val view: SVGAImageView
    ) : SVGAParser.ParseCompletion {

        // 解析成功：接收 SVGAVideoEntity
        override fun onComplete(videoItem: SVGAVideoEntity) {
            listener?.onStart()

            // A previous failed load sets the view to GONE, so it is made visible again before the
            // drawable is shown.
            view.setVisibility(View.VISIBLE)
            val drawable = SVGADrawable(videoItem)
            view.setImageDrawable(drawable)
            view.startAnimation()
        }

        // 解析失败
        override fun onError() {
            view.setVisibility(View.GONE)
            listener?.onError()
        }
    }

    companion object

    // 加载与播放状态监听
    interface SvgaListener {
        fun onError()          // SVGA报错 或 读取文件失败
        fun onComplete()       // SVGA播放完毕
        fun onStart()          // SVGA播放前（资源准备完毕）
    }
}
