/*
 * Maps CacheEntity2 objects to rows of the dycache table through greenDAO's AbstractDao, keyed by
 * an autoincremented long _ID. The four columns appear in the same order in four places:
 * createTable, the Property ordinals, the 1-based bind indexes in bindValues, and the cursor
 * offsets in both readEntity methods. Changing the order in one place means changing it in all
 * four. After an insert, the new row id is written back into the entity.
 */
package com.velviria.almanac.db.dingyue.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;

import entity.CacheEntity2;
import app.dingyue.dao.DaoSession;
import de.greenrobot.dao.internal.DaoConfig;

public class DyCacheDao extends AbstractDao<CacheEntity2, Long> {

    public static final String TABLENAME = "dycache";
    /**
     * Each Property's first argument is its column position, the same position used in createTable
     * and when reading the cursor. For example, Data is ordinal 2, is read from offset + 2 and is
     * bound at index 3.
     */
    public static class Properties {
        public final static Property
                _id = new Property(0, Long.class, "_id", true, "_ID"),
                Key = new Property(1, String.class, "key", false, "KEY"),
                Data = new Property(2, String.class, "data", false, "DATA"),
                Up_time = new Property(3, long.class, "up_time", false, "UP_TIME");
    }

    public DyCacheDao(DaoConfig daoSession, DaoSession config) {
        super(daoSession, config);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'" + TABLENAME + "' (" +
                "'_ID' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0
                "'KEY' TEXT NOT NULL ," + // 1
                "'DATA' TEXT NOT NULL ," + // 2
                "'UP_TIME' INTEGER NOT NULL );"); // 3
    }
    @Override
    protected void bindValues(SQLiteStatement stmt, CacheEntity2 entity) {
        // The statement may be reused across inserts, so old bindings are cleared first. An entity
        // with a null id then leaves _ID as NULL, and SQLite assigns the next autoincrement value.
        stmt.clearBindings();

        Long id = entity.get_id();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // KEY and DATA are NOT NULL and Android's bindString rejects null, so both getters must
        // return non-null values before an insert.
        stmt.bindString(2, entity.getKey());
        stmt.bindString(3, entity.getData());
        stmt.bindLong(4, entity.getUp_time());
    }
    @Override
    public Long getKey(CacheEntity2 entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public CacheEntity2 readEntity(Cursor cursor, int offset) {
        CacheEntity2 entity = new CacheEntity2( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
                cursor.getString(offset + 1), // key
                cursor.getString(offset + 2), // data
                cursor.getLong(offset + 3) // up_time
        );
        return entity;
    }
    @Override
    public void readEntity(Cursor cursor, CacheEntity2 entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKey(cursor.getString(offset + 1));
        entity.setData(cursor.getString(offset + 2));
        entity.setUp_time(cursor.getLong(offset + 3));
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    @Override
    protected Long updateKeyAfterInsert(CacheEntity2 entity, long rowId) {
        entity.set_id(rowId);
        return rowId;
    }
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
