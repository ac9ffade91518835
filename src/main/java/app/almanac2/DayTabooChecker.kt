/*
 * Flags a day as unfit for anything by turning its HuangLi yidata and jidata into text and
 * checking them for fixed phrases with ListJoiner.containsText.
 */
package app.almanac2

import com.velviria.alg.huangli.core.HuangLi
import com.velviria.almanac.expansion.ListJoiner

/**
 * 工具类：判断某天是否“不宜任何事”
 */
object DayTabooChecker {

    /**
     * 判断是否“不宜任何事”
     * 规则：jidata 包含“诸事不利” 或 yidata 中包含特定关键词（日值月破、日值岁破、日值四废、日值四绝、诸事不宜）
     */
    @JvmStatic
    fun isInauspicious(huangli: HuangLi): Boolean {
        val yi = huangli.yidata.toString()
        val ji = huangli.jidata.toString()

        // Five phrases are looked for in yidata and one in jidata; the || chain stops at the first
        // hit, so any single match gives true.
        return ListJoiner.containsText(yi, "日值月破") ||
                ListJoiner.containsText(yi, "日值岁破") ||
                ListJoiner.containsText(yi, "日值四废") ||
                ListJoiner.containsText(yi, "日值四绝") ||
                ListJoiner.containsText(yi, "诸事不宜") ||
                ListJoiner.containsText(ji, "诸事不利")
    }
}
