/*
 * Room database over the UserFile entity only, at version 1 with no schema export; userDataBase
 * exposes its DAO.
 */
package com.velviria.user_lib.databases

import androidx.room.Database
import androidx.room.RoomDatabase
import com.velviria.user_lib.entity.UserFile
import user.dao.UserFileDao

@Database(entities = [UserFile::class],version = 1,exportSchema = false)
abstract class UserFileDataBase : RoomDatabase() {
    abstract fun userDataBase(): UserFileDao
}
