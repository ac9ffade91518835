/*
 * Grid-aware spacing given in dp and converted on each call with the view's density. The first and
 * last columns take the side borders instead of half the horizontal gap, and the first row takes
 * the top border. Every row but the last gets the full vertical gap below it, while the last row
 * takes the bottom border. Without a GridLayoutManager the span is 1, so each item is its own row.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表项间距（dp）：horizontal 为同一行项之间，vertical 为行之间；setBorder 给列表四周留边
 */
class SpacingItemDecoration(private val horizontal: Float, private val vertical: Float) : RecyclerView.ItemDecoration() {

    /**
     * Left, top, right and bottom borders, all zero until setBorder is called, so the list edges
     * get no space by default.
     */
    private val border = FloatArray(4)

    fun setBorder(left: Float, top: Float, right: Float, bottom: Float): SpacingItemDecoration {
        border[0] = left; border[1] = top; border[2] = right; border[3] = bottom
        return this
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Skipped while the view has no adapter position.
        if (position == RecyclerView.NO_POSITION) return
        val density = view.resources.displayMetrics.density
        val span = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val column = position % span
        val row = position / span
        // With 7 items in 3 spans, lastRow is (7 - 1) / 3 = 2, which holds only item 6, so items 3
        // to 5 still get the vertical gap below them.
        val lastRow = (state.itemCount - 1) / span
        // Inner column edges get half the gap each, so two neighbours in a row end up the full
        // horizontal gap apart.
        outRect.left = ((if (column == 0) border[0] else horizontal / 2) * density).toInt()
        outRect.right = ((if (column == span - 1) border[2] else horizontal / 2) * density).toInt()
        outRect.top = ((if (row == 0) border[1] else 0f) * density).toInt()
        outRect.bottom = ((if (row == lastRow) border[3] else vertical) * density).toInt()
    }

    companion object {
        fun create(horizontal: Float, vertical: Float) = SpacingItemDecoration(horizontal, vertical)
    }
}
