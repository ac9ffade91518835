/*
 * Holds the single Room database for Conversation rows, stored in a file named garratix, and hands
 * out its ConversationDao.
 */
package oms.mmc.almanac.gm.garratix.util

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.velviria.almanac.utils.Utils
import oms.mmc.almanac.gm.garratix.bean.Conversation

@Database(entities = [Conversation::class], exportSchema = false, version = 2)
abstract class ConversationDb : RoomDatabase() {
    abstract fun conversationDao(): ConversationDao

    companion object {
        @Volatile
        private var INSTANCE: ConversationDb? = null

        /**
         * Returns the cached instance when one is set; otherwise it builds one under the
         * companion's lock and caches it. Main-thread queries are allowed, so DAO calls can run on
         * the UI thread.
         */
        fun getDatabase(): ConversationDb {
            return INSTANCE ?: synchronized(this) {
                val instance = Room.databaseBuilder(
                    Utils.getContext(),
                    ConversationDb::class.java,
                    "garratix"
                ).allowMainThreadQueries().build()

                INSTANCE = instance
                instance
            }
        }
    }
}
