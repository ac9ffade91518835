/*
 * One of two loading tasks in a MultiAsyncTask: it loads the first URL of an image pair and stores
 * the drawable in the shared normal holder.
 */
package oms.mmc.bcview.util

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import imageloader.ImageLoader
import kotlin.jvm.internal.Ref
import oms.mmc.fast.base.util.MultiAsyncTask

/**
 * 异步加载正常
 */
class AsyncLoadNormalTask(
    private val imageLoader: ImageLoader,
    private val context: Context,
    private val list: List<String>,
    private val normal: Ref.ObjectRef<Drawable>
) : MultiAsyncTask.Task2() {
    override fun execute() {
        // The context must be an Activity or the cast throws, and the list needs at least one
        // entry.
        imageLoader.loadImageDrawable(context as Activity, list[0]) {
            normal.element = it
            // The task calls cancel() only after the drawable is stored.
            cancel()
        }
    }
}
