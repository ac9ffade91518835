/*
 * Global-layout listener that positions the news view through the fragment once the observed view
 * has been laid out. It then removes itself, so it runs only for the first layout pass after
 * registration.
 */
package com.velviria.almanac.perpetualcalendar

import android.view.View
import android.view.ViewTreeObserver

/**
 * 监听并设置资讯的位置 params
 */
class NewsParamsLayoutListener(
    private val view: View,
    private val fragment: CalendarFragment,
) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        fragment.initNewsParams()
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
