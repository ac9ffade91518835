/*
 * Blocks paging swipes unless setEnableSlide(true) was called; when disabled, both touch hooks
 * return false, so events reach child views.
 */
package com.velviria.almanac.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class MyViewPager : ViewPager {

    /**
     * False by default, so swiping starts disabled.
     */
    private var isEnable: Boolean = false

    constructor(context: Context?) : super(context!!)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return isEnable && super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return isEnable && super.onTouchEvent(ev)
    }

    fun setEnableSlide(isEnable: Boolean) {
        this.isEnable = isEnable
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

}
