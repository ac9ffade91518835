/*
 * Room database that holds the missionbean table and is shared as one process-wide instance
 * through getDatabase.
 */
package com.velviria.almanac.dao

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.velviria.almanac.base.bean.MissionBean
import com.velviria.almanac.utils.Utils

@Database(entities = [MissionBean::class], version = 1, exportSchema = false)
abstract class MissionHelper : RoomDatabase() {
    abstract fun missionDao(): MissionDao

    companion object {

        /**
         * The check and the build both run under the companion's monitor, so the first caller
         * creates and stores the instance and later callers reuse it. allowMainThreadQueries lets
         * DAO calls run on the main thread without Room throwing.
         */
        fun getDatabase() =
                synchronized(this) {
                    INSTANCE ?: synchronized(this) {
                        Room.databaseBuilder(Utils.getContext(), MissionHelper::class.java, "mission").allowMainThreadQueries().build().also { INSTANCE = it }
                    }
                }

        @Volatile
        private var INSTANCE: MissionHelper? = null
    }
}
