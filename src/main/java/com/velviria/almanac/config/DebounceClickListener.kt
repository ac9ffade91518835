package com.velviria.almanac.config

import android.view.View

import java.util.Calendar

class DebounceClickListener(private val click: (View) -> Unit): View.OnClickListener {

    /**
     * lastClickTime lives in the companion, so the 300 ms window is shared by every instance; a
     * click on one view blocks clicks on all others.
     */
    companion object {
        private var lastClickTime: Long = 0
        private val clickInterval: Int = 300 // 点击间隔时间，单位为毫秒
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    override fun onClick(v: View) {
        val curClickTime = Calendar.getInstance().timeInMillis
        if (curClickTime - lastClickTime > clickInterval) {
            lastClickTime = curClickTime
            click.invoke(v)
        }
    }
}
