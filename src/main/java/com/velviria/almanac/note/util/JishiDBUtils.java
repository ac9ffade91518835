/*
 * Manages the jishi notes table and the dingyue side table through a single SQLite helper. It
 * provides inserts, updates, soft and hard deletes, and typed queries, most of which turn rows
 * into JishiMap objects through cursorToList. getInstance hands out one shared object built on the
 * application context. Many writes then call refreshRemindList, which reads every uncompleted row
 * that has a reminder, saves the rows to RemindCache and broadcasts to DateRemindReciver.
 * buildMatchNote derives a c_id for each FootballItem match; that c_id keys both the match's jishi
 * row and its dingyue row.
 */
package com.velviria.almanac.note.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import oms.mmc.pay.PayMD5;

import com.velviria.almanac.base.receiver.DateRemindReciver;
import com.velviria.almanac.modelnterface.constant.CommonData;
import com.velviria.almanac.modelnterface.module.comment.remind.RemindBean;
import com.velviria.almanac.modelnterface.module.comment.remind.RemindWrapper;
import com.velviria.almanac.module.db.jishi.JishiMap;
import com.velviria.almanac.note.R;
import com.velviria.almanac.util.res.ResourceUtils;

import app.calendar.CalendarUtils;
import selection.FootballItem;
import selection.SelectedPosition;
import app.remind.RemindCache;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

/**
 * 记事 (黄历记事本)  数据库相关操作
 */

public class JishiDBUtils {

    /**
     * This is shared by all callers, and getInstance rebuilds it only when it is absent or its
     * helper is null.
     */
    private static JishiDBUtils instance;

    /**
     * This is always the application context (see getInstance), so keeping it in the static
     * instance does not hold on to an Activity.
     */
    private Context context;

    private JishiDBUtils(Context context) {
        this.context = context;
        // Field initializers run before the constructor body, so the null initializer of dbHelper
        // declared below runs first and this assignment is the one that stays.
        dbHelper = new JishiDbHelper(context);
    }

    public static JishiDBUtils getInstance(Context context) {
        // The class lock stops two threads from each creating an instance at the same time.
        synchronized (JishiDBUtils.class) {
            if (instance == null || instance.dbHelper == null) {
                instance = new JishiDBUtils(context.getApplicationContext());
            }
            return instance;
        }
    }

    private JishiDbHelper dbHelper = null;

    private enum HandleType {
        INSERT, UPDATE, DELETE
    }

    /**
     * All times are stored in seconds (currentTimeMillis / 1000). The c_id is an MD5 of
     * System.nanoTime, so each new note gets its own text key.
     */
    public static JishiMap createDefaultMap() {

        JishiMap note = new JishiMap();

        note.setStartTime(System.currentTimeMillis() / 1000);
        note.setAlertTime(System.currentTimeMillis() / 1000);
        note.setAlertType(CommonData.YueLiEnum.RemindType.NULL.ordinal());
        note.setStatus(CommonData.YueLiEnum.NoteStatus.COMPLETE.ordinal());// 已完成
        note.setTimeType(CommonData.YueLiEnum.DateType.SOLAR.ordinal());// 公历
        note.setCreateTime(System.currentTimeMillis() / 1000);
        note.setCId(PayMD5.getMD5Str(String.valueOf(System.nanoTime())));

        return  note;
    }
    /**
     * The whole input is trimmed and stored as the content, and the title is left empty; a null
     * argument would throw at trim.
     */
    public static JishiMap newJishiNote(String title) {

        JishiMap note = createDefaultMap();
        note.setType(CommonData.YueLiEnum.NoteType.JISHI.ordinal());// 记事
        note.setTitle("");
        note.setContent(title.trim());

        return note;
    }

    public SQLiteDatabase getReadableDb() {
        return dbHelper.getReadableDatabase();
    }

    public SQLiteDatabase getWritableDb() {
        return dbHelper.getWritableDatabase();
    }

    public boolean addNote(JishiMap newNote) {
        return insert2(newNote);
    }

    /**
     * A note without a c_id gets a generated one first, because updates, deletes and lookups in
     * this class all match rows on c_id.
     */
    public boolean insert2(JishiMap note) {
        if (TextUtils.isEmpty(note.getCId())) {
            note.setCId(PayMD5.getMD5Str(String.valueOf(System.nanoTime())));
        }
        new StringBuilder().append("jishi insert = ").append(note.toString());

        // 插入一行数
        long id = getWritableDb().insert("jishi", null, buildValues(note, HandleType.INSERT));
        new StringBuilder().append("[database] id=").append(id);
        // Rows of type 0 skip the reminder refresh, and every other type triggers it.
        if (note.getType() != 0) {
            refreshRemindList();
        }
        return -1L != id;
    }

    /**
     * Stores a match's remark under its note's c_id, and queryDingyueUrl reads it back by the same
     * key.
     */
    public void insertDingyue(String id, String match) {
        ContentValues values = new ContentValues();
        values.put("c_id", id);
        values.put("c_dingyue_url", match);
        getWritableDb().insert("dingyue", null, values);
    }

    public void deleteDingyue(String id) {
        getWritableDb().delete("dingyue", "c_id=?",
                new String[]{id});
    }

    /**
     * Both the insert and update paths build their row here, and the HandleType decides c_status
     * and whether c_a_time_last is reset. c_id is written only when it is non-empty.
     */
    public ContentValues buildValues(JishiMap note, HandleType type) {
        ContentValues values = new ContentValues();

        if (!TextUtils.isEmpty(note.getCId())) {
            values.put("c_id", note.getCId());
        }
        values.put("c_title", note.getTitle());
        values.put("c_text", note.getContent());
        values.put("c_c_time", note.getCreateTime()); // 创建时间
        values.put("c_type", note.getType());

        values.put("c_s_time", note.getStartTime());
        values.put("c_e_time", note.getEndTime());
        values.put("c_a_time", note.getAlertTime());
        values.put("c_a_type", note.getAlertType());
        values.put("c_r_type", note.getRepeatType());
        values.put("c_r_tm_type", note.getTimeType());
        switch (type) {
            case INSERT:

                // For example, inserting a JISHI note with alert type NULL stores COMPLETE
                // whatever its own status is, and a RENBERA note keeps its own status. Any other
                // note, such as a DINGYUE note with an O_MIN alert, is stored as NO_COMPLETE.
                if (CommonData.YueLiEnum.RemindType.valueOf(note.getAlertType()) == CommonData.YueLiEnum.RemindType.NULL && note.getType() == CommonData.YueLiEnum.NoteType.JISHI.ordinal()) {// 如果提醒为空，则直接为已完成
                    values.put("c_status", CommonData.YueLiEnum.NoteStatus.COMPLETE.ordinal());// 已完成
                } else if (note.getType() == CommonData.YueLiEnum.NoteType.RENBERA.ordinal()) {
                    values.put("c_status", note.getStatus());// 日程取本身状态
                } else {
                    values.put("c_status", CommonData.YueLiEnum.NoteStatus.NO_COMPLETE.ordinal());// 未完成
                }
                values.put("c_a_time_last", 0);
                break;
            case UPDATE:
                values.put("c_status", note.getStatus());
                values.put("c_a_time_last", 0);// 更新时，重置上次提醒时间为零
                break;
            // DELETE leaves c_a_time_last untouched, so a soft delete changes only the status
            // along with the other columns above.
            case DELETE:
                values.put("c_status", CommonData.YueLiEnum.NoteStatus.DELETE.ordinal()); // 标记为删除
                break;
            default:
                break;
        }
        values.put("c_is_a_day", note.getIsADay());
        return values;
    }
    /**
     * 更新某记事
     *
     * @param newNote
     */
    public void update2(JishiMap newNote) {
        updateWithHandleType(newNote, HandleType.UPDATE);
    }

    /**
     * Rows are matched on c_id; a null c_id is passed as the text "null" by String.valueOf.
     */
    public void updateWithHandleType(JishiMap note, HandleType handleType) {
        note.setStatus(note.getStatus());

        getWritableDb().update("jishi", buildValues(note, handleType), "c_id=?", new String[]{String.valueOf(note.getCId())});
        if (note.getType() != CommonData.YueLiEnum.NoteType.JISHI.ordinal()) {
            refreshRemindList();
        }
    }

    /**
     * 批量更新记事的状态及提醒时间
     *
     * @param list
     */
    public void updateNotesBatch(List<JishiMap> list) {
        // cvs is built in the same order as list, so index i pairs each set of values with the
        // c_id of its own note.
        List<ContentValues> cvs = toContentValuesList(list);
        SQLiteDatabase db = getWritableDb();

        // 开启事务
        db.beginTransaction();
        for (int i = 0; i < list.size(); i++) {
            db.update("jishi", cvs.get(i), "c_id=?", new String[]{list.get(i).getCId()});
        }
        // 关闭事务
        db.setTransactionSuccessful();
        db.endTransaction();
        refreshRemindList();
    }

    /**
     * Only status, last alert time and alert time are written, so a batch update leaves every
     * other column as it is.
     */
    private List<ContentValues> toContentValuesList(List<JishiMap> list) {
        List<ContentValues> result = new ArrayList<>();
        for (JishiMap n : list) {
            ContentValues cv = new ContentValues();
            cv.put("c_status", n.getStatus());// 完成
            cv.put("c_a_time_last", n.getLastAlertTime());// 上次提醒时间
            cv.put("c_a_time", n.getAlertTime());// 当前提醒时间
            result.add(cv);
        }
        return result;
    }

    /**
     * Rebuilds the whole reminder list instead of patching it, so any write that changes status,
     * alert type or alert time can call it and stay consistent.
     */
    public void refreshRemindList() {
        SQLiteDatabase db = getReadableDb();
        // Selects only uncompleted rows whose alert type is not NULL, which are the rows that can
        // still fire a reminder.
        Cursor cursor =
                db.rawQuery(
                        "SELECT c_id,c_a_time_last,c_r_type,c_a_time FROM jishi WHERE c_status = ? and c_a_type !=?",
                        new String[]{String.valueOf(CommonData.YueLiEnum.NoteStatus.NO_COMPLETE.ordinal()), String.valueOf(CommonData.YueLiEnum.RemindType.NULL.ordinal())});

        List<RemindBean> remindBeanList = new ArrayList<>();
        RemindBean remindBean;
        while (cursor.moveToNext()) {
            remindBean = new RemindBean();
            remindBean.id = (cursor.getString(cursor.getColumnIndex("c_id")));
            remindBean.time = (cursor.getLong(cursor.getColumnIndex("c_a_time")));
            remindBean.repeatType = (CommonData.YueLiEnum.RepeatType.valueOf(cursor.getInt(cursor.getColumnIndex("c_r_type"))));
            remindBean.lastRemindTime = (cursor.getLong(cursor.getColumnIndex("c_a_time_last")));
            remindBeanList.add(remindBean);
        }
        cursor.close();

        RemindWrapper remindWrapper = new RemindWrapper();
        remindWrapper.list = remindBeanList;

        // The cache is written before the broadcast is sent, so it already holds the new list when
        // the broadcast goes out.
        RemindCache.saveRemindList(context, remindWrapper);
        // 提醒列表有变，开启每分钟的提醒检查
        context.sendBroadcast(new Intent(context, DateRemindReciver.class));
    }

    /**
     * 获取未完成 的 日程、重复、生日、
     */
    public List<JishiMap> queryUndoNotes() {
        // Matches uncompleted rows whose type is RENBERA, CHONGFU or BIRTH, or whose alert type
        // equals the NULL ordinal, sorted by alert time ascending. The five placeholders bind in
        // order to the five selectionArgs.
        StringBuffer selection = new StringBuffer();
        selection.append("SELECT * FROM jishi WHERE c_status = ? AND ");

        selection.append("(");
        selection.append("c_type =? ");
        selection.append("OR ");
        selection.append("c_type =? ");
        selection.append("OR ");
        selection.append("c_type =? ");
        selection.append("OR ");
        selection.append("c_a_type =? ");
        selection.append(")");
        selection.append(" ");

        String[] selectionArgs = {String.valueOf(CommonData.YueLiEnum.NoteStatus.NO_COMPLETE.ordinal()),// 未完成
                String.valueOf(CommonData.YueLiEnum.NoteType.RENBERA.ordinal()),// 日程
                String.valueOf(CommonData.YueLiEnum.NoteType.CHONGFU.ordinal()),// 重复
                String.valueOf(CommonData.YueLiEnum.NoteType.BIRTH.ordinal()),// 生日
                String.valueOf(CommonData.YueLiEnum.RemindType.NULL.ordinal())
        };
        selection.append(" ORDER BY c_a_time");

        new StringBuilder().append("[sql] queryUndoRenbeRa:").append(selection.toString());

        Cursor cursor = getReadableDb().rawQuery(selection.toString(), selectionArgs);
        // cursorToList closes the cursor after reading it.
        return cursorToList(cursor);
    }



    /**
     * Converts a seconds timestamp to local midnight of the same day. For example, a value at
     * 15:30 becomes 00:00:00 of that date. Milliseconds stay at zero because the input is whole
     * seconds.
     */
    public List<JishiMap> queryDayOfTime(long timestamp) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.setTimeInMillis(timestamp * 1000);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        return queryDayFrom(c.getTimeInMillis() / 1000);
    }

    /**
     * Covers the 86400 seconds from the given timestamp, with BETWEEN including both ends, so
     * midnight gives 00:00:00 to 23:59:59. The value is used as given, so callers who want a
     * calendar day must pass midnight, as queryDayOfTime does.
     */
    public List<JishiMap> queryDayFrom(long timestamp) {

        Calendar c = Calendar.getInstance();
        c.clear();
        c.setTimeInMillis(timestamp * 1000);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        return queryByAlertTimeRange(timestamp, timestamp + 86400L - 1);
    }

    /**
     * Returns uncompleted RENBERA or BIRTH rows whose c_a_time lies in the inclusive range. There
     * is no ORDER BY, so callers get rows in whatever order SQLite returns them.
     */
    public List<JishiMap> queryByAlertTimeRange(long startTimestamp, long endTiamstamp) {
        StringBuffer selection = new StringBuffer();
        selection.append("SELECT * FROM jishi WHERE c_status =? AND ");
        selection.append("(");
        selection.append("c_type =? ");
        selection.append("OR ");
        selection.append("c_type=? ");
        selection.append(") ");
        selection.append("AND ");
        selection.append("c_a_time BETWEEN ? AND ? ");

        String[] selectionArgs = {
                String.valueOf(CommonData.YueLiEnum.NoteStatus.NO_COMPLETE.ordinal()),
                String.valueOf(CommonData.YueLiEnum.NoteType.RENBERA.ordinal()),
                String.valueOf(CommonData.YueLiEnum.NoteType.BIRTH.ordinal()), // 日程 ，生日
                String.valueOf(startTimestamp),
                String.valueOf(endTiamstamp)
        };

        new StringBuilder().append("[sql] startTimestamp:").append(startTimestamp).append("endTiamstamp: ").append(endTiamstamp);

        Cursor cursor = getReadableDb().rawQuery(selection.toString(), selectionArgs);
        return cursorToList(cursor);
    }

    /**
     * month is 1-based and is converted to Calendar's 0-based month. For month 2 of a leap year,
     * maxDay is 29 and the range runs from the 1st at 00:00:00 to the 29th at 23:59:59 local time.
     */
    public List<JishiMap> queryMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1, 0, 0, 0);
        int maxDay = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        long start = c.getTimeInMillis() / 1000;

        c.clear();
        c.set(year, month - 1, maxDay, 23, 59, 59);
        long end = c.getTimeInMillis() / 1000;
        return queryByAlertTimeRange(start, end);
    }

    /**
     * Returns completed RENBERA, CHONGFU and BIRTH rows, newest alert first. The enum ordinals are
     * ints, so they are written straight into the SQL instead of being bound.
     */
    public List<JishiMap> queryRenbeRaHistory() {
        StringBuilder sql = new StringBuilder();
        sql.append("select * from ").append("jishi");
        sql.append(" where ");
        sql.append("c_status").append("=").append(CommonData.YueLiEnum.NoteStatus.COMPLETE.ordinal());// 完成
        sql.append(" and ");
        sql.append("(");
        sql.append("c_type").append(" =").append(CommonData.YueLiEnum.NoteType.RENBERA.ordinal());
        sql.append(" or ");
        sql.append("c_type").append("=").append(CommonData.YueLiEnum.NoteType.CHONGFU.ordinal());
        sql.append(" or ");
        sql.append("c_type").append("=").append(CommonData.YueLiEnum.NoteType.BIRTH.ordinal());// 生日
        sql.append(")");

        sql.append(" order by ").append("c_a_time").append(" DESC");

        new StringBuilder().append("[sql] queryRenbeRaHistroy: ").append(sql.toString());
        SQLiteDatabase db = getReadableDb();
        Cursor cursor = db.rawQuery(sql.toString(), new String[]{});
        return cursorToList(cursor);
    }

    /**
     * type follows the cases of buildTypeQueryCursor, and cursorToList closes the cursor it
     * returns.
     */
    public List<JishiMap> queryNotesByType(int type) {
        return cursorToList(buildTypeQueryCursor(type));
    }

    /**
     * Wrapping text in % makes this a substring match on title or text, and any % or _ inside text
     * also acts as a wildcard. Soft-deleted rows are excluded.
     */
    public List<JishiMap> searchNotes(String text) {
        String sql =
                "SELECT * FROM jishi WHERE (c_title LIKE ? OR c_text LIKE ?) " +
                        "AND c_status != ?  " +
                        "ORDER BY c_type, c_c_time";
        Cursor cursor = getReadableDb().rawQuery(
                sql,
                new String[]{
                        "%" + text + "%",
                        "%" + text + "%",
                        String.valueOf(CommonData.YueLiEnum.NoteStatus.DELETE.ordinal())
                });
        return cursorToList(cursor);
    }

    /**
     * Mirrors searchNotes but keeps only rows whose status is DELETE, which markDeletedByCId
     * leaves in the table.
     */
    public List<JishiMap> searchDeletedNotes(String text) {
        String sql =
                "SELECT * FROM jishi WHERE (c_title LIKE ? OR c_text LIKE ?) " +
                        "AND c_status = ?  " +
                        "ORDER BY c_type, c_c_time";
        Cursor cursor = getReadableDb().rawQuery(
                sql,
                new String[]{
                        "%" + text + "%",
                        "%" + text + "%",
                        String.valueOf(CommonData.YueLiEnum.NoteStatus.DELETE.ordinal())
                });
        return cursorToList(cursor);
    }

    /**
     * The first bound argument always fills the leading c_status placeholder. Only types 0 to 3
     * finish the statement; any other value leaves the SQL ending in "AND " with no arguments. The
     * returned cursor is open and the caller must close it.
     */
    public Cursor buildTypeQueryCursor(int type) {
        StringBuffer selection = new StringBuffer();
        selection.append("SELECT * FROM jishi WHERE c_status != ? AND ");

        String[] selectionArgs = new String[]{};
        switch (type) {
            case 0:// 记事
                selection.append("c_type =? ");
                selectionArgs = new String[]{String.valueOf(CommonData.YueLiEnum.NoteStatus.DELETE.ordinal()), String.valueOf(CommonData.YueLiEnum.NoteType.JISHI.ordinal())};
                selection.append(" ORDER BY c_c_time DESC");
                break;
            case 1:// 日程相关
                selection.append("(");
                selection.append("c_type =? ");
                selection.append("OR ");
                selection.append("c_type =? ");
                selection.append("OR ");
                selection.append("c_type =? ");
                selection.append(") ");
                selection.append("AND ");
                selection.append("c_type !=? ");

                selectionArgs = new String[]{String.valueOf(CommonData.YueLiEnum.NoteStatus.DELETE.ordinal()), // 未删的
                        String.valueOf(CommonData.YueLiEnum.NoteType.RENBERA.ordinal()),
                        String.valueOf(CommonData.YueLiEnum.NoteType.CHONGFU.ordinal()), // 日程 ,重复
                        String.valueOf(CommonData.YueLiEnum.NoteType.BIRTH.ordinal()), // ，生日
                        String.valueOf(CommonData.YueLiEnum.NoteType.DINGYUE.ordinal())// 除去 订阅
                };
                selection.append(" ORDER BY c_s_time DESC");
                break;
            case 2:// 生日
                selection.append("c_type =? ");
                selectionArgs = new String[]{String.valueOf(CommonData.YueLiEnum.NoteStatus.DELETE.ordinal()), String.valueOf(CommonData.YueLiEnum.NoteType.BIRTH.ordinal())};// ，生日
                selection.append(" ORDER BY c_s_time");
                break;
            case 3:// 订阅
                selection.append("c_type=? ");
                selectionArgs = new String[]{String.valueOf(CommonData.YueLiEnum.NoteStatus.COMPLETE.ordinal()),
                        String.valueOf(CommonData.YueLiEnum.NoteType.DINGYUE.ordinal())}; // 已完成，订阅
                selection.append(" ORDER BY c_a_time asc");
                break;
            default:
                break;
        }
        SQLiteDatabase db = getReadableDb();

        new StringBuilder().append("[sql] query:").append(selection.toString());
        return db.rawQuery(selection.toString(), selectionArgs);
    }

    /**
     * This is a soft delete: only c_status changes, so the row can still be found by
     * searchDeletedNotes. The lookup first skips unknown c_ids and supplies the note type, which
     * decides whether reminders are refreshed.
     */
    public void markDeletedByCId(String cid) {
        JishiMap note = queryByCId(cid);
        if (note == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("c_status", CommonData.YueLiEnum.NoteStatus.DELETE.ordinal()); // 标记为删除
        getWritableDb().update("jishi", values, "c_id=?", new String[]{cid});
        if (note.getType() != CommonData.YueLiEnum.NoteType.JISHI.ordinal()) {
            refreshRemindList();
        }
    }

    /**
     * Returns the first matching row, or null when no row has this c_id.
     */
    public JishiMap queryByCId(String cid) {
        Cursor cursor = getReadableDb().rawQuery("SELECT * FROM jishi WHERE c_id = ?", new String[]{cid});
        return firstFromCursor(cursor);
    }

    /**
     * A hard delete that removes the jishi row and its dingyue row. It then refreshes reminders
     * and posts SelectedPosition with the RENBERA ordinal, which NoteBaseFragment subclasses
     * receive through onEventMainThread.
     */
    public void deleteById(String matchCid) {
        String sql = "delete from jishi where c_id=?";
        getWritableDb().execSQL(sql, new Object[]{matchCid});
        deleteDingyue(matchCid);
        refreshRemindList();
        de.greenrobot.event.EventBus.getDefault().post(new SelectedPosition(CommonData.YueLiEnum.NoteType.RENBERA.ordinal()));
    }

    /**
     * Rebuilds the note only to recompute its c_id from the match's issue and time, which gives
     * the same key addMatchNote stored.
     */
    public void deleteByMatch(FootballItem match) {
        deleteById(buildMatchNote(match).getCId());
    }

    /**
     * The HashSet gives quick membership tests for c_ids and drops any duplicates.
     */
    public HashSet<String> queryCIds() {
        Cursor cursor = buildTypeQueryCursor(3);
        HashSet<String> ids = new HashSet<>();
        while (cursor.moveToNext()) {
            String cId = cursor.getString(cursor.getColumnIndex("c_id"));
            new StringBuilder().append("[db] cid:").append(cId);
            ids.add(cId);
        }
        return ids;
    }

    /**
     * The jishi row is inserted first, and insert2 keeps the non-empty c_id set by buildMatchNote,
     * so the dingyue row gets the same key.
     */
    public void addMatchNote(FootballItem match) {
        JishiMap note = buildMatchNote(match);
        insert2(note);
        insertDingyue(note.getCId(), match.getRemark());
        de.greenrobot.event.EventBus.getDefault().post(new SelectedPosition(CommonData.YueLiEnum.NoteType.DINGYUE.ordinal()));
    }

    /**
     * c_id is the issue followed by the match time in seconds; for example, issue 7 and a time of
     * 1000 seconds give "71000". Because this is deterministic, deleteByMatch can find the row
     * again. No status is set, so buildValues stores NO_COMPLETE on insert.
     */
    public JishiMap buildMatchNote(FootballItem match) {
        JishiMap note = new JishiMap();
        note.setTitle(ResourceUtils.getStringById(R.string.alc_card_football_item_title));
        note.setContent(match.getHome() + " VS " + match.getGuest());
        note.setCreateTime(System.currentTimeMillis() / 1000);
        // The match time is parsed from getStatus using the pattern yyyy-MM-dd HH:mm:ss.
        long timestamp = CalendarUtils.parseCalendar(match.getStatus(), "yyyy-MM-dd HH:mm:ss").getTimeInMillis() / 1000;
        long cId = timestamp;

        note.setCId(match.getIssue() + cId);
        note.setAlertTime(timestamp);
        note.setRepeatType(CommonData.YueLiEnum.RepeatType.ONES.ordinal());
        note.setAlertType(CommonData.YueLiEnum.RemindType.O_MIN.ordinal());
        note.setType(CommonData.YueLiEnum.NoteType.DINGYUE.ordinal());
        return note;
    }

    /**
     * Reads all remaining rows and then closes the cursor. Every query passed in must select all
     * the columns read here.
     */
    public List<JishiMap> cursorToList(Cursor cursor) {
        List<JishiMap> result = new ArrayList<JishiMap>();
        while (cursor.moveToNext()) {
            JishiMap note = new JishiMap();

            note.setId(cursor.getInt(cursor.getColumnIndex("_id")));
            note.setCId(cursor.getString(cursor.getColumnIndex("c_id")));
            String title = cursor.getString(cursor.getColumnIndex("c_title"));
            note.setTitle(title);
            String text = cursor.getString(cursor.getColumnIndex("c_text"));

            // 正文为空时显示标题，两者都有时拼接
            String content = title;
            if (!TextUtils.isEmpty(text) || TextUtils.isEmpty(title)) {
                if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(text)) {
                    content = title + ":" + text;
                } else {
                    content = text;
                }
            }
            note.setContent(content);
            note.setCreateTime(cursor.getLong(cursor.getColumnIndex("c_c_time")));
            note.setType(cursor.getInt(cursor.getColumnIndex("c_type")));

            note.setStartTime(cursor.getLong(cursor.getColumnIndex("c_s_time")));
            note.setEndTime(cursor.getLong(cursor.getColumnIndex("c_e_time")));
            note.setAlertTime(cursor.getLong(cursor.getColumnIndex("c_a_time")));
            note.setLastAlertTime(cursor.getLong(cursor.getColumnIndex("c_a_time_last")));

            note.setAlertType(cursor.getInt(cursor.getColumnIndex("c_a_type")));
            note.setRepeatType(cursor.getInt(cursor.getColumnIndex("c_r_type")));
            note.setTimeType(cursor.getInt(cursor.getColumnIndex("c_r_tm_type")));

            note.setStatus(cursor.getInt(cursor.getColumnIndex("c_status")));
            // c_is_a_day is stored as an int, and only the value 1 reads as true.
            note.setIsADay(1 == cursor.getInt(cursor.getColumnIndex("c_is_a_day")));

            result.add(note);
        }
        cursor.close();
        return result;
    }

    /**
     * All rows are still read and the cursor closed; only the first note is returned, or null if
     * there were none.
     */
    public JishiMap firstFromCursor(Cursor cursor) {
        List<JishiMap> _result = cursorToList(cursor);
        return _result.size() > 0 ? _result.get(0) : null;
    }

    /**
     * Returns null when no dingyue row exists for cId.
     */
    public String queryDingyueUrl(String cId) {
        Cursor cursor = getReadableDb().query("dingyue",
                new String[]{"c_dingyue_url"},
                "c_id=?", new String[]{cId},
                null, null, null);

        if (cursor != null) {
            String url = null;
            if (cursor.moveToFirst()) {
                url = cursor.getString(cursor.getColumnIndex("c_dingyue_url"));
            }
            cursor.close();
            return url;
        }
        return null;
    }

    /**
     * Moves every row of c_type 2 or 3 to type 1 in a single UPDATE. Running it again changes
     * nothing, since afterwards no row has type 2 or 3.
     */
    public void updateLegacyTypes() {
        long t1 = System.currentTimeMillis();
        String sql = "update jishi set c_type=1 where c_type=2 or c_type=3";
        getWritableDb().execSQL(sql);
        new StringBuilder().append("[update] time:").append(System.currentTimeMillis() - t1);
    }
}
