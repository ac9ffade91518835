/*
 * Stores AlmanacRecord objects in the collect table through greenDAO's AbstractDao, keyed by an
 * autoincremented long _ID. Every column except _ID is NOT NULL, and bindValues binds them without
 * null checks, so an entity must have every text field set before it is inserted or updated.
 * Column positions are shared by Properties, createTable, bindValues (ordinal plus one) and both
 * readEntity methods. Inserting writes the generated row id back into the entity's _id.
 */
package com.velviria.almanac.db.zeri.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;

import zeribean.AlmanacRecord;
import zeridb.ZeriDaoConfig;
import de.greenrobot.dao.internal.DaoConfig;

public class CollectDao extends AbstractDao<AlmanacRecord, Long> {

    public static final String TABLENAME = "collect";
    public static class Properties {
        /**
         * Apart from _id, every property is a String except Tadd, ordinal 14. Tadd is a primitive
         * long, matching the NOT NULL INTEGER TADD column.
         */
        public final static Property
                _id = new Property(0, Long.class, "_id", true, "_ID"),
                Jiazi = new Property(1, String.class, "jiazi", false, "JIAZI"),
                Yi = new Property(2, String.class, "yi", false, "YI"),
                Year = new Property(3, String.class, "year", false, "YEAR"),
                Month = new Property(4, String.class, "month", false, "MONTH"),
                Day = new Property(5, String.class, "day", false, "DAY"),
                Week = new Property(6, String.class, "week", false, "WEEK"),
                Lunar = new Property(7, String.class, "lunar", false, "LUNAR"),
                Solar = new Property(8, String.class, "solar", false, "SOLAR"),
                Xingshen = new Property(9, String.class, "xingshen", false, "XINGSHEN"),
                Jianchu = new Property(10, String.class, "jianchu", false, "JIANCHU"),
                Xingxiu = new Property(11, String.class, "xingxiu", false, "XINGXIU"),
                Ext = new Property(12, String.class, "ext", false, "EXT"),
                Ziritype = new Property(13, String.class, "ziritype", false, "ZIRITYPE"),
                Tadd = new Property(14, long.class, "tadd", false, "TADD");
    }

    public CollectDao(DaoConfig daoSession, ZeriDaoConfig config) {
        super(daoSession, config);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // An empty constraint string gives a plain CREATE TABLE, which fails if collect already
        // exists. Pass true to tolerate an existing table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'" + TABLENAME + "' (" +
                "'_ID' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0
                "'JIAZI' TEXT NOT NULL ," + // 1
                "'YI' TEXT NOT NULL ," + // 2
                "'YEAR' TEXT NOT NULL ," + // 3
                "'MONTH' TEXT NOT NULL ," + // 4
                "'DAY' TEXT NOT NULL ," + // 5
                "'WEEK' TEXT NOT NULL ," + // 6
                "'LUNAR' TEXT NOT NULL ," + // 7
                "'SOLAR' TEXT NOT NULL ," + // 8
                "'XINGSHEN' TEXT NOT NULL ," + // 9
                "'JIANCHU' TEXT NOT NULL ," + // 10
                "'XINGXIU' TEXT NOT NULL ," + // 11
                "'EXT' TEXT NOT NULL ," + // 12
                "'ZIRITYPE' TEXT NOT NULL ," + // 13
                "'TADD' INTEGER NOT NULL );"); // 14
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, AlmanacRecord entity) {
        // Clearing old bindings means a null _id stays NULL, so SQLite assigns a fresh
        // autoincrement id instead of reusing the previous entity's id.
        stmt.clearBindings();

        Long id = entity.get_id();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Android's bindString throws IllegalArgumentException on null, so any null getter from
        // here to getZiritype fails the call before the row is written.
        stmt.bindString(2, entity.getJiazi());
        stmt.bindString(3, entity.getYi());
        stmt.bindString(4, entity.getYear());
        stmt.bindString(5, entity.getMonth());
        stmt.bindString(6, entity.getDay());
        stmt.bindString(7, entity.getWeek());
        stmt.bindString(8, entity.getLunar());
        stmt.bindString(9, entity.getSolar());
        stmt.bindString(10, entity.getXingshen());
        stmt.bindString(11, entity.getJianchu());
        stmt.bindString(12, entity.getXingxiu());
        stmt.bindString(13, entity.getExt());
        stmt.bindString(14, entity.getZiritype());
        // tadd is bound at index 15, one past its ordinal 14, as every column here is.
        stmt.bindLong(15, entity.getTadd());
    }
    /**
     * The base class uses this long _id to find the row for updates and deletes. A null entity
     * gives null instead of throwing.
     */
    @Override
    public Long getKey(AlmanacRecord entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /**
     * Reads fifteen columns starting at offset. Only _id is checked with isNull, since the other
     * columns are NOT NULL and can be read directly with getString or getLong.
     */
    @Override
    public AlmanacRecord readEntity(Cursor cursor, int offset) {
        AlmanacRecord entity = new AlmanacRecord( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
                cursor.getString(offset + 1), // jiazi
                cursor.getString(offset + 2), // yi
                cursor.getString(offset + 3), // year
                cursor.getString(offset + 4), // month
                cursor.getString(offset + 5), // day
                cursor.getString(offset + 6), // week
                cursor.getString(offset + 7), // lunar
                cursor.getString(offset + 8), // solar
                cursor.getString(offset + 9), // xingshen
                cursor.getString(offset + 10), // jianchu
                cursor.getString(offset + 11), // xingxiu
                cursor.getString(offset + 12), // ext
                cursor.getString(offset + 13), // ziritype
                cursor.getLong(offset + 14) // tadd
        );
        return entity;
    }
    /**
     * Refills an existing entity in place, using the same offsets as the constructor-based reader
     * above.
     */
    @Override
    public void readEntity(Cursor cursor, AlmanacRecord entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setJiazi(cursor.getString(offset + 1));
        entity.setYi(cursor.getString(offset + 2));
        entity.setYear(cursor.getString(offset + 3));
        entity.setMonth(cursor.getString(offset + 4));
        entity.setDay(cursor.getString(offset + 5));
        entity.setWeek(cursor.getString(offset + 6));
        entity.setLunar(cursor.getString(offset + 7));
        entity.setSolar(cursor.getString(offset + 8));
        entity.setXingshen(cursor.getString(offset + 9));
        entity.setJianchu(cursor.getString(offset + 10));
        entity.setXingxiu(cursor.getString(offset + 11));
        entity.setExt(cursor.getString(offset + 12));
        entity.setZiritype(cursor.getString(offset + 13));
        entity.setTadd(cursor.getLong(offset + 14));
    }
    /**
     * _ID is column 0, so the key is read from offset itself.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    /**
     * rowId is the id SQLite gave the new row. Storing it makes a later update or delete of the
     * same object reach that row.
     */
    @Override
    protected Long updateKeyAfterInsert(AlmanacRecord entity, long rowId) {
        entity.set_id(rowId);
        return rowId;
    }
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
