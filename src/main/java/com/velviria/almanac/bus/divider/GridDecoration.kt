package com.velviria.almanac.bus.divider

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import display.DensityUtil

/**
 * 网格的间距：列与列之间 horizontal，行与行之间 vertical，外边不留。
 * 横向的线性列表只在项之间留 horizontal，纵向的只留 vertical。
 */
open class GridDecoration : RecyclerView.ItemDecoration() {

    private var horizontal = 0
    private var vertical = 0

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

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        when (val manager = parent.layoutManager) {
            is GridLayoutManager -> {
                val spanCount = manager.spanCount
                val column = manager.spanSizeLookup.getSpanIndex(position, spanCount)
                // Each column gives up the same total width, so the columns stay equal.
                outRect.left = column * horizontal / spanCount
                outRect.right = horizontal - (column + 1) * horizontal / spanCount
                if (manager.spanSizeLookup.getSpanGroupIndex(position, spanCount) > 0) outRect.top = vertical
            }
            is LinearLayoutManager -> if (position > 0) {
                if (manager.orientation == RecyclerView.HORIZONTAL) outRect.left = horizontal else outRect.top = vertical
            }
        }
    }
}
