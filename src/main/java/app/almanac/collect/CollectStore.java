/*
 * Stores the user's saved date-selection results in the collect_table SQLite table and moves older
 * records into it. getInstance makes one shared store whose constructor opens the database; on a
 * fresh database CollectDbHelper raises upgraded, and syncPendingImports, which runs on every
 * getInstance call, sees that flag once and starts ImportTask in the background. ImportTask turns
 * each old AlmanacRecord into a ResultData.Item, reshapes its text fields, scores it and writes it
 * through insertItem. Reads and deletes go through cursorToItem and match on the year, month, day
 * and yi columns.
 */
package app.almanac.collect;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.velviria.almanac.almanac.zeri.bean.ResultData;
import com.velviria.almanac.base.algorithmic.AlmanacDataManager;
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData;
import com.velviria.almanac.modelnterface.module.almanac.data.ZeriType;
import com.velviria.almanac.util.res.GsonUtils;

import score.ScoreCalculator;
import almanac.collect.UserRecordStore;
import zeribean.AlmanacRecord;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 择日收藏数据库访问
 */
public class CollectStore {
    private Context context;
    private SQLiteDatabase database;
    public CollectDbHelper dbHelper;
    private static final byte[] writeLock = new byte[0];
    private static volatile CollectStore instance;
    private static final byte[] instanceLock = new byte[0];

    /**
     * Every call, not just the first, runs syncPendingImports, so a pending import starts on
     * whichever call first sees the helper's flag.
     */
    public static CollectStore getInstance(Context context) {
        if (instance == null) {
            synchronized (instanceLock) {
                instance = new CollectStore(context);
            }
        }
        instance.syncPendingImports();
        return instance;
    }

    private CollectStore(Context context) {
        // The application context is kept so that the long-lived singleton does not hold the
        // caller's activity or service.
        this.context = context.getApplicationContext();
        dbHelper = new CollectDbHelper(this.context);
        // Opening the writable database here runs CollectDbHelper.onCreate on a new file, so
        // upgraded is already set when getInstance calls syncPendingImports.
        database = this.dbHelper.getWritableDatabase();
    }

    /**
     * Static accessor that ImportTask uses to reach the store's context from its background
     * thread.
     */
    static Context getContext(CollectStore store) {
        return store.context;
    }

    // 将一个Item转换成Item所对应ContentValues
    public ContentValues toContentValues(ResultData.Item item, ZeriType zeriType) {
        if (item == null) {
            return null;
        }
        ContentValues values = new ContentValues();
        values.put("jiazi", item.jia_zi);
        values.put("yi", item.yi);
        values.put("year", item.year);
        values.put("month", item.month);
        values.put("day", item.day);
        values.put("week", item.week);
        values.put("lunar", item.lunar);
        values.put("solar", item.solar);
        values.put("xingshen", item.xing_chen);
        values.put("jianchu", item.jian_chu);
        values.put("xingxiu", item.xing_xiu);
        values.put("ext", GsonUtils.toJson(item.detail));
        values.put("ziritype", GsonUtils.toJson(zeriType));
        values.put("noAnaimal", item.noAnaimal);
        values.put("timeStamp", item.timeStamp);
        values.put("score", item.score);

        return values;
    }


    // 数据库新建后，把旧记录导入收藏表
    private void syncPendingImports() {
        if (dbHelper != null && dbHelper.upgraded) {
            // The flag is cleared before the task starts, so later getInstance calls do not launch
            // a second import of the same records.
            dbHelper.upgraded = false;
            List<AlmanacRecord> list;
            list = UserRecordStore.getInstance(context).loadAll();
            if (list != null && list.size() > 0)
                new ImportTask().execute(list);
        }
    }

    public ResultData.Item cursorToItem(Cursor cursor) {
        if (null != cursor) {
            ResultData.Item item = new ResultData.Item();
            // Starts at 1 to skip _id; each getter advances index, so the order must match
            // createTableSql column for column.
            int index = 1;
            item.jia_zi = cursor.getString(index++);
            item.yi = cursor.getString(index++);
            item.year = cursor.getString(index++);
            item.month = cursor.getString(index++);
            item.day = cursor.getString(index++);
            item.week = cursor.getString(index++);
            item.lunar = cursor.getString(index++);
            item.solar = cursor.getString(index++);
            item.xing_chen = cursor.getString(index++);
            item.jian_chu = cursor.getString(index++);
            item.xing_xiu = cursor.getString(index++);

            // An anonymous TypeToken keeps the List element type, so Gson builds ResultData.Ext
            // objects rather than generic maps.
            Type type = new TypeToken<List<ResultData.Ext>>() {
            }.getType();
            item.detail = GsonUtils.fromJson(cursor.getString(index++), type);
            item.zeriType = GsonUtils.fromJson(cursor.getString(index++), ZeriType.class);
            item.noAnaimal = cursor.getString(index++);
            item.timeStamp = cursor.getLong(index++);
            item.score = cursor.getInt(index++);

            return item;
        }
        return null;
    }

    // 插入数据
    public synchronized void insertItem(ResultData.Item item, ZeriType zeriType) {
        ContentValues values = toContentValues(item, zeriType);
        // A null item gives null values and nothing is inserted.
        if (values != null && values.size() > 0) {
            database.insert("collect_table", null, values);
        }
    }

    // 删除数据
    public int deleteItem(ResultData.Item item) {
        // Deletes every row sharing this year, month, day and yi, including duplicates, and
        // returns how many rows were removed, which is 0 when none match.
        int i = database.delete("collect_table",
                "year=? and month=? and day=? and yi=?",
                new String[]{item.year, item.month, item.day, item.yi});

        return i;
    }

    // 查询数据
    public List<ResultData.Item> queryByDate(ResultData.Item item) {
        List<ResultData.Item> list = new ArrayList<>();
        // Uses the same four-column key as deleteItem; an empty list means the date is not saved
        // for that yi.
        Cursor cursor = database.query("collect_table", null,
                "year=? and month=? and day=? and yi=?",
                new String[]{item.year, item.month, item.day, item.yi}, null, null, null);

        while (cursor.moveToNext()) {
            ResultData.Item itemData = cursorToItem(cursor);
            if (itemData != null) {
                list.add(itemData);
            }
        }
        cursor.close();// 关闭
        return list;
    }


    public List<ResultData.Item> queryAll() {
        List<ResultData.Item> list = new ArrayList<>();
        // 查询所有数据
        Cursor cursor = database.query("collect_table", null, null, null, null, null, null);

        while (cursor.moveToNext()) {
            ResultData.Item itemData = cursorToItem(cursor);
            if (itemData != null) {
                list.add(itemData);
            }
        }
        cursor.close();// 关闭
        return list;

    }

    /**
     * Runs on an AsyncTask background thread. Each record is converted and inserted on its own,
     * and insertItem's synchronized lock orders these writes against other inserts on the store.
     */
    private class ImportTask extends AsyncTask<List<AlmanacRecord>, Object, Object> {

        @Override
        protected Object doInBackground(List<AlmanacRecord>... params) {
            try {
                List<AlmanacRecord> list = params[0];
                boolean failed = false;
                if (list != null && list.size() > 0) {
                    for (AlmanacRecord almanacRecord : list) {
                        try {
                        // The calendar starts at the current time and only the date fields are
                        // replaced, so the stored timeStamp keeps the hour of the import. Calendar
                        // months start at 0: a record month of "3" becomes Calendar.MONTH 2, which
                        // is March.
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.YEAR, Integer.parseInt(almanacRecord.getYear()));
                        calendar.set(Calendar.MONTH, Integer.parseInt(almanacRecord.getMonth()) - 1);
                        calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(almanacRecord.getDay()));

                        // The almanac data for that date supplies the animal text and the score
                        // input below.
                        AlmanacData data = AlmanacDataManager.getAlmanacDataWithCache(getContext(CollectStore.this), calendar, false);

                        ResultData.Item item = ResultData.Item.toResultData(almanacRecord);
                        ZeriType zeriType = GsonUtils.fromJson(almanacRecord.getZiritype(), ZeriType.class);
                        // Lunar text longer than 3 characters loses its first 2 characters when
                        // the type name is 结婚 or 結婚, and its first 3 otherwise.
                        if (item.lunar.length() > 3) {
                            if (zeriType.name.equals("结婚") || zeriType.name.equals("結婚")){
                                item.lunar = item.lunar.substring(2);
                            }else{
                                item.lunar = item.lunar.substring(3);
                            }
                        }
                        // Jia_zi text over 6 characters that contains 年 gets a space after 年 and
                        // after 月. Otherwise it is cut into three 2-character groups: a
                        // 7-character "甲子乙丑丙寅X" becomes "甲子年 乙丑月 丙寅日", dropping everything after
                        // the sixth character.
                        if (item.jia_zi.length() > 6) {
                            if (item.jia_zi.contains("年")){
                                item.jia_zi = item.jia_zi.replace("年","年 ");
                                item.jia_zi = item.jia_zi.replace("月","月 ");
                            }else{
                                item.jia_zi = item.jia_zi.substring(0, 2) + "年 " + item.jia_zi.substring(2, 4) + "月 " + item.jia_zi.substring(4, 6)+"日";
                            }
                        }

                        if (item.solar != null) {
                            // In the solar text, 年 becomes a dot and 月 is removed; a null solar is
                            // left as is.
                            item.solar = item.solar.replace("年", ".");
                            item.solar = item.solar.replace("月", "");
                        }
                        // Keeps animalzcStr from its fourth character on.
                        item.noAnaimal = data.animalzcStr.substring(3);
                        item.timeStamp = calendar.getTimeInMillis();
                        item.zeriType = zeriType;
                        // A null zeriType gives a score of 0 instead of a calculated one.
                        item.score = zeriType != null ? ScoreCalculator.calculateScore(data, zeriType.name) : 0;
                        insertItem(item, zeriType);
                        } catch (Exception e) {
                            failed = true;
                            Log.w("CollectStore", "Failed to import record", e);
                        }
                    }
                }
                // Old records are cleared only after every row imports; any failed row skips this,
                // so they stay for another import.
                if (!failed) {
                    UserRecordStore.getInstance(getContext(CollectStore.this)).deleteAll();
                }
            } catch (Exception e) {
                // Catches anything thrown outside the per-record handling; the task always returns
                // null.
                Log.w("CollectStore", "Import of old records failed", e);
            }
            return null;
        }

    }
}
