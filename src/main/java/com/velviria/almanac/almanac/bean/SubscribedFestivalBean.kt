/*
 * Holds a subscribed festival whose day string counts epoch seconds; getTimestamp turns it into
 * milliseconds and getCalendar turns that into a Calendar.
 */
package com.velviria.almanac.almanac.bean

import java.util.Calendar

class SubscribedFestivalBean {
    val created_at: String? = null
    var day: String? = null
    val device: String? = null
    var diff: String? = null
    var festival: String? = null
    val id: String? = null
    val map_id: String? = null
    var type: String? = null
    val updated_at: String? = null
    val user_center_id: String? = null


    fun getTimestamp(): Long {
        // A null day yields 0, so getCalendar returns the epoch start; a non-numeric day makes
        // toLong throw.
        return if (day == null) {
            0L
        } else {
            // Example: day "1700000000" gives 1700000000000 ms.
            day!!.toLong() * 1000
        }

    }

    fun getCalendar(): Calendar {
        return Calendar.getInstance().apply {
            timeInMillis = getTimestamp()
        }
    }
}
