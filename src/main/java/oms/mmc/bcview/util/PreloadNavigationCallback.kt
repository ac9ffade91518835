/*
 * Callback that stores a loaded model's list in SelectorHelper, then preloads both images of every
 * entry whose img holds a comma-separated pair.
 */
package oms.mmc.bcview.util

import android.app.Activity
import imageloader.ImageLoaderProvider
import oms.mmc.repository.dto.model.BCModel

/**
 * 导航栏回调函数，用于加载图片
 */
internal class PreloadNavigationCallback(
    private val activity: Activity
) : (BCModel?) -> Unit {
    override fun invoke(bcModel: BCModel?) {
        // 缓存数据
        val list = bcModel?.data?.list
        SelectorHelper.bcDataList = list
        list?.forEach {
            if (it.img.isEmpty()) {
                return@forEach
            } else {
                it.img.split(",").run {
                    // Entries that do not split into exactly two parts, such as "a.png" or
                    // "a,b,c", are skipped. If the loader strategy is null, nothing is preloaded.
                    if (this.isNotEmpty() && size == 2) {
                        val imageLoader = ImageLoaderProvider.getInstance().strategy
                        imageLoader?.preloadImage(activity, this[0])
                        imageLoader?.preloadImage(activity, this[1])
                    }
                }
            }
        }
    }
}
