/*
 * Room data-access interface for the missionbean table, which inserts, deletes, updates and looks
 * up MissionBean rows, mostly filtered by user_id. Room generates the implementation, which is
 * reached through MissionHelper.missionDao().
 */
package com.velviria.almanac.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.velviria.almanac.base.bean.MissionBean

@Dao
interface MissionDao {

    /**
     * With REPLACE, a bean whose primary key already exists overwrites the stored row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addMission(missionBean: MissionBean)

    @Delete
    fun delete(missionBean: MissionBean)

    @Query("DELETE FROM missionbean")
    fun deleteAll()

    @Query("SELECT * FROM missionbean")
    fun queryAll(): List<MissionBean>?

    @Query("SELECT * FROM missionbean WHERE user_id = :userId")
    fun queryMissions(userId: String): List<MissionBean>?

    @Query("SELECT COUNT(*) FROM missionbean WHERE user_id = :userId")
    fun queryCount(userId: String): Int

    /**
     * In SQL, user_id = NULL never matches, so a null userId makes this return null.
     */
    @Query("SELECT * FROM missionbean WHERE sign = :sign AND user_id = :userId")
    fun queryMission(sign: String, userId: String?): MissionBean?

    @Update
    fun updateAll(vararg missionBeans: MissionBean): Int

    /**
     * Returns the number of rows changed, which is 0 when no row has the bean's primary key.
     */
    @Update
    fun updateMission(missionBean: MissionBean): Int
}
