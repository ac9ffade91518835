/*
 * Spaces and paints the gaps between the items of a RecyclerView that uses a LinearLayoutManager.
 * Builder-style setters store a border, a divider thickness, start and end insets, two colors and
 * a footer flag, and each returns the decoration so calls can be chained. getItemOffsets reserves
 * the border around the list and a gap after each item. onDraw fills that gap with the background
 * paint and then the inset divider paint. Position checks read the adapter, so one must be
 * attached before layout or drawing.
 */
package com.velviria.almanac.bus.divider

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import display.DensityUtil

/**
 * 线性列表的分割线
 */
open class LinearDecoration : RecyclerView.ItemDecoration() {

    /**
     * 边框大小
     */
    internal val borderRect = Rect(0, 0, 0, 0)
    /**
     * Starts transparent in init, so dividers stay invisible until setColor or setDivider gives a
     * color.
     */
    internal val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Fills the whole gap behind the inset divider, and only setDivider changes its color.
     */
    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * 设置边框
     */
    open fun setBorder(left: Int, top: Int = left, right: Int = left, bottom: Int = left): LinearDecoration {
        borderRect.set(left, top, right, bottom)
        return this
    }

    /**
     * Thickness in pixels, used both as the trailing offset in getItemOffsets and as the painted
     * strip in onDraw.
     */
    private var dividerSize = 0
    /**
     * Shortens the divider at left/right in a vertical list or at top/bottom in a horizontal one,
     * while the background strip keeps the full item edge.
     */
    private var dividerPaddingStart = 0
    private var dividerPaddingEnd = 0;

    /**
     * When set, the last item also gets a strip after it in onDraw, and in a vertical list extra
     * bottom space.
     */
    private var footerEnable = false;

    init {
        dividerPaint.color = Color.TRANSPARENT
        dividerPaint.style = Paint.Style.FILL
        bgPaint.color = Color.TRANSPARENT
        bgPaint.style = Paint.Style.FILL
    }

    /**
     * 设置颜色
     */
    open fun setColor(@ColorInt color: Int): LinearDecoration {
        dividerPaint.color = color
        return this
    }

    fun setDivider(@ColorInt backgroundColor: Int,
                   @ColorInt dividerColor: Int,
                   size: Int,
                   dividerPaddingStart: Int, // 起始点
                   dividerPaddingEnd: Int = dividerPaddingStart): LinearDecoration { // 终点

        this.dividerPaddingStart = dividerPaddingStart;
        this.dividerPaddingEnd = dividerPaddingEnd;
        setSize(size)
        setColor(dividerColor)
        bgPaint.color = backgroundColor
        return this
    }

    /**
     * 设置分割线大小
     *
     * @param px 单位像素
     */
    fun setSize(px: Int): LinearDecoration {
        dividerSize = px
        return this
    }

    /**
     * 设置分割线大小
     *
     * @param dp 单位dp
     */
    fun setSizeDp(dp: Float): LinearDecoration {
        dividerSize = DensityUtil.dp2px(dp)
        return this
    }

    /**
     * Each side goes through DensityUtil.dp2px, and sides left out repeat left; passing Float
     * arguments selects this overload over the Int one.
     */
    open fun setBorder(left: Float, top: Float = left, right: Float = left, bottom: Float = left): LinearDecoration {
        borderRect.set(DensityUtil.dp2px(left),
                DensityUtil.dp2px(top),
                DensityUtil.dp2px(right),
                DensityUtil.dp2px(bottom))
        return this
    }

    /**
     * Sets the other three sides to zero, so it replaces any earlier border rather than adding to
     * it.
     */
    open fun setBorderBottom(bottom: Float): LinearDecoration = setBorder(0f, 0f, 0f, bottom)

    private fun isFirstItem(parent: RecyclerView, child: View): Boolean {
        return parent.getChildAdapterPosition(child) == 0
    }

    /**
     * The !! throws if no adapter is set. A view whose position is RecyclerView.NO_POSITION counts
     * as neither first nor last.
     */
    private fun isLastItem(parent: RecyclerView, child: View): Boolean {
        val adapterItemCount = parent.adapter!!.itemCount
        val childAdapterPosition = parent.getChildAdapterPosition(child)
        return childAdapterPosition == adapterItemCount - 1
    }

    fun footerLine(footerEnable: Boolean): LinearDecoration {
        this.footerEnable = footerEnable;
        return this;
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        parent.adapter
        parent.getChildAdapterPosition(view)
        val layoutManager = parent.layoutManager
        // Other layout managers get no offsets from this class.
        if (layoutManager != null && layoutManager is LinearLayoutManager) {
            // Example with a vertical list, border 16 on all sides, size 2 and three items: item 0
            // gets top 16 and bottom 2, item 1 gets top 0 and bottom 2, item 2 gets top 0 and
            // bottom 16. Left and right stay 16 throughout.
            outRect.set(borderRect)
            val linearLayoutManager = layoutManager as LinearLayoutManager?
            if (linearLayoutManager!!.orientation == LinearLayoutManager.HORIZONTAL) {
                if (!isFirstItem(parent, view)) {
                    outRect.left = 0
                }
                if (!isLastItem(parent, view)) {
                    outRect.right = dividerSize
                }
            } else {
                if (!isFirstItem(parent, view)) {
                    outRect.top = 0
                }
                if (!isLastItem(parent, view)) {
                    outRect.bottom = dividerSize
                } else if (footerEnable) {
                    // In the same example, the footer makes item 2's bottom 2 + 16 = 18, which
                    // leaves room for a strip below it before the border.
                    outRect.bottom = dividerSize + borderRect.bottom;
                }
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val view = parent.getChildAt(i)
            parent.adapter
            parent.getChildAdapterPosition(view)
            // Only attached children are visited, and the last item is skipped unless footerEnable
            // is set.
            if (!isLastItem(parent, view) || footerEnable) {
                val layoutManager = parent.layoutManager as LinearLayoutManager?
                var left: Float
                var top: Float
                var right: Float
                var bottom: Float
                if (layoutManager!!.orientation == LinearLayoutManager.VERTICAL) {

                    // 底部
                    top = view.bottom.toFloat()
                    bottom = top + dividerSize
                    left = view.left.toFloat()
                    right = view.right.toFloat()
                    // The background spans the full item width, and the divider painted over it is
                    // then narrowed by the insets.
                    c.drawRect(left, top, right, bottom, bgPaint)

                    left = (view.left + dividerPaddingStart).toFloat()
                    right = (view.right - dividerPaddingEnd).toFloat()
                    c.drawRect(left, top, right, bottom, dividerPaint)
                } else {

                    // In a horizontal list the gap lies to the right of the view and spans its
                    // full height.
                    left = view.right.toFloat()
                    right = left + dividerSize
                    top = view.top.toFloat()
                    bottom = view.bottom.toFloat()
                    c.drawRect(left, top, right, bottom, bgPaint)

                    top = (view.top + dividerPaddingStart).toFloat()
                    bottom = (view.bottom - dividerPaddingEnd).toFloat()
                }
                // Paints the inset divider over the background using the last computed bounds.
                c.drawRect(left, top, right, bottom, dividerPaint)

            }
        }
    }
}
