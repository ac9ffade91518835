/*
 * Declares the Room queries over the conversation table that ConversationDb exposes: paged and
 * full reads, insert-or-replace writes, single and bulk deletes, and a row count.
 */
package oms.mmc.almanac.gm.garratix.util

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import oms.mmc.almanac.gm.garratix.bean.Conversation

@Dao
interface ConversationDao {
    /**
     * With no ORDER BY, pages follow the table's scan order; limit 20 offset 40 returns the third
     * page of twenty.
     */
    @Query("SELECT * FROM conversation limit :limit offset :offset ")
    fun queryConversations(limit: Int, offset: Int): List<Conversation>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addConversations(items: List<Conversation>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addConversation(item: Conversation)

    @Delete
    fun delete(item: Conversation)

    @Query("DELETE FROM conversation")
    fun deleteAll()

    @Query("SELECT COUNT(*) FROM conversation")
    fun getTotalCount(): Int


    @Query("SELECT * FROM conversation")
    fun queryAll(): List<Conversation>
}
