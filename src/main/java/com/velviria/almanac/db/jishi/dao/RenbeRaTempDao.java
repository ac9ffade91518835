/*
 * Converts RenbeRaTemp objects to and from rows of an 18-column table with greenDAO's AbstractDao,
 * using a key the caller supplies rather than a generated row id. Every column is nullable except
 * C_ID, and every field is a boxed type, so bindValues skips null fields and the readers turn SQL
 * NULL back into null. Column order is shared by Properties, createTable, the bind indexes
 * (ordinal plus one) and the cursor offsets, and must stay aligned across all four. Booleans are
 * stored as INTEGER 1 or 0.
 */
package com.velviria.almanac.db.jishi.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;

import db.dao.RenbeRaTempDaoConfig;
import db.entity.RenbeRaTemp;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Maps the richengtemp table to RenbeRaTemp. The key is the text column C_ID, not the integer ID
 * column.
 */
public class RenbeRaTempDao extends AbstractDao<RenbeRaTemp, String> {

    public static final String TABLENAME = "richengtemp";
    public static class Properties {
        /**
         * Ordinals give each column's position. C_id is ordinal 2 and is the only property flagged
         * as primary key, which is why readKey reads offset + 2.
         */
        public final static Property
                TypeName = new Property(0, String.class, "typeName", false, "TYPE_NAME"),
                Id = new Property(1, Integer.class, "id", false, "ID"),
                C_id = new Property(2, String.class, "c_id", true, "C_ID"),
                C_title = new Property(3, String.class, "c_title", false, "C_TITLE"),
                C_text = new Property(4, String.class, "c_text", false, "C_TEXT"),
                C_c_time = new Property(5, Long.class, "c_c_time", false, "C_C_TIME"),
                C_type = new Property(6, Integer.class, "c_type", false, "C_TYPE"),
                C_s_time = new Property(7, Long.class, "c_s_time", false, "C_S_TIME"),
                C_e_time = new Property(8, Long.class, "c_e_time", false, "C_E_TIME"),
                C_a_time = new Property(9, Long.class, "c_a_time", false, "C_A_TIME"),
                C_a_time_last = new Property(10, Long.class, "c_a_time_last", false, "C_A_TIME_LAST"),
                C_a_type = new Property(11, Integer.class, "c_a_type", false, "C_A_TYPE"),
                C_r_type = new Property(12, Integer.class, "c_r_type", false, "C_R_TYPE"),
                C_r_tm_type = new Property(13, Integer.class, "c_r_tm_type", false, "C_R_TM_TYPE"),
                C_status = new Property(14, Integer.class, "c_status", false, "C_STATUS"),
                C_delay_time = new Property(15, Long.class, "c_delay_time", false, "C_DELAY_TIME"),
                EnableEdit = new Property(16, Boolean.class, "enableEdit", false, "ENABLE_EDIT"),
                IsBirth = new Property(17, Boolean.class, "isBirth", false, "IS_BIRTH");
    }

    public RenbeRaTempDao(DaoConfig daoSession, RenbeRaTempDaoConfig config) {
        super(daoSession, config);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS 'richengtemp', so
        // calling it on a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // C_ID is declared TEXT PRIMARY KEY NOT NULL. Unlike the integer ID column, it gets no
        // automatic value, so each row needs a distinct id set by the caller.
        db.execSQL("CREATE TABLE " + constraint + "'" + TABLENAME + "' (" +
                "'TYPE_NAME' TEXT," + // 0
                "'ID' INTEGER," + // 1
                "'C_ID' TEXT PRIMARY KEY NOT NULL ," + // 2
                "'C_TITLE' TEXT," + // 3
                "'C_TEXT' TEXT," + // 4
                "'C_C_TIME' INTEGER," + // 5
                "'C_TYPE' INTEGER," + // 6
                "'C_S_TIME' INTEGER," + // 7
                "'C_E_TIME' INTEGER," + // 8
                "'C_A_TIME' INTEGER," + // 9
                "'C_A_TIME_LAST' INTEGER," + // 10
                "'C_A_TYPE' INTEGER," + // 11
                "'C_R_TYPE' INTEGER," + // 12
                "'C_R_TM_TYPE' INTEGER," + // 13
                "'C_STATUS' INTEGER," + // 14
                "'C_DELAY_TIME' INTEGER," + // 15
                "'ENABLE_EDIT' INTEGER," + // 16
                "'IS_BIRTH' INTEGER);"); // 17
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, RenbeRaTemp entity) {
        // Clearing first matters because every field is optional. A null field is simply not
        // bound, and without the clear it would keep the value bound for the previous entity
        // instead of becoming NULL.
        stmt.clearBindings();

        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(1, typeName);
        }

        // ID is an ordinary nullable integer, bound at index 2 only when set. It is not the key,
        // and nothing fills it in on insert.
        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }

        // A null c_id leaves index 3 unbound, that is NULL, which the NOT NULL primary key
        // rejects. c_id must therefore be set before inserting.
        String c_id = entity.getC_id();
        if (c_id != null) {
            stmt.bindString(3, c_id);
        }

        String c_title = entity.getC_title();
        if (c_title != null) {
            stmt.bindString(4, c_title);
        }

        String c_text = entity.getC_text();
        if (c_text != null) {
            stmt.bindString(5, c_text);
        }

        Long c_c_time = entity.getC_c_time();
        if (c_c_time != null) {
            stmt.bindLong(6, c_c_time);
        }

        Integer c_type = entity.getC_type();
        if (c_type != null) {
            stmt.bindLong(7, c_type);
        }

        Long c_s_time = entity.getC_s_time();
        if (c_s_time != null) {
            stmt.bindLong(8, c_s_time);
        }

        Long c_e_time = entity.getC_e_time();
        if (c_e_time != null) {
            stmt.bindLong(9, c_e_time);
        }

        Long c_a_time = entity.getC_a_time();
        if (c_a_time != null) {
            stmt.bindLong(10, c_a_time);
        }

        Long c_a_time_last = entity.getC_a_time_last();
        if (c_a_time_last != null) {
            stmt.bindLong(11, c_a_time_last);
        }

        Integer c_a_type = entity.getC_a_type();
        if (c_a_type != null) {
            stmt.bindLong(12, c_a_type);
        }

        Integer c_r_type = entity.getC_r_type();
        if (c_r_type != null) {
            stmt.bindLong(13, c_r_type);
        }

        Integer c_r_tm_type = entity.getC_r_tm_type();
        if (c_r_tm_type != null) {
            stmt.bindLong(14, c_r_tm_type);
        }

        Integer c_status = entity.getC_status();
        if (c_status != null) {
            stmt.bindLong(15, c_status);
        }

        Long c_delay_time = entity.getC_delay_time();
        if (c_delay_time != null) {
            stmt.bindLong(16, c_delay_time);
        }

        // Booleans are written as 1 or 0. For example, enableEdit true binds 1L at index 17. A
        // null leaves the column NULL, so the reader can return null rather than false.
        Boolean enableEdit = entity.getEnableEdit();
        if (enableEdit != null) {
            stmt.bindLong(17, enableEdit ? 1L : 0L);
        }

        Boolean isBirth = entity.getIsBirth();
        if (isBirth != null) {
            stmt.bindLong(18, isBirth ? 1L : 0L);
        }
    }
    /**
     * Returns the string key the base class uses to identify the entity. A null entity yields null
     * rather than throwing.
     */
    @Override
    public String getKey(RenbeRaTemp entity) {
        if(entity != null) {
            return entity.getC_id();
        } else {
            return null;
        }
    }

    /**
     * Builds a new entity from the row, with offset shifting every column index so these columns
     * can be read wherever they start in the cursor. Each isNull check keeps SQL NULL as null
     * instead of the 0 the numeric getters would give. The last two columns come back true for any
     * nonzero stored value.
     */
    @Override
    public RenbeRaTemp readEntity(Cursor cursor, int offset) {
        RenbeRaTemp entity = new RenbeRaTemp( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // typeName
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // c_id
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // c_title
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // c_text
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // c_c_time
                cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // c_type
                cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // c_s_time
                cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // c_e_time
                cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // c_a_time
                cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // c_a_time_last
                cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // c_a_type
                cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // c_r_type
                cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // c_r_tm_type
                cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // c_status
                cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // c_delay_time
                cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0, // enableEdit
                cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0 // isBirth
        );
        return entity;
    }
    /**
     * Overwrites every field of an existing entity using the same column layout as
     * readEntity(Cursor, int), so the two must change together.
     */
    @Override
    public void readEntity(Cursor cursor, RenbeRaTemp entity, int offset) {
        entity.setTypeName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setC_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setC_title(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setC_text(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setC_c_time(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setC_type(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setC_s_time(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setC_e_time(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setC_a_time(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setC_a_time_last(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setC_a_type(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setC_r_type(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setC_r_tm_type(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setC_status(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setC_delay_time(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setEnableEdit(cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0);
        entity.setIsBirth(cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0);
    }
    /**
     * Reads only the key column, offset + 2, so the key can be obtained without building the whole
     * entity.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
    }
    /**
     * rowId is ignored because the key is the caller-set c_id, which the insert does not change.
     * The entity's existing key is returned as is.
     */
    @Override
    protected String updateKeyAfterInsert(RenbeRaTemp entity, long rowId) {
        return entity.getC_id();
    }
    /**
     * Returning true lets the base class pass inserted entities to updateKeyAfterInsert.
     */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
