/*
 * Spaces grid and linear lists. Sizes are given in pixels or in dp through chained setters, and
 * getItemOffsets splits the gaps per item. Grid is checked before linear because GridLayoutManager
 * is a LinearLayoutManager. Under any other layout manager, items get no offsets.
 */
package com.velviria.almanac.bus.divider

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import display.DensityUtil

/**
 * 网格的间距：列与列之间 horizontal，行与行之间 vertical，外边按 border 留白（默认不留）。
 * 横向的线性列表只在项之间留 horizontal，纵向的只留 vertical。
 */
open class GridDecoration : RecyclerView.ItemDecoration() {

    private var horizontal = 0
    private var vertical = 0
    private val border = Rect()

    /**
     * @param horizontal 列间距，像素
     * @param vertical 行间距，像素
     */
    fun setSize(horizontal: Int, vertical: Int): GridDecoration {
        this.horizontal = horizontal
        this.vertical = vertical
        return this
    }

    /** 单位 dp */
    fun setSizeDp(horizontal: Float, vertical: Float): GridDecoration =
        setSize(DensityUtil.dp2px(horizontal), DensityUtil.dp2px(vertical))

    fun setSizeDp(horizontal: Int, vertical: Int): GridDecoration = setSizeDp(horizontal.toFloat(), vertical.toFloat())

    /**
     * 列表外边的留白，单位 dp
     */
    fun setBorder(left: Float, top: Float, right: Float, bottom: Float): GridDecoration {
        border.set(DensityUtil.dp2px(left), DensityUtil.dp2px(top), DensityUtil.dp2px(right), DensityUtil.dp2px(bottom))
        return this
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views being removed may have no adapter position; these get no offsets.
        if (position == RecyclerView.NO_POSITION) return
        when (val manager = parent.layoutManager) {
            is GridLayoutManager -> {
                val spanCount = manager.spanCount
                val column = manager.spanSizeLookup.getSpanIndex(position, spanCount)
                // Each column gives up the same total width, so the columns stay equal.
                outRect.left = column * horizontal / spanCount
                outRect.right = horizontal - (column + 1) * horizontal / spanCount
                val row = manager.spanSizeLookup.getSpanGroupIndex(position, spanCount)
                // The row of the last item, so that only items in that row get the bottom border.
                val lastRow = manager.spanSizeLookup.getSpanGroupIndex(state.itemCount - 1, spanCount)
                if (row > 0) outRect.top = vertical
                if (column == 0) outRect.left += border.left
                // An item whose spans reach the last column counts as the right edge, even when it
                // spans several columns.
                if (column + manager.spanSizeLookup.getSpanSize(position) == spanCount) outRect.right += border.right
                if (row == 0) outRect.top += border.top
                if (row == lastRow) outRect.bottom += border.bottom
            }
            is LinearLayoutManager -> {
                // Starts with the border on every side; the inner edges are then replaced by the
                // spacing or by 0.
                outRect.set(border)
                val last = position == state.itemCount - 1
                if (manager.orientation == RecyclerView.HORIZONTAL) {
                    // Every item after the first gets the gap on its left in place of border.left;
                    // only the last item keeps border.right.
                    if (position > 0) outRect.left = horizontal
                    if (!last) outRect.right = 0
                } else {
                    // For a vertical list with vertical 8, item 0 gets border.top, and later items
                    // get 8 on top and 0 on the bottom, except the last, which keeps
                    // border.bottom.
                    if (position > 0) outRect.top = vertical
                    if (!last) outRect.bottom = 0
                }
            }
        }
    }
}
