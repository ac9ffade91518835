package oms.mmc.fast.multitype

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表 Item 的间距：type 为 "linear_vertical_type"、"linear_horizontal_type" 或 "grid_vertical_type"。
 * [space] 是相邻 Item 之间的距离，[bottom] 是整块列表最后一行下方的距离
 */
class ItemDecoration private constructor(
    private val left: Int,
    private val top: Int,
    private val right: Int,
    private val bottom: Int,
    private val type: String,
    private val spanCount: Int,
    private val space: Int,
) : RecyclerView.ItemDecoration() {

    constructor(left: Int, top: Int, right: Int, bottom: Int, type: String, space: Int) :
        this(left, top, right, bottom, type, 1, space)

    constructor(top: Int, bottom: Int, type: String, spanCount: Int, space: Int) :
        this(0, top, 0, bottom, type, spanCount, space)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = parent.adapter?.itemCount ?: 0
        outRect.set(left, top, right, 0)
        when (type) {
            "linear_horizontal_type" -> {
                if (position < count - 1) outRect.right += space
                outRect.bottom = bottom
            }
            "grid_vertical_type" -> {
                // 每列分到同样宽的空隙，列与列之间恰好是 space
                val column = position % spanCount
                outRect.left = column * space / spanCount
                outRect.right = space - (column + 1) * space / spanCount
                val lastRow = position / spanCount == (count - 1) / spanCount
                outRect.bottom = if (lastRow) bottom else space
            }
            else -> outRect.bottom = if (position < count - 1) space else bottom
        }
    }
}
