/*
 * Holds a named label with an integer score and maps that score to one of three grade strings.
 */
package com.velviria.almanac.base.bean.zeri

class AuspiciousLabel(var name: String? = null, var score: Int = 0) {

    var labelIndex = -1

    //父标签index
    var labelParentIndex = 0

    /**
     * 吉凶标签评分
     * >= 30 上吉
     * >= 10 中吉
     * < 10  平吉
     */
    fun getScoreLevel(): String {
        // Checks run in order, so 30 gives 上吉, 29 gives 中吉 and 9 gives 平吉.
        return when {
            score >= 30 -> {
                "上吉"
            }
            score >= 10 -> {
                "中吉"
            }
            else -> {
                "平吉"
            }
        }
    }
}
