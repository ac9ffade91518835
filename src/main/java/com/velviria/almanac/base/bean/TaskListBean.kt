/*
 * Bundles three nullable TaskBean lists into one Serializable holder, and any of the lists may be
 * null.
 */
package com.velviria.almanac.base.bean

import java.io.Serializable

data class TaskListBean(
        // 任务列表
        var task: List<TaskBean>?,

        // 排行榜
        var rank: List<TaskBean>?,

        // 福利
        var welfare: List<TaskBean>?
) : Serializable
