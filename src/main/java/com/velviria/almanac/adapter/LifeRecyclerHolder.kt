/*
 * RecyclerHolder that owns a ViewLifeCyclePublisher, exposed read-only, and forwards attach and
 * detach calls to it; callers must invoke both hooks themselves.
 */
package com.velviria.almanac.adapter

import android.view.View
import com.velviria.almanac.base.adapter.RecyclerHolder
import lifecycle.ViewLifeCyclePublisher

open class LifeRecyclerHolder(view: View) : RecyclerHolder(view) {

    private val lifePublisher = ViewLifeCyclePublisher()

    val lifecyclePublisher: ViewLifeCyclePublisher
        get() = lifePublisher

    open fun onViewAttachedToWindow() {
        lifePublisher.dispatchAttached()
    }

    open fun onViewDetachedFromWindow() {
        lifePublisher.dispatchDetached()
    }
}
