/*
 * A LinkMovementMethod that passes an ACTION_UP the superclass did not consume, meaning the tap
 * missed a link, to the TextView's parent ViewGroup as performClick. The parent's click listener
 * still fires. The object is a stateless singleton shared by every TextView using it.
 */
package com.garnemex.textview.view

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView

/**
 * 当用户点的不是 URLSpan 时，允许点击事件被父布局的 OnClickListener 放行。
 * */
object ParentClickLinkMovement : LinkMovementMethod() {
    override fun onTouchEvent(
        widget: TextView?,
        buffer: Spannable?,
        event: MotionEvent?
    ): Boolean {
        val result = super.onTouchEvent(widget, buffer, event)
        // Only ACTION_UP is forwarded, so each gesture triggers at most one parent click. Other
        // actions return super's result.
        if (!result && event != null && event.action == MotionEvent.ACTION_UP) {
            val parent = widget?.parent
            // 如果父布局是 ViewGroup，就把点击事件传递给父布局处理
            if (parent is ViewGroup) {
                return parent.performClick()
            }
        }
        return result
    }
}
