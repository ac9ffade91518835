/*
 * Turns loaded tasks into MissionBean records saved through MissionManager, then, if a user is
 * logged in, binds missions to that user and finishes the mission found under "mrdl". A null task
 * list saves nothing but still runs the login step.
 */
package com.velviria.almanac.main

import com.google.gson.Gson
import com.velviria.almanac.base.bean.Extend
import com.velviria.almanac.base.bean.MissionBean
import com.velviria.almanac.base.bean.TaskBean
import com.velviria.almanac.util.MissionManager
import login.UserSession

/**
 * 任务加载完成时处理
 */
internal object TasksLoadedHandler : (List<TaskBean>?) -> Unit {
    override fun invoke(tasks: List<TaskBean>?) {
        val manager = MissionManager.instance
        if (tasks != null) {
            for (task in tasks) {
                val missionBean = MissionBean()
                // Missing id, is_only and is_has_vip values fall back to 0.
                missionBean.missionId = task.id ?: 0
                missionBean.missionType = task.mission_type
                missionBean.sign = task.sign
                missionBean.forever = task.is_only ?: 0
                missionBean.hasVip = task.is_has_vip ?: 0
                // Only layout type 1 sets extendSign; other layout types skip this block and leave
                // it untouched.
                if (task.layout_type != null && task.layout_type == 1) {
                    val jsonStr: String? = task.extend
                    var extend: Extend? = null
                    // 解析扩展信息，解析失败时忽略
                    if (!jsonStr.isNullOrEmpty()) {
                        val gson = Gson()
                        try {
                            extend = gson.fromJson<Extend>(jsonStr,
                                ExtendTypeToken().type)
                        } catch (e: Exception) {
                        }
                    }
                    // An empty, missing or unparsable extend string gives a null extendSign, and
                    // the mission is still saved.
                    missionBean.extendSign = if (extend != null) extend.sign else null
                }
                manager.saveMission(missionBean)
            }
        }
        // This runs after all tasks are saved, so binding covers the missions stored above.
        if (UserSession.getInstance().isLoggedIn) {
            manager.bindMissionsToUser()
            manager.finishMission(manager.findMission("mrdl"))
        }
    }
}
