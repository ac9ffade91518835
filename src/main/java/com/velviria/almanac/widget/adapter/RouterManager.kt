package com.velviria.almanac.widget.adapter

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Opens a page by its route path, with the extras the caller adds, from the given context.
 */
object RouterManager {

    @JvmStatic
    fun withPage(context: Context?, pageId: String): PageRequest = PageRequest(context, ARouter.getInstance().build(pageId))

    class PageRequest(private val context: Context?, private val postcard: Postcard) {

        fun withString(key: String, value: String?): PageRequest {
            postcard.withString(key, value)
            return this
        }

        fun navigation() {
            postcard.navigation(context)
        }
    }
}
