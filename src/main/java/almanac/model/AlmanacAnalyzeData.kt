/*
 * Holds one section of almanac analysis with its type, tab label, entries, favourable and
 * unfavourable lists, and an optional ad block.
 */
package almanac.model

import com.velviria.almanac.base.enum_.AlmanacType
import oms.mmc.repository.dto.model.AdBlockModel

/**
 * @Description
 * 万年历解析数据，黄历吉神煞，黄历宜忌
 */
data class AlmanacAnalyzeData(
        val type: AlmanacType,
        val tabText: String? = null,
        val data: List<AnalyzeData>? = null,
        val description: String? = null,
        val yiData: List<AnalyzeData>? = null,
        val jiData: List<AnalyzeData>? = null,
        val adBlock: AdBlockModel? = null) {
    /**
     * Wraps the single ad block in a one-element list, or null without one; as a body property it
     * is left out of equals and hashCode.
     */
    val adBlocks: List<AdBlockModel>? = if (adBlock != null) mutableListOf(adBlock) else null
}
