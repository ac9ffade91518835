/*
 * Room entity in which each row records one mission completion for a user. Room generates the key
 * on insert, so a new object left with id 0 gets a fresh id.
 */
package com.velviria.almanac.base.bean

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class MissionBean {

    @PrimaryKey(autoGenerate = true)
    @NonNull
    var id: Int = 0//自增主键


    /**
     * defaultValue applies only to the database column; the Kotlin field starts as an empty
     * string.
     */
    @ColumnInfo(name = "user_id", defaultValue = "")
    var userId: String? = ""//用户id

    @ColumnInfo(name = "mission_id")
    var missionId: Int = 0//任务id

    @ColumnInfo(name = "mission_type")
    var missionType: String? = null//任务类型

    @ColumnInfo(name = "extend_sign")
    var extendSign: String? = null//扩展参数

    @ColumnInfo(name = "sign")
    var sign: String? = null//任务标识

    @ColumnInfo(name = "finish_time")
    var finishTime: Long = 0//完成任务时间

    @ColumnInfo(name = "forever")
    var forever: Int = 0//永久完成标识

    @ColumnInfo(name = "is_has_vip")
    var hasVip: Int = 0//是否是vip
}
