/*
 * One callback carrying the whole AlmanacData, not the single item, plus the tapped item's index.
 */
package huangli

import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData

/**
 * The almanac page that hosts the day's items; index tells which item was tapped.
 */
interface HuangliSettingsProvider {
    fun onItemClick(alData: AlmanacData, index: Int)
}
