/*
 * One-shot global-layout listener: after the view's next layout pass it asks the fragment to
 * position the news view again, then unregisters itself so later layouts do not repeat it.
 */
package com.velviria.almanac.perpetualcalendar

import android.view.View
import android.view.ViewTreeObserver

/**
 * 布局完成后再次根据控件高度设置资讯控件位置，只执行一次
 */
class DelayedNewsParamsLayoutListener(
    private val view: View,
    private val fragment: CalendarFragment,
) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        fragment.initNewsParams()
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
