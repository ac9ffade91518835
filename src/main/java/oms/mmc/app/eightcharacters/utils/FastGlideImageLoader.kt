/*
 * Loads images with Glide, giving most requests Priority.IMMEDIATE so they run ahead of normal
 * loads. Each entry point first returns early when isActivityFinishing() is true for the activity.
 * The Glide work then runs inside a lambda handed to an ImageLoadHelper method together with the
 * activity, model and view. String models ending in ".gif" or ".svga" are sent to GIF decoding or
 * to an SVGA player inside a FrameLayout, and all other models get a plain load.
 */
package oms.mmc.app.eightcharacters.utils

import android.app.Activity
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.opensource.svgaplayer.SVGAImageView
import imageloader.ImageLoader
import imageloadhelper.ImageLoadHelper

/**
 * Glide 图片加载器的实现类 针对需要快速加载的图片请求，使优先级别更高 可以自行更改加载方式
 */
class FastGlideImageLoader : ImageLoader {

	/**
	 * Normal-priority load, with defaultImage used as both the placeholder and the error image.
	 */
	override fun loadImage(activity: Activity?, model: Any?, view: ImageView?, defaultImage: Int) {
		if (activity.isActivityFinishing()) {
			return
		}
		ImageLoadHelper.loadIntoView(activity, model, view) { act, p, imageView ->
			val option = RequestOptions().placeholder(defaultImage).error(defaultImage)
			Glide.with(act).load(p).apply(option).into(imageView)
		}
	}

	/**
	 * Fetches into Glide's cache without a target, so a later display of the same model can start
	 * sooner; no result is reported.
	 */
	override fun preloadImage(activity: Activity?, model: Any?) {
		if (activity.isActivityFinishing()) {
			return
		}
		ImageLoadHelper.loadWithoutView(activity, model) { act, p ->
			val option = RequestOptions().priority(Priority.IMMEDIATE)

			//不设置到具体的控件上，只在显示之前下载
			Glide.with(act).load(p).apply(option).preload()
		}
	}

	/**
	 * Reports true when the drawable is ready and false on failure. When the activity is
	 * finishing, the method returns before the callback can ever run.
	 */
	override fun preloadImage(activity: Activity?, model: Any?, callback: (Boolean) -> Unit) {
		if (activity.isActivityFinishing()) {
			return
		}
		ImageLoadHelper.loadWithoutView(activity, model) { act, p ->
			Glide.with(act).load(p).apply(RequestOptions().priority(Priority.IMMEDIATE)).into(object : CustomTarget<Drawable>() {
				override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) = callback(true)

				override fun onLoadFailed(errorDrawable: Drawable?) = callback(false)

				// Left empty on purpose, so clearing the target does not fire the callback a
				// second time.
				override fun onLoadCleared(placeholder: Drawable?) {
				}
			})
		}
	}

	/**
	 * The suffix match is case-sensitive, so "a.GIF" or "a.SVGA" falls through to the plain
	 * branch.
	 */
	override fun loadImageImmediate(activity: Activity?, model: Any?, view: ImageView?, layout: FrameLayout?, defaultImage: Int) {
		if (activity.isActivityFinishing()) {
			return
		}
		if (model is String && model.endsWith(".gif")) {
			ImageLoadHelper.loadIntoContainer(activity, model, view, layout) { act, p, imageView, svgView ->
				imageView.visibility = View.VISIBLE
				// Removes any SVGA player left in the container by an earlier ".svga" load, so it
				// stops showing behind the GIF.
				svgView.removeAllViews()
				svgView.visibility = View.GONE

				val option = RequestOptions().placeholder(defaultImage).error(defaultImage).priority(Priority.IMMEDIATE)
				Glide.with(act).asGif().load(p).apply(option).into(imageView)
			}
		} else if (model is String && model.endsWith(".svga")) {
			ImageLoadHelper.loadIntoContainer(activity, model, view, layout) { act, p, imageView, svgView ->
				imageView.visibility = View.GONE
				svgView.removeAllViews()
				svgView.visibility = View.VISIBLE
				// A fresh player is created on every call and sized to fill the container, after
				// the old ones have been removed.
				val mSVGAImageView = SVGAImageView(act)
				svgView.addView(mSVGAImageView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
				val svgaLoader = SvgaLoader(act)
				svgaLoader.load(p, mSVGAImageView, object : SvgaLoader.LoadListener {
					// Enforces the same visibility again once SVGA loading begins.
					override fun onStart() {
						imageView.visibility = View.GONE
						svgView.visibility = View.VISIBLE
					}

					override fun onComplete() {
					}

					override fun onFailure() {
					}
				})
			}
		} else {
			ImageLoadHelper.loadIntoView(activity, model, view) { act, p, imageView ->
				val option = RequestOptions().placeholder(defaultImage).error(defaultImage).priority(Priority.IMMEDIATE)
				Glide.with(act).load(p).apply(option).into(imageView)
			}
		}
	}

	/**
	 * submit().get() blocks until the drawable is ready. Any exception thrown on the way is
	 * logged, and the callback is skipped.
	 */
	override fun getCacheImageAsDrawable(activity: Activity?, model: Any?, callback: (Drawable) -> Unit) {
		if (activity.isActivityFinishing()) {
			return
		}
		ImageLoadHelper.loadWithoutView(activity, model) { act, p ->
			try {
				val option = RequestOptions().priority(Priority.IMMEDIATE)
				val future = Glide.with(act).load(p).apply(option).submit()
				callback(future.get())
			} catch (e: Exception) {
				// When the message is null, an empty string is logged instead.
				Log.e(javaClass.simpleName, e.message ?: "")
			}
		}
	}

	/**
	 * Picks loadGif or loadImage by the ".gif" suffix; the chosen method checks the activity
	 * again.
	 */
	override fun loadImageOrGif(activity: Activity?, model: Any?, view: ImageView?, defaultImage: Int) {
		if (activity.isActivityFinishing()) {
			return
		}
		if (model is String && model.endsWith(".gif")) {
			loadGif(activity, model, view, defaultImage)
		} else {
			loadImage(activity, model, view, defaultImage)
		}
	}

	fun loadGif(activity: Activity?, model: Any?, view: ImageView?, defaultImage: Int) {
		if (activity.isActivityFinishing()) {
			return
		}
		ImageLoadHelper.loadIntoView(activity, model, view) { act, p, imageView ->
			val option = RequestOptions().placeholder(defaultImage).error(defaultImage)
			// asGif() forces GIF decoding, so data that is not a GIF fails and defaultImage is
			// shown.
			Glide.with(act).asGif().load(p).apply(option).into(imageView)
		}
	}
}
