/*
 * Stores MissionBean records in a Room-managed SQLite table and reads them back as MissionBean
 * objects. The constructor compiles four reusable statements: insert-or-replace, delete by id,
 * update by id, and delete all. Each write method runs one of these statements inside a
 * transaction on the shared database. Each read method binds its arguments into a pooled query,
 * maps every column onto a new bean through indexes looked up by name, and closes the cursor and
 * releases the query in a finally block.
 */
package com.velviria.almanac.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velviria.almanac.base.bean.MissionBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class MissionDaoImpl implements MissionDao {
  /**
   * Database that every adapter and statement is bound to; all transactions and queries in this
   * class go through it.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter used by addMission; because the statement is INSERT OR REPLACE, a row whose id
   * already exists is overwritten instead of raising a conflict.
   */
  private final EntityInsertionAdapter<MissionBean> __insertionAdapterOfMissionBean;

  /**
   * Delete adapter used by delete; it matches rows on id only, so the other fields of the passed
   * bean play no part.
   */
  private final EntityDeletionOrUpdateAdapter<MissionBean> __deletionAdapterOfMissionBean;

  /**
   * Update adapter shared by updateMission and updateAll; it rewrites every column of the row
   * whose id equals the bean's id.
   */
  private final EntityDeletionOrUpdateAdapter<MissionBean> __updateAdapterOfMissionBean;

  /**
   * Delete-all statement, acquired and released around each deleteAll call so the compiled
   * statement can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MissionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMissionBean = new EntityInsertionAdapter<MissionBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a bean whose id is still 0 is inserted
        // without an explicit key and SQLite generates one, while a bean with id 5 replaces row 5
        // if it exists.
        return "INSERT OR REPLACE INTO `MissionBean` (`id`,`user_id`,`mission_type`,`sign`,`mission_id`,`is_has_vip`,`forever`,`finish_time`,`extend_sign`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MissionBean value) {
        // Bind positions 1 to 9 must follow the column order in the INSERT above; nullable strings
        // are bound with bindNull explicitly instead of passing null to bindString.
        stmt.bindLong(1, value.getId());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getMissionType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMissionType());
        }
        if (value.getSign() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSign());
        }
        stmt.bindLong(5, value.getMissionId());
        stmt.bindLong(6, value.getHasVip());
        stmt.bindLong(7, value.getForever());
        // finishTime is the only numeric field bound and read back as a long; the other numeric
        // fields are read back with getInt.
        stmt.bindLong(8, value.getFinishTime());
        if (value.getExtendSign() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getExtendSign());
        }
      }
    };
    this.__deletionAdapterOfMissionBean = new EntityDeletionOrUpdateAdapter<MissionBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `MissionBean` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MissionBean value) {
        // Only the id is bound; if no row has that id, nothing is deleted and no error is raised.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfMissionBean = new EntityDeletionOrUpdateAdapter<MissionBean>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort this statement. The SET list includes id, so
        // the id column is written as well.
        return "UPDATE OR ABORT `MissionBean` SET `id` = ?,`user_id` = ?,`mission_type` = ?,`sign` = ?,`mission_id` = ?,`is_has_vip` = ?,`forever` = ?,`finish_time` = ?,`extend_sign` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MissionBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getMissionType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMissionType());
        }
        if (value.getSign() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSign());
        }
        stmt.bindLong(5, value.getMissionId());
        stmt.bindLong(6, value.getHasVip());
        stmt.bindLong(7, value.getForever());
        stmt.bindLong(8, value.getFinishTime());
        if (value.getExtendSign() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getExtendSign());
        }
        // Parameter 10 is the WHERE key and takes the same value as parameter 1, so updating
        // through this adapter never changes a row's id.
        stmt.bindLong(10, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite table names are case-insensitive, so the lowercase name here refers to the same
        // table as `MissionBean` in the adapters.
        final String _query = "DELETE FROM missionbean";
        return _query;
      }
    };
  }

  @Override
  public void addMission(MissionBean mission) {
    // Room check against running this blocking call while a suspending transaction is active.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // setTransactionSuccessful is reached only if the insert does not throw; otherwise
      // endTransaction rolls the insert back.
      __insertionAdapterOfMissionBean.insert(mission);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(MissionBean mission) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, but this method discards it, so callers cannot
      // tell whether a row matched.
      __deletionAdapterOfMissionBean.handle(mission);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in finally after the
    // transaction ends, so it is returned for reuse even when the delete throws.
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
  public List<MissionBean> queryAll() {
    final String _sql = "SELECT * FROM missionbean";
    // Takes a pooled query object with zero arguments; the finally block must release it, or the
    // pool entry is not returned.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied before use, and null means the query has no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name, so the mapping does not depend on the column
      // order SELECT * returns; a missing column makes the lookup throw.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfMissionType = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_type");
      final int _cursorIndexOfSign = CursorUtil.getColumnIndexOrThrow(_cursor, "sign");
      final int _cursorIndexOfMissionId = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_id");
      final int _cursorIndexOfHasVip = CursorUtil.getColumnIndexOrThrow(_cursor, "is_has_vip");
      final int _cursorIndexOfForever = CursorUtil.getColumnIndexOrThrow(_cursor, "forever");
      final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
      final int _cursorIndexOfExtendSign = CursorUtil.getColumnIndexOrThrow(_cursor, "extend_sign");
      // The list is sized from the row count; an empty table yields an empty list, never null.
      final List<MissionBean> _result = new ArrayList<MissionBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MissionBean _item;
        _item = new MissionBean();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _item.setMissionType(_cursor.getString(_cursorIndexOfMissionType));
        _item.setSign(_cursor.getString(_cursorIndexOfSign));
        _item.setMissionId(_cursor.getInt(_cursorIndexOfMissionId));
        _item.setHasVip(_cursor.getInt(_cursorIndexOfHasVip));
        _item.setForever(_cursor.getInt(_cursorIndexOfForever));
        _item.setFinishTime(_cursor.getLong(_cursorIndexOfFinishTime));
        _item.setExtendSign(_cursor.getString(_cursorIndexOfExtendSign));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int queryCount(String userId) {
    // In SQL, NULL = NULL is not true, so a null userId matches no row and the count is 0.
    final String _sql = "SELECT COUNT(*) FROM missionbean WHERE user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) returns a single row; the else branch returns 0 if the cursor is empty anyway.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MissionBean queryMission(String sign, String userId) {
    // Only the first matching row is mapped, and without ORDER BY the choice among duplicates of
    // the same sign and user is unspecified; with no match, or with either argument null, the
    // method returns null.
    final String _sql = "SELECT * FROM missionbean WHERE sign = ? AND user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (sign == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sign);
    }
    // Argument positions follow the order of the placeholders: sign is 1 and userId is 2.
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfMissionType = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_type");
      final int _cursorIndexOfSign = CursorUtil.getColumnIndexOrThrow(_cursor, "sign");
      final int _cursorIndexOfMissionId = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_id");
      final int _cursorIndexOfHasVip = CursorUtil.getColumnIndexOrThrow(_cursor, "is_has_vip");
      final int _cursorIndexOfForever = CursorUtil.getColumnIndexOrThrow(_cursor, "forever");
      final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
      final int _cursorIndexOfExtendSign = CursorUtil.getColumnIndexOrThrow(_cursor, "extend_sign");
      final MissionBean _result;
      if(_cursor.moveToFirst()) {
        _result = new MissionBean();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _result.setMissionType(_cursor.getString(_cursorIndexOfMissionType));
        _result.setSign(_cursor.getString(_cursorIndexOfSign));
        _result.setMissionId(_cursor.getInt(_cursorIndexOfMissionId));
        _result.setHasVip(_cursor.getInt(_cursorIndexOfHasVip));
        _result.setForever(_cursor.getInt(_cursorIndexOfForever));
        _result.setFinishTime(_cursor.getLong(_cursorIndexOfFinishTime));
        _result.setExtendSign(_cursor.getString(_cursorIndexOfExtendSign));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MissionBean> queryMissions(String userId) {
    // The row mapping matches queryAll but is filtered by user; a null userId matches nothing and
    // yields an empty list.
    final String _sql = "SELECT * FROM missionbean WHERE user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfMissionType = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_type");
      final int _cursorIndexOfSign = CursorUtil.getColumnIndexOrThrow(_cursor, "sign");
      final int _cursorIndexOfMissionId = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_id");
      final int _cursorIndexOfHasVip = CursorUtil.getColumnIndexOrThrow(_cursor, "is_has_vip");
      final int _cursorIndexOfForever = CursorUtil.getColumnIndexOrThrow(_cursor, "forever");
      final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
      final int _cursorIndexOfExtendSign = CursorUtil.getColumnIndexOrThrow(_cursor, "extend_sign");
      final List<MissionBean> _result = new ArrayList<MissionBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MissionBean _item;
        _item = new MissionBean();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _item.setMissionType(_cursor.getString(_cursorIndexOfMissionType));
        _item.setSign(_cursor.getString(_cursorIndexOfSign));
        _item.setMissionId(_cursor.getInt(_cursorIndexOfMissionId));
        _item.setHasVip(_cursor.getInt(_cursorIndexOfHasVip));
        _item.setForever(_cursor.getInt(_cursorIndexOfForever));
        _item.setFinishTime(_cursor.getLong(_cursorIndexOfFinishTime));
        _item.setExtendSign(_cursor.getString(_cursorIndexOfExtendSign));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int updateAll(MissionBean... missions) {
    // All beans are updated in one transaction, so an exception on any one rolls back the updates
    // already made to the others.
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple adds up the rows changed by each bean. For example, if one of three beans
      // has an id that matches no row, that bean adds 0 to the total.
      _total += __updateAdapterOfMissionBean.handleMultiple(missions);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateMission(MissionBean mission) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Returns 0 when no row has the bean's id, which is how a caller can tell that the record
      // was missing.
      _total += __updateAdapterOfMissionBean.handle(mission);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }
}
