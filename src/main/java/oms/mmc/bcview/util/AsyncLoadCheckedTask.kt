/*
 * One of two loading tasks in a MultiAsyncTask: it loads the second URL of an image pair and
 * stores the drawable in the shared checked holder.
 */
package oms.mmc.bcview.util

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import imageloader.ImageLoader
import kotlin.jvm.internal.Ref
import oms.mmc.fast.base.util.MultiAsyncTask

/**
 * 异步加载点击选中
 */
class AsyncLoadCheckedTask(
    private val imageLoader: ImageLoader,
    private val context: Context,
    private val list: List<String>,
    private val checked: Ref.ObjectRef<Drawable>
) : MultiAsyncTask.Task2() {
    override fun execute() {
        // The context must be an Activity or the cast throws, and the list needs at least two
        // entries.
        imageLoader.loadImageDrawable(context as Activity, list[1]) {
            checked.element = it
            // The task calls cancel() only after the drawable is stored.
            cancel()
        }
    }
}
