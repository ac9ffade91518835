/*
 * Callback for a loaded BCModel: it replaces SelectorHelper's shared list with the model's data
 * list, which may be null, then builds the selector for one tab.
 */
package oms.mmc.bcview.util

import android.content.Context
import android.widget.Button
import imageloader.ImageLoader
import oms.mmc.repository.dto.model.BCModel

/**
 * 加载SelectorFromCache的回调函数
 */
internal class AddSelectorFromCacheCallback(
    private val context: Context,
    private val index: Int,
    private val button: Button,
    private val imageLoader: ImageLoader
) : (BCModel?) -> Unit {
    override fun invoke(bcModel: BCModel?) {
        // 缓存数据
        SelectorHelper.bcDataList = bcModel?.data?.list
        // The tab is looked up in the list just stored, so a null model leaves this call with
        // nothing to do.
        SelectorHelper.addSelectorFromCache(context, index, button, imageLoader)
    }
}
