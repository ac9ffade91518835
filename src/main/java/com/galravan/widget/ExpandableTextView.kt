/*
 * Text view that measures both its full and its collapsed height whenever its text changes, and
 * animates its layout height between the two when asked. setText raises changeFlag. The next
 * onMeasure then measures twice with an unbounded height, once with all lines and once with
 * collapsedLines, and stores the line count and both heights. It then resets the state to
 * collapsed and tells the listener. setCollapsed reports the new state, switches maxLines and
 * animates layoutParams.height from the current measured height to the stored target over 300 ms.
 */
package com.galravan.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

class ExpandableTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context,attrs) {

    constructor(context: Context) : this(context, null)

    /**
     * Read once at construction, after the superclass has applied attrs, so it holds the XML or
     * default maxLines; later maxLines changes do not update it.
     */
    private val collapsedLines = maxLines //折叠的行数

    /**
     * Stays 0 until the two-pass measure has run, and setCollapsed skips its animation while the
     * target height is 0.
     */
    private var collapsedHeight = 0

    /**
     * Cleared at the end of the two-pass measure, so the heights are recomputed once per text
     * change rather than on every layout.
     */
    private var changeFlag = false

    private var measureLinesCount = 0 //TextView实际行数

    var collapsedEnable = true
        private set; //是否折叠

    private var linesMaxHeight = 0// 展开高度

    /**
     * When false, onMeasure only lifts the line limit and skips the measuring and the listener
     * call.
     */
    private var changEnable = true

    fun setChangeEnable(changEnable: Boolean) {
        this.changEnable = changEnable
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (isInEditMode) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else if (visibility == View.GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else if (!changeFlag) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else if (!changEnable) {
            maxLines = Int.MAX_VALUE
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            maxLines = Int.MAX_VALUE
            // An UNSPECIFIED height lets every line be laid out regardless of parent limits, so
            // measuredHeight is the full expanded height.
            super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            measureLinesCount = lineCount
            linesMaxHeight = measuredHeight //展开后的height

            maxLines = collapsedLines
            super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            collapsedHeight = measuredHeight //折叠时的height
            collapsedEnable = true
            // Final pass with the real spec, so the reported size still obeys the parent; maxLines
            // stays at collapsedLines, so new text always starts collapsed.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)

            if (changEnable) listener?.onLinesChanged(
                measureLinesCount,
                collapsedLines,
                collapsedEnable
            )

            changeFlag = false
        }
    }

    fun setCollapsed(collapsedEn: Boolean) {
        collapsedEnable = collapsedEn
        if (changEnable)  listener?.onLinesChanged(measureLinesCount, collapsedLines, collapsedEnable)

        val end: Int
        if (collapsedEn) {
            maxLines = collapsedLines //折叠行数
            end = collapsedHeight
        } else {
            maxLines = Int.MAX_VALUE //展开所有行
            end = linesMaxHeight
        }
        // Without a completed two-pass measure, only maxLines changes and no animation runs.
        if (end == 0) return
        // For example, a collapsed height of 120 px and an expanded height of 300 px make
        // expanding step layoutParams.height from 120 to 300; the last value stays as a fixed
        // pixel height.
        val animator = ValueAnimator.ofInt(measuredHeight, end)
        animator.duration = 300
        animator.addUpdateListener { animation ->
            val layoutParams = layoutParams
            layoutParams.height = animation.animatedValue as Int
            setLayoutParams(layoutParams)
        }
        animator.start()
    }

    private var listener: ExpandListener? = null

    override fun setText(text: CharSequence?, type: BufferType?) {
        changeFlag = true;
        super.setText(text, type)
    }

    fun setExpandableListener(listener: ExpandListener?) {
        this.listener = listener
    }

    // 伸缩状态改变监听
    fun interface ExpandListener {
        fun onLinesChanged(lineCount: Int, collapsedLines: Int, collapsedEnable: Boolean)
    }
}
