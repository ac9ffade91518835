/*
 * Gives every item the same pixel inset on all sides: half the horizontal value left and right,
 * half the vertical value top and bottom. Two neighbours therefore add up to the full gap, while
 * the outer edge gets only half.
 */
package decoration

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even space around every list item: half the given dp on each side.
 */
class SpaceDecoration(private val horizontal: Int, private val vertical: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Integer halves: an odd 25 px gives 12 on each side, so neighbours end up 24 px apart.
        outRect.set(horizontal / 2, vertical / 2, horizontal / 2, vertical / 2)
    }

    companion object {
        fun create(horizontalDp: Float, verticalDp: Float): SpaceDecoration {
            // Uses the system display density, not the density of any particular context.
            val density = Resources.getSystem().displayMetrics.density
            return SpaceDecoration((horizontalDp * density).toInt(), (verticalDp * density).toInt())
        }
    }
}
