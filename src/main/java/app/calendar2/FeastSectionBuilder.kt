/*
 * Turns a sparse array of feast lists into an ordered list of sections, built once at
 * construction.
 */
package app.calendar2

import android.util.SparseArray
import com.velviria.almanac.base.bean.FeastDetails
import java.util.Calendar

class FeastSectionBuilder (val calendar: Calendar, private val feastMap: SparseArray<MutableList<FeastDetails>>) {

    val sections = mutableListOf<FeastSection>()

    class FeastSection(
        val festivalType: Int, val feasts: MutableList<FeastDetails>
    )

    /**
     * The fixed key order 4, 3, 1, 0, 2, 5 sets the order of the sections.
     */
    init {
        // 按固定顺序添加各节日分区
        addSection(4)
        addSection(3)
        addSection(1)
        addSection(0)
        addSection(2)
        addSection(5)
    }

    private fun addSection(key: Int) {
        val feasts = feastMap[key]
        if (feasts?.isNotEmpty() == true) {
            // The section type comes from the first feast, not from the key.
            sections.add(FeastSection(feasts[0].feast.festivalType, feasts))
        }
    }
}
