/*
 * Holds one subscribed festival, keeping its date as a string of epoch seconds that timestamp and
 * calendar turn back into milliseconds and a Calendar. The secondary constructor fills it from a
 * NewFeast and records the day gap to now in diff.
 */
package com.velviria.almanac.base.bean

import app.calendar.CalendarUtils
import java.util.Calendar

/**
* 订阅的节日
* @param day 节日时间戳（秒）
* @param diff 节日还有几天的时间差
*/
class SubscribedFestivalBean() {
    val id: String? = null
    //节日名
    var festival: String? = null
    var day: String? = null
    var type: String? = null
    var diff: String? = null               // 距离节日的天数
    val user_center_id: String? = null // 用户ID
    var map_id: String? = null             // 对应节日的id
    val device: String? = null             // 设备
    val updated_at: String? = null
    val created_at: String? = null


    /**
     * True when map_id is null, empty or the string "0".
     */
    fun mapIdIsError() = map_id.isNullOrEmpty() || "0" == map_id


    /**
     * Seconds to milliseconds, e.g. "1700000000" gives 1700000000000; a null day gives 0, and a
     * non-numeric day throws NumberFormatException.
     */
    val timestamp: Long
        get() = if (day == null) 0 else day!!.toLong() * 1000

    val calendar: Calendar
        get() = Calendar.getInstance().apply {
            timeInMillis = timestamp
        }

    /**
     * 变量 diff 是差值，注意
     */
    constructor(fest: NewFeast) : this() {
        festival = fest.name
        // Integer division drops the sub-second part, storing whole seconds as timestamp expects.
        day = (fest.calendar.timeInMillis / 1000).toString()
        diff = CalendarUtils.getAbsDayDiff(Calendar.getInstance(), fest.calendar).toString()
        map_id = fest.id.toString()
        type = fest.type.status
    }

}
