/*
 * Keeps missions in a local database keyed by sign and user: saving merges into a matching row,
 * finding falls back to a fresh unsaved bean, and finishing records a completion time and sends a
 * tracking event. Rows with no user match any user until bindMissionsToUser gives them to whoever
 * is logged in.
 */
package com.velviria.almanac.util

import app.urls.EventTracker
import com.velviria.almanac.base.bean.MissionBean
import com.velviria.almanac.dao.MissionHelper
import com.velviria.almanac.utils.Utils
import app.calendar.CalendarUtils
import login.UserSession

/**
 * 任务管理器
 */
object MissionManager {

    private val missionHelper = MissionHelper.getDatabase()

    val instance get() = this

    /** 保存任务 */
    fun saveMission(m: MissionBean) {
        val userId = UserSession.getInstance().userId2
        m.userId = userId
        // A row matches when its sign agrees and it belongs to this user or to no user, so unowned
        // rows are reused instead of duplicated.
        val localMission = missionHelper.missionDao().queryAll()?.find {
            m.sign == it.sign && (userId == it.userId || (it.userId.isNullOrBlank()))
        }
        if (localMission != null) {
            // The stored row keeps its key and finish time; the rest is taken from the new mission.
            m.id = localMission.id
            m.finishTime = localMission.finishTime
            missionHelper.missionDao().updateMission(m)
        } else {
            missionHelper.missionDao().addMission(m)
        }
    }

    /** 查找任务 */
    fun findMission(s: String?): MissionBean {
        if (s.isNullOrBlank()) {
            // A blank sign yields an empty bean that is not stored.
            return MissionBean()
        }
        val userId = UserSession.getInstance().userId2
        // With no stored row, a new bean is built but not saved.
        val mission = missionHelper.missionDao().queryMission(s, userId) ?: MissionBean().apply {
            sign = s
            this.userId = userId
        }
        mission.extendSign = s
        return mission
    }

    /** 将没有用户的任务绑定到当前用户下 */
    fun bindMissionsToUser() {
        val userId = UserSession.getInstance().userId2
        val missionList = missionHelper.missionDao().queryAll()
        // Without a logged-in user, unowned rows stay unowned.
        if (!missionList.isNullOrEmpty() && !userId.isNullOrBlank()) {
            val newMissionList = mutableListOf<MissionBean>()
            for (m in missionList) {
                if (m.userId.isNullOrBlank()) {
                    m.userId = userId
                    newMissionList.add(m)
                }
            }
            missionHelper.missionDao().updateAll(*newMissionList.toTypedArray())
        }
    }

    /** 任务完成 */
    fun finishMission(m: MissionBean): Boolean {
        val userId = UserSession.getInstance().userId2
        m.userId = userId
        val localMission = missionHelper.missionDao().queryAll()?.find {
            m.sign == it.sign && (userId == it.userId || it.userId.isNullOrBlank())
        }
        if (localMission != null) {
            // Returns true when the mission already counts as done: finished earlier today with
            // forever 0, or forever 1 with any finish time. Otherwise the row gets the current
            // time and false follows; for example, forever 0 last finished yesterday is updated
            // and returns false.
            if (!CalendarUtils.isSameDayMillis(System.currentTimeMillis(), localMission.finishTime) || localMission.forever != 0) {
                if (localMission.forever == 1 && localMission.finishTime != 0L) {
                    return true
                }
                // 记录任务完成时间
                localMission.finishTime = System.currentTimeMillis()
                missionHelper.missionDao().updateMission(localMission)
            } else {
                return true
            }
        } else {
            m.finishTime = System.currentTimeMillis()
            missionHelper.missionDao().addMission(m)
        }
        // 统计完成任务事件
        EventTracker.onEvent(Utils.getContext(), "V578_task_finish", m.sign)
        return false
    }

}
