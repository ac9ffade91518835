/*
 * Extension functions that load images into an ImageView with Glide and SVGA animations into an
 * SVGAImageView. Each Glide loader first returns if the view's Activity is destroyed. It then uses
 * GIF decoding when the path ends in ".gif", applies RequestOptions for placeholders and crop or
 * corner transforms, and finally calls into(this). The SVGA loaders decode asynchronously from
 * assets or a URL, set the result on the view and start the animation. Several short names only
 * forward to these loaders with default arguments.
 */
package com.velviria.almanac.glide

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestOptions
import com.velviria.almanac.base.R
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import display.DensityUtil as DisplayUtil
import java.net.URL

/**
 * 加载图片 Url
 */
fun ImageView.loadImage(path: String?) {
    // Glide refuses to start a load for a destroyed Activity, so this check must come before
    // Glide.with.
    if (isContextDestroyed()) return
    // isGif is a case-sensitive suffix test: "a.gif" takes asGif, while "a.GIF", "a.gif?x=1" and
    // null use the default load.
    val builder = if (path.isGif()) {
        Glide.with(this)
            .asGif()
            .load(path)
    } else {
        Glide.with(this)
            .load(path)
    }
    builder.into(this)
}

/**
 * 加载图片 Url with Placeholder
 */
fun ImageView.loadImageWithPlaceholder(path: String?, defaultImage: Drawable?) {
    if (isContextDestroyed()) return

    var builder = if (path.isGif()) {
        Glide.with(this)
            .asGif()
            .load(path)
    } else {
        Glide.with(this)
            .load(path)
    }
    // The placeholder is applied only when a drawable is given; there is no fallback resource
    // here.
    builder = if (defaultImage != null) {
        builder.apply(RequestOptions().placeholder(defaultImage))
    } else {
        builder
    }

    builder.into(this)
}

/**
 * 加载图片 SVGA
 */
fun SVGAImageView.loadSvgaAsset(fileName: String, onError: () -> Unit = {}) {
    // A shared parser instance is used, and it is re-initialised with this view's context on every
    // call.
    val parser = SVGAParser.shareParser()
    parser.init(this.context)
    parser.decodeFromAssets(fileName, object : SVGAParser.ParseCompletion {
        override fun onComplete(videoItem: SVGAVideoEntity) {
            val drawable = SVGADrawable(videoItem)
            // The scale type is forced to FIT_CENTER before the drawable is set, overriding the
            // view's own setting.
            scaleType = ImageView.ScaleType.FIT_CENTER
            setImageDrawable(drawable)
            startAnimation()
        }

        override fun onError() {
            // The caller's callback runs on a parse failure; its default does nothing.
            onError.invoke()
        }
    })
}

/**
 * 加载圆形图片 Url with Id
 */
fun ImageView.loadImageWithResId(path: String?, defaultImageResId: Int? = null) {
    // A resource id of 0 is treated like null, because Android never assigns 0 as a valid resource
    // id.
    val defaultImage = if (defaultImageResId != null && defaultImageResId != 0) {
        ContextCompat.getDrawable(context, defaultImageResId)
    } else {
        null
    }
    // The result is always cropped to a circle.
    loadCircleImage(path, defaultImage)
}

/**
 * 加载圆形图片 Url with Placeholder
 */
fun ImageView.loadCircleImage(path: String?, defaultImage: Drawable?) {
    if (isContextDestroyed()) return
    // With no drawable given, the circle placeholder resource is used.
    val placeholder = defaultImage ?: ContextCompat.getDrawable(context, R.drawable.default_image_circle)
    val options = RequestOptions()
        .placeholder(placeholder)
        .circleCrop()

    val builder = if (path.isGif()) {
        Glide.with(this)
            .asGif()
            .load(path)
    } else {
        Glide.with(this)
            .load(path)
    }
    builder.apply(options)
        .into(this)
}

/**
 * 加载图片 Url with Placeholder
 */
fun ImageView.loadImageWithPlaceholderRes(
    path: String?,
    defaultImageResId: Int? = null,
) {
    if (isContextDestroyed()) return

    // A null resource id falls back to the default_image placeholder.
    val options = RequestOptions()
        .placeholder(defaultImageResId ?: R.drawable.default_image)

    val builder = if (path.isGif()) {
        Glide.with(this)
            .asGif()
            .load(path)
    } else {
        Glide.with(this)
            .load(path)
    }
    builder.load(path)
        .apply(options)
        .into(this)
}

/**
 * 加载图片 Url with Placeholder
 */
fun ImageView.loadImageWithDefaultImage(path: String?, defaultImage: Drawable?) {
    if (isContextDestroyed()) return

    var placeholder = defaultImage
    // With no drawable given, this falls back to the default_image resource.
    if (placeholder == null) {
        placeholder = ContextCompat.getDrawable(context, R.drawable.default_image)
    }
    val options = RequestOptions()
        .placeholder(placeholder)

    val builder = if (path.isGif()) {
        Glide.with(this)
            .asGif()
            .load(path)
    } else {
        Glide.with(this)
            .load(path)
    }
    builder.load(path)
        .apply(options)
        .into(this)
}

/**
 * 加载图片 Res
 */
fun ImageView.loadImageResource(imageResource: Int) {
    if (isContextDestroyed()) return

    // Loads a drawable resource id rather than a URL.
    Glide.with(this)
        .asDrawable()
        .load(imageResource)
        .into(this)
}

/**
 * 加载圆角图片 Url
 */
fun ImageView.loadRoundedImage(path: String?, radium: Float = 5f, defaultImageResId: Int? = null) {
    if (isContextDestroyed()) return

    // The image is center-cropped first and then its corners are rounded. The radium value is in
    // dp and is converted to pixels; it defaults to 5.
    val options = RequestOptions()
        .placeholder(defaultImageResId ?: R.drawable.default_image_round)
        .transforms(CenterCrop(), RoundedCorners(DisplayUtil.dp2px(radium)))
    val builder = if (path.isGif()) {
        Glide.with(this)
            .asGif()
            .load(path)
    } else {
        Glide.with(this)
            .load(path)
    }
    builder.apply(options)
        .into(this)
}

/**
 * 加载圆角图片 Url
 */
fun ImageView.loadImageWithScaleType(path: String?, radium: Float, defaultImage: Drawable?) {
    if (isContextDestroyed()) return

    val placeholder = defaultImage ?: ContextCompat.getDrawable(context, R.drawable.default_image_round)
    var options = RequestOptions().placeholder(placeholder)
    // The crop follows the view's current scale type: FIT_CENTER gives FitCenter, and any other
    // scale type gives CenterCrop.
    val transform = if (scaleType == ImageView.ScaleType.FIT_CENTER) FitCenter() else CenterCrop()
    // When radium is 0 or negative, no transforms are set, so neither the crop nor the rounding is
    // applied here.
    if (radium > 0) {
        options = options.transforms(transform, RoundedCorners(DisplayUtil.dp2px(radium)))
    }
    val builder = if (path.isGif()) {
        Glide.with(this)
            .asGif()
            .load(path)
    } else {
        Glide.with(this)
            .load(path)
    }
    builder.apply(options)
        .into(this)
}

/**
 * 加载图片 Url  jpg || svga
 */
fun SVGAImageView.loadSvgaUrl(path: String?, placeholder: Drawable? = null, onError: () -> Unit = {}) {
    // Routing by substring: a non-null path such as "x.png" is loaded by Glide, while a path
    // containing ".svga" anywhere is decoded as SVGA. A null path skips this branch.
    if (path != null && !path.contains(".svga")) {
        loadImageWithPlaceholder(path, placeholder)
        return
    }
    if (path.isNullOrBlank()) return

    val parser = SVGAParser.shareParser()
    parser.init(this.context)
    // URL(path) throws MalformedURLException for a string without a valid protocol. Unlike
    // loadSvgaAsset, this leaves the view's scale type unchanged.
    parser.decodeFromURL(URL(path), object : SVGAParser.ParseCompletion {
        override fun onComplete(videoItem: SVGAVideoEntity) {
            val drawable = SVGADrawable(videoItem)
            setImageDrawable(drawable)
            startAnimation()
        }

        override fun onError() {
            onError.invoke()
        }
    })
}

/**
 * 加载图片 Url (Java: GlideExpansionKt.load(view, path, placeholder))
 */
fun ImageView.load(path: String?, placeholder: Drawable? = null) = loadImageWithPlaceholder(path, placeholder)

/**
 * 加载图片 Url with Placeholder；SVGA 控件也可加载 svga
 */
fun ImageView.loadImage(url: String?, placeholder: Drawable?) =
    if (this is SVGAImageView) loadSvgaUrl(url, placeholder) else loadImageWithPlaceholder(url, placeholder)

/**
 * These aliases all forward to loadImage(path) with no placeholder.
 */
fun ImageView.loadUrl(path: String?) = loadImage(path)

fun ImageView.loadPicture(path: String?) = loadImage(path)

fun ImageView.loadThumbnail(path: String?) = loadImage(path)

/**
 * A top-level form for callers that cannot use the extension syntax.
 */
fun loadIcon(view: ImageView, path: String?) = view.loadImage(path)

/**
 * 加载 GIF Url
 */
fun ImageView.loadGif(path: String?) {
    if (isContextDestroyed()) return
    // Always decodes as a GIF, whatever the path's extension.
    Glide.with(this).asGif().load(path).into(this)
}

/**
 * 加载图片 Res
 */
fun ImageView.loadRes(resId: Int) {
    if (isContextDestroyed()) return
    // Like loadImageResource, but without asDrawable.
    Glide.with(this).load(resId).into(this)
}

/**
 * 加载圆角图片 Url
 */
fun ImageView.loadRoundImage(path: String?, radium: Float) = loadRoundedImage(path, radium)

/**
 * Same as loadRoundImage, using the default round placeholder.
 */
fun ImageView.loadCornerImage(path: String?, radium: Float) = loadRoundedImage(path, radium)

/**
 * 加载图片 SVGA（assets）
 */
fun SVGAImageView.loadSvga(fileName: String) = loadSvgaAsset(fileName)

/**
 * 加载图片 SVGA（assets），保留控件自己的缩放方式
 */
fun SVGAImageView.svgaDefault(fileName: String) {
    // setVideoItem keeps the view's own scale type, and parse errors are ignored.
    val parser = SVGAParser.shareParser()
    parser.init(this.context)
    parser.decodeFromAssets(fileName, object : SVGAParser.ParseCompletion {
        override fun onComplete(videoItem: SVGAVideoEntity) {
            setVideoItem(videoItem)
            startAnimation()
        }

        override fun onError() {}
    })
}

/**
 * 加载图片 Url  jpg || svga
 */
fun SVGAImageView.loadSvgaImage(path: String?, placeholder: Drawable?) = loadSvgaUrl(path, placeholder)

private fun String?.isGif(): Boolean = this?.endsWith(".gif") == true

/**
 * Only an Activity context is checked. Any other context, including a wrapper around an Activity,
 * returns false.
 */
fun View.isContextDestroyed(): Boolean {
    if (this.context is Activity) {
        return (this.context as Activity).isDestroyed
    }
    return false
}
