/*
 * Adds automatic playback on attach and a click fallback to an SVGA image view. When a click
 * listener exists and the view holds no SVGADrawable at ACTION_DOWN, that gesture goes to a
 * GestureDetector that performs the click on a single tap; otherwise touches take the normal path.
 */
package com.velviria.almanac.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView

class SvgaFixImageView : SVGAImageView {

    /**
     * Set on ACTION_DOWN and cleared on ACTION_UP, so every event of one gesture takes the same
     * path.
     */
    private var gestureActive = false
    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            // Returning true on down keeps the detector receiving the gesture, which onSingleTapUp
            // needs.
            return true
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            return performClick()
        }
    })

    constructor(context: Context) : super(context)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // startAnimation() only runs when the drawable is an SVGADrawable.
        if (drawable != null && drawable is SVGADrawable) {
            startAnimation()
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (hasOnClickListeners()) {
            // 没有SVGA内容时，点击交给手势检测处理
            if (event?.action == MotionEvent.ACTION_DOWN) {
                if (drawable == null || drawable !is SVGADrawable) {
                    gestureActive = true
                }
            }
            val handled = if (gestureActive) {
                gestureDetector.onTouchEvent(event!!)
            } else {
                super.onTouchEvent(event)
            }
            if (event?.action == MotionEvent.ACTION_UP) {
                gestureActive = false
            }
            return handled
        } else {
            return super.onTouchEvent(event)
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

}
