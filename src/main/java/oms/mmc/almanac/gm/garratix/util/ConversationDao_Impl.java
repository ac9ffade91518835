/*
 * Implements ConversationDao over Room for the Conversation table. Inserts and deletions go
 * through adapters and a shared statement built once in the constructor, and every write runs in
 * its own transaction. All reads share one cursor-to-entity mapper, whose column lookups throw if
 * the table lacks any of the seven columns.
 */
package oms.mmc.almanac.gm.garratix.util;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.almanac.gm.garratix.bean.Conversation;

/**
 * ConversationDao as Room's compiler would generate it.
 */
@SuppressWarnings("unchecked")
public final class ConversationDao_Impl implements ConversationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Conversation> __insertionAdapterOfConversation;

  private final EntityDeletionOrUpdateAdapter<Conversation> __deletionAdapterOfConversation;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ConversationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConversation = new EntityInsertionAdapter<Conversation>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns the next AUTOINCREMENT id,
        // while any other id replaces the row that already has it; for example, id 0 inserts a new
        // row and id 7 overwrites row 7.
        return "INSERT OR REPLACE INTO `Conversation` (`id`,`qian_detail`,`qian_index`,`from`,`content`,`type`,`create_time`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Conversation value) {
        stmt.bindLong(1, value.getId());
        // qian_detail and content are nullable columns, so a null value binds NULL; from, declared
        // NOT NULL, is bound without that check.
        if (value.getQianDetail() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQianDetail());
        }
        stmt.bindLong(3, value.getQianIndex());
        stmt.bindString(4, value.getFrom());
        if (value.getContent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContent());
        }
        stmt.bindLong(6, value.getType());
        stmt.bindLong(7, value.getCreateTime());
      }
    };
    this.__deletionAdapterOfConversation = new EntityDeletionOrUpdateAdapter<Conversation>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by id only, so the other fields of the entity passed in do not affect
        // which row is deleted.
        return "DELETE FROM `Conversation` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Conversation value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM conversation";
      }
    };
  }

  @Override
  public void addConversations(List<Conversation> items) {
    // This is Room's check that the blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so either every item is stored or, if one
      // insert fails, none are.
      __insertionAdapterOfConversation.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addConversation(Conversation item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfConversation.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Conversation item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfConversation.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken from the shared pool before the transaction and given back only after
    // the transaction ends, in finally, so a failed delete still releases it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int getTotalCount() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM conversation", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // COUNT(*) yields one row; the 0 branch covers a cursor that has none.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Conversation> queryConversations(int limit, int offset) {
    // There is no ORDER BY, so pages follow whatever order SQLite returns; for example, limit 20
    // with offset 40 skips 40 rows and returns at most the next 20.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM conversation limit ? offset ? ", 2);
    _statement.bindLong(1, limit);
    _statement.bindLong(2, offset);
    return query(_statement);
  }

  @Override
  public List<Conversation> queryAll() {
    return query(RoomSQLiteQuery.acquire("SELECT * FROM conversation", 0));
  }

  /**
   * Maps every row of the query to a Conversation, then closes the cursor and releases the pooled
   * query even if the mapping throws.
   */
  private List<Conversation> query(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up once by name rather than per row, and each lookup throws if
      // its column is missing.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfQianDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "qian_detail");
      final int _cursorIndexOfQianIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "qian_index");
      final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      // The list is sized to the row count up front; an empty result gives an empty list, never
      // null.
      final List<Conversation> _result = new ArrayList<Conversation>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Conversation _item = new Conversation();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        // The isNull check keeps a NULL text value as null instead of reading it as a string.
        _item.setQianDetail(_cursor.isNull(_cursorIndexOfQianDetail) ? null : _cursor.getString(_cursorIndexOfQianDetail));
        _item.setQianIndex(_cursor.getInt(_cursorIndexOfQianIndex));
        _item.setFrom(_cursor.getString(_cursorIndexOfFrom));
        _item.setContent(_cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
