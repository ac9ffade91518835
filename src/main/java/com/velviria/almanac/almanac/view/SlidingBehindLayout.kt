/*
 * Stacks the last two children and moves the front one down by translationY. The move either
 * follows a drag, which onInterceptTouchEvent claims and onTouchEvent tracks, or is animated by
 * switchToIndex to 0 or the full height. Every offset change goes through notifyAlpha, which fades
 * the page behind in step and tells the listener. Both touch methods share downY, lastY, dragging
 * and currentIndex.
 */
package com.velviria.almanac.almanac.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * Two pages on top of each other: the last child is the front page (index 1); dragging it down, or
 * switchToIndex(2), slides it away and shows the page behind it (index 2), which fades in as it goes.
 */
class SlidingBehindLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    class SlideState(val index: Int)

    interface SlideChangeListener {
        /** How far the page behind shows, 0 to 1. */
        fun onBehindAlphaChange(percent: Float)

        fun onStatueChanged(state: SlideState)
    }

    interface OnSlideChangeListener : SlideChangeListener

    var currentIndex = 1
        private set

    private var changeListener: SlideChangeListener? = null
    private var scrollCheckHandler: ((View, Int) -> Boolean)? = null
    private var dragEnabled = true
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downY = 0f
    private var lastY = 0f
    private var dragging = false

    /**
     * With fewer than two children, front and behind are both null, so drags are never claimed and
     * switchToIndex only reports.
     */
    private val front: View?
        get() = if (childCount > 1) getChildAt(childCount - 1) else null

    private val behind: View?
        get() = if (childCount > 1) getChildAt(childCount - 2) else null

    fun setChangeListener(listener: SlideChangeListener?) {
        changeListener = listener
    }

    /**
     * The handler answers, for a drag in a direction (as in View.canScrollVertically), whether the
     * content keeps the gesture.
     */
    fun setScrollCheckHandler(handler: (View, Int) -> Boolean) {
        scrollCheckHandler = handler
    }

    fun setDragEnabled(enabled: Boolean) {
        dragEnabled = enabled
    }

    fun showPage(index: Int) = switchToIndex(index)

    fun switchToIndex(index: Int) {
        currentIndex = index
        // Any index other than 2, including 1, animates the front page back to 0.
        val offset = if (index == 2) height.toFloat() else 0f
        front?.animate()?.translationY(offset)?.setUpdateListener { notifyAlpha() }?.start()
        // Without a front page no animation reports progress, so the alpha is sent once here.
        if (front == null) notifyAlpha()
        changeListener?.onStatueChanged(SlideState(index))
    }

    private fun notifyAlpha() {
        // On a 1000 px view an offset of 250 gives 0.25; before layout, with height 0, index 2
        // gives 1 and any other index gives 0.
        val percent = if (height > 0) ((front?.translationY ?: 0f) / height).coerceIn(0f, 1f)
        else if (currentIndex == 2) 1f else 0f
        behind?.alpha = percent
        changeListener?.onBehindAlphaChange(percent)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                lastY = ev.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = ev.y - downY
                // Movements inside the touch slop leave dragging unchanged, so taps still reach
                // the children.
                if (dragEnabled && front != null && abs(dy) > touchSlop) {
                    // a drag down scrolls the content towards its top: direction -1
                    val direction = if (dy > 0) -1 else 1
                    val opens = currentIndex == 1 && dy > 0
                    val closes = currentIndex == 2 && dy < 0
                    // The drag is claimed only when it moves toward the other page and the
                    // handler, if one is set, does not keep that direction; with no handler the
                    // drag is claimed.
                    dragging = (opens || closes) && scrollCheckHandler?.invoke(this, direction) != true
                    lastY = ev.y
                }
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val page = front ?: return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                // Adds the finger's movement since the last event and clamps the result between 0
                // and the height.
                page.translationY = (page.translationY + event.y - lastY).coerceIn(0f, height.toFloat())
                lastY = event.y
                notifyAlpha()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                // On a 900 px view, page 1 opens when released more than 300 px down, and page 2
                // closes when lifted more than 300 px from the bottom.
                val threshold = height / 3f
                switchToIndex(
                    if (currentIndex == 1) (if (page.translationY > threshold) 2 else 1)
                    else (if (height - page.translationY > threshold) 1 else 2)
                )
            }
        }
        return true
    }
}
