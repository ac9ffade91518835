/*
 * Result of finishing a task: a fude count plus nullable FinishReward lists.
 */
package com.velviria.almanac.base.bean

data class TaskFinishBean(
    val fude: Int,
    var task: List<FinishReward>?,
    var rank: List<FinishReward>?,
    var welfare: List<FinishReward>?
) {
}
