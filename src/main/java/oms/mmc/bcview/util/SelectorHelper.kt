/*
 * Builds a checked and unchecked selector for a navigation tab from the shared bcDataList.
 * addSelectorFromCache picks the entry at the tab position and splits its img into two URLs.
 * loadSelectorImages then runs two loading tasks that fill shared holders, and ButtonStateUpdater
 * applies the result.
 */
package oms.mmc.bcview.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.Button
import imageloader.ImageLoader
import kotlin.jvm.internal.Ref
import oms.mmc.fast.base.util.MultiAsyncTask
import oms.mmc.repository.dto.model.BCData

internal object SelectorHelper {

    /**
     * The callbacks set this list. While it is null, addSelectorFromCache does nothing.
     */
    var bcDataList: List<BCData>? = null

    private fun loadSelectorImages(
        ctx: Context,
        tabPosition: Int,
        tab: Button,
        data: BCData,
        imgArray: List<String>,
        loader: ImageLoader
    ) {
        // Both holders start empty and are shared by the two load tasks and ButtonStateUpdater.
        val bmpNormal = Ref.ObjectRef<Drawable>()
        val bmpSelected = Ref.ObjectRef<Drawable>()
        // 异步加载
        val multiAsyncTask = MultiAsyncTask(MultiAsyncTask.InvokeMode.ASYNC, ButtonStateUpdater(
                normal = bmpNormal,
                checked = bmpSelected,
                data = data,
                index = tabPosition,
                button = tab,
        ))
        with(multiAsyncTask) {
            addTask(AsyncLoadNormalTask(loader, ctx, imgArray, bmpNormal))
            addTask(AsyncLoadCheckedTask(loader, ctx, imgArray, bmpSelected))
            start4()
        }
    }

    internal fun addSelectorFromCache(ctx: Context, tabPosition: Int, tab: Button, loader: ImageLoader) {
        bcDataList?.run {
            // A position past the end of the list gives null and is ignored. An empty img returns
            // from the whole function.
            getOrNull(tabPosition)?.apply {
                if (this.img.isEmpty()) {
                    return
                } else {
                    this.img.split(",").run {
                        // Only an img of exactly two parts, such as "a.png,b.png", is used: the
                        // first part is the normal image, the second the checked one.
                        if (isNotEmpty() && size == 2) {
                            loadSelectorImages(ctx, tabPosition, tab, this@apply, this, loader)
                        }
                    }
                }

            }
        }
    }
}
