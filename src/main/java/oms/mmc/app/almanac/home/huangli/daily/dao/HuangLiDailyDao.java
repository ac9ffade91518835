/*
 * Maps HuangLiDailyBean to the huangli_daily table for greenDAO. Properties gives each column its
 * ordinal, and createTable declares the columns in that order. bindValues writes an entity into a
 * statement, and readEntity reads one back from a cursor starting at an offset. After an insert,
 * updateKeyAfterInsert stores the new row id in the entity's _ID key.
 */
package oms.mmc.app.almanac.home.huangli.daily.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.velviria.almanac.modelnterface.module.daily.data.HuangLiDailyBean;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Maps the huangli_daily table to HuangLiDailyBean, keyed by the auto-incremented _ID column.
 */
public class HuangLiDailyDao extends AbstractDao<HuangLiDailyBean, Long> {

    public static final String TABLENAME = "huangli_daily";

    /**
     * Ordinals 0 to 12 are the column positions that readEntity adds to its offset; statement
     * parameter indices are one higher, 1 to 13.
     */
    public static class Properties {
        public final static Property
                _id = new Property(0, Long.class, "_id", true, "_ID"),
                DailyId = new Property(1, String.class, "dailyId", false, "DAILY_ID"),
                Time = new Property(2, Long.class, "time", false, "TIME"),
                Title = new Property(3, String.class, "title", false, "TITLE"),
                Body = new Property(4, String.class, "body", false, "BODY"),
                Style = new Property(5, Integer.class, "style", false, "STYLE"),
                Type = new Property(6, Integer.class, "type", false, "TYPE"),
                Author = new Property(7, String.class, "author", false, "AUTHOR"),
                PraiseNum = new Property(8, Integer.class, "praiseNum", false, "PRAISE_NUM"),
                IsPraise = new Property(9, Integer.class, "isPraise", false, "IS_PRAISE"),
                IsToday = new Property(10, Integer.class, "isToday", false, "IS_TODAY"),
                Img = new Property(11, String.class, "img", false, "IMG"),
                NewImg = new Property(12, String.class, "newImg", false, "NEW_IMG");
    }

    public HuangLiDailyDao(DaoConfig config) {
        super(config);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false, the statement fails if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'" + TABLENAME + "' (" +
                "'_ID' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0
                "'DAILY_ID' TEXT," + // 1
                "'TIME' INTEGER," + // 2
                "'TITLE' TEXT," + // 3
                "'BODY' TEXT," + // 4
                "'STYLE' INTEGER," + // 5
                "'TYPE' INTEGER," + // 6
                "'AUTHOR' TEXT," + // 7
                "'PRAISE_NUM' INTEGER," + // 8
                "'IS_PRAISE' INTEGER," + // 9
                "'IS_TODAY' INTEGER," + // 10
                "'IMG' TEXT," + // 11
                "'NEW_IMG' TEXT);"); // 12
    }

    /**
     * Null values are skipped rather than bound; because bindValues clears the bindings first, a
     * skipped parameter stays NULL.
     */
    private static void bindString(SQLiteStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    private static void bindLong(SQLiteStatement stmt, int index, Number value) {
        if (value != null) {
            stmt.bindLong(index, value.longValue());
        }
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, HuangLiDailyBean entity) {
        // Clearing first keeps a reused statement from carrying the previous entity's values into
        // fields that are null now.
        stmt.clearBindings();
        // A null _id is left NULL, so the insert gets a fresh id; an _id that is set writes that
        // id.
        bindLong(stmt, 1, entity.get_id());
        bindString(stmt, 2, entity.getDailyId());
        bindLong(stmt, 3, entity.getTime());
        bindString(stmt, 4, entity.getTitle());
        bindString(stmt, 5, entity.getBody());
        bindLong(stmt, 6, entity.getStyle());
        bindLong(stmt, 7, entity.getType());
        bindString(stmt, 8, entity.getAuthor());
        bindLong(stmt, 9, entity.getPraiseNum());
        bindLong(stmt, 10, entity.getIsPraise());
        bindLong(stmt, 11, entity.getIsToday());
        bindString(stmt, 12, entity.getImg());
        bindString(stmt, 13, entity.getNewImg());
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // The key is read at the offset itself, which is the first column of the entity's block.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected HuangLiDailyBean readEntity(Cursor cursor, int offset) {
        HuangLiDailyBean entity = new HuangLiDailyBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, HuangLiDailyBean entity, int offset) {
        entity.set_id(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setDailyId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // For time, style, type, praiseNum and isPraise, a NULL integer reads as 0, so a stored 0
        // and a missing value look the same.
        entity.setTime(cursor.isNull(offset + 2) ? 0L : cursor.getLong(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBody(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStyle(cursor.isNull(offset + 5) ? 0 : cursor.getInt(offset + 5));
        entity.setType(cursor.isNull(offset + 6) ? 0 : cursor.getInt(offset + 6));
        entity.setAuthor(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPraiseNum(cursor.isNull(offset + 8) ? 0 : cursor.getInt(offset + 8));
        entity.setIsPraise(cursor.isNull(offset + 9) ? 0 : cursor.getInt(offset + 9));
        // Unlike the other integer columns, a NULL IS_TODAY is passed on as null.
        entity.setIsToday(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setImg(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setNewImg(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
    }

    @Override
    protected Long updateKeyAfterInsert(HuangLiDailyBean entity, long rowId) {
        // rowId is SQLite's rowid for the insert; with an INTEGER PRIMARY KEY that is _ID, so this
        // is how the entity learns its key.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(HuangLiDailyBean entity) {
        // A null entity, or one not yet inserted, has a null key.
        return entity != null ? entity.get_id() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
