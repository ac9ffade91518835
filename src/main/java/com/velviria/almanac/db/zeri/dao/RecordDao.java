/*
 * Persists Record objects in the record table via greenDAO's AbstractDao, keyed by an
 * autoincremented long _ID. Required columns are NOT NULL and are bound unconditionally. RPARTO,
 * RPARTT and ISCOLLECT are boxed, nullable and bound only when set. Booleans are stored as INTEGER
 * 1 or 0 and read back as true for any nonzero value. The generated row id is copied into the
 * entity after insert.
 */
package com.velviria.almanac.db.zeri.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;

import zeribean.Record;
import zeridb.ZeriDaoConfig;
import daosupport.DaoSession;

public class RecordDao extends AbstractDao<Record, Long> {

    public static final String TABLENAME = "record";
    public static class Properties {
        /**
         * Property types mirror nullability: primitive int, long and boolean for NOT NULL columns
         * besides the String Rtype, and boxed Long and Boolean for RPARTO, RPARTT and ISCOLLECT.
         */
        public final static Property
                _id = new Property(0, Long.class, "_id", true, "_ID"),
                Rid = new Property(1, int.class, "rid", false, "RID"),
                Rtype = new Property(2, String.class, "rtype", false, "RTYPE"),
                Rstart = new Property(3, long.class, "rstart", false, "RSTART"),
                Rend = new Property(4, long.class, "rend", false, "REND"),
                Rparto = new Property(5, Long.class, "rparto", false, "RPARTO"),
                Rpartt = new Property(6, Long.class, "rpartt", false, "RPARTT"),
                Usebazi = new Property(7, boolean.class, "usebazi", false, "USEBAZI"),
                Isyi = new Property(8, boolean.class, "isyi", false, "ISYI"),
                Iscollect = new Property(9, Boolean.class, "iscollect", false, "ISCOLLECT");
    }

    public RecordDao(DaoSession daoSession, ZeriDaoConfig config) {
        super(daoSession, config);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'" + TABLENAME + "' (" +
                "'_ID' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0
                "'RID' INTEGER NOT NULL ," + // 1
                "'RTYPE' TEXT NOT NULL ," + // 2
                "'RSTART' INTEGER NOT NULL ," + // 3
                "'REND' INTEGER NOT NULL ," + // 4
                "'RPARTO' INTEGER," + // 5
                "'RPARTT' INTEGER," + // 6
                "'USEBAZI' INTEGER NOT NULL ," + // 7
                "'ISYI' INTEGER NOT NULL ," + // 8
                "'ISCOLLECT' INTEGER);"); // 9
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Record entity) {
        // Clearing is needed because optional columns are skipped when null. Without it, a reused
        // statement would keep the previous entity's value there instead of NULL.
        stmt.clearBindings();

        Long id = entity.get_id();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRid());
        // RTYPE is NOT NULL and bindString rejects null, so rtype must be set before an insert.
        stmt.bindString(3, entity.getRtype());
        stmt.bindLong(4, entity.getRstart());
        stmt.bindLong(5, entity.getRend());

        Long rparto = entity.getRparto();
        if (rparto != null) {
            stmt.bindLong(6, rparto);
        }

        Long rpartt = entity.getRpartt();
        if (rpartt != null) {
            stmt.bindLong(7, rpartt);
        }
        // usebazi and isyi are primitive booleans, so they always bind 1 or 0. For example,
        // usebazi true and isyi false bind 1L at index 8 and 0L at index 9.
        stmt.bindLong(8, entity.getUsebazi() ? 1L : 0L);
        stmt.bindLong(9, entity.getIsyi() ? 1L : 0L);

        Boolean iscollect = entity.getIscollect();
        if (iscollect != null) {
            stmt.bindLong(10, iscollect ? 1L : 0L);
        }
    }
    @Override
    public Long getKey(Record entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /**
     * Nullable columns 5, 6 and 9 are checked with isNull first, so NULL comes back as null. The
     * NOT NULL boolean columns 7 and 8 are read as shorts and compared with 0.
     */
    @Override
    public Record readEntity(Cursor cursor, int offset) {
        Record entity = new Record( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
                cursor.getInt(offset + 1), // rid
                cursor.getString(offset + 2), // rtype
                cursor.getLong(offset + 3), // rstart
                cursor.getLong(offset + 4), // rend
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // rparto
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // rpartt
                cursor.getShort(offset + 7) != 0, // usebazi
                cursor.getShort(offset + 8) != 0, // isyi
                cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0 // iscollect
        );
        return entity;
    }
    /**
     * Uses the same layout as the reader above but writes into an existing entity. Keep both
     * readers in step with createTable.
     */
    @Override
    public void readEntity(Cursor cursor, Record entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRid(cursor.getInt(offset + 1));
        entity.setRtype(cursor.getString(offset + 2));
        entity.setRstart(cursor.getLong(offset + 3));
        entity.setRend(cursor.getLong(offset + 4));
        entity.setRparto(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setRpartt(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setUsebazi(cursor.getShort(offset + 7) != 0);
        entity.setIsyi(cursor.getShort(offset + 8) != 0);
        entity.setIscollect(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
    }
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    /**
     * Copies SQLite's new row id into _id so that later updates and deletes of this object use it.
     */
    @Override
    protected Long updateKeyAfterInsert(Record entity, long rowId) {
        entity.set_id(rowId);
        return rowId;
    }
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
