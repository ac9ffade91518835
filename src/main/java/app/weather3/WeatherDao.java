/*
 * Stores short-lived weather notices in the weather_data SQLite table and returns the newest one
 * still inside its time window. Each insert stamps a window from now to six hours later.
 * queryCurrent reads every row, deletes each row whose window does not contain the current time,
 * and returns the last remaining row. The constructor opens a writable database through
 * WeatherDbHelper, and every method uses that connection until close releases it.
 */
package app.weather3;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;

import app.tracking2.Logger;
import oms.mmc.util.LogUtil;

/**
 * Description: 提供天气数据数据库service
 */
public class WeatherDao {

    private SQLiteDatabase database;

    private WeatherDbHelper helper;

    public WeatherDao(Context context) {
        helper = new WeatherDbHelper(context);
        database = helper.getWritableDatabase();
    }

    private ContentValues buildValues(String title, String contentext, String actioncontent) {

        // The initial capacity matches the five columns put below.
        ContentValues values = new ContentValues(5);
        Calendar calendar = Calendar.getInstance();
        long beginTime = calendar.getTimeInMillis();

        values.put("begin_time", beginTime);
        // For example, an insert at 10:00 ends at 16:00, and one at 20:00 ends at 02:00 the next
        // day.
        calendar.add(Calendar.HOUR_OF_DAY, 6);
        long endTime = calendar.getTimeInMillis();

        values.put("end_time", endTime);
        values.put("actioncontent", actioncontent);
        values.put("title", title);
        values.put("contentext", contentext);

        return values;
    }

    /**
     * Has a side effect: a row outside its window is deleted from the database. For example, with
     * a window of 10:00 to 16:00 and a current time of 16:01, it deletes the row and returns
     * false.
     */
    private boolean isWithinRange(WeatherData weather) {
        long beginTime = weather.beginTime;
        long endTime = weather.endTime;
        long id = weather.id;
        long curTime = new Date().getTime();
        // Both ends are inclusive, so a row is still current at exactly its end time.
        if (curTime >= beginTime && curTime <= endTime) {
            return true;
        }
        delete(id);
        return false;
    }

    /**
     * 根据id删除数据
     */
    private void deleteById(long id) {
        database.delete("weather_data", "_id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * 关闭database
     */
    public void close(){
        // Clears the helper and closes the database; queries made on this DAO afterwards use a
        // closed database.
        if(helper != null){
            helper = null;
        }
        if (database != null) {
            database.close();
        }
    }

    /**
     * 数据库结果集读取数据
     */
    public WeatherData readEntity(Cursor cursor) {
        if (cursor != null) {
            WeatherData weatherData = new WeatherData();
            // Indexes rely on SELECT * returning the columns in table order: _id, begin_time,
            // end_time, actioncontent, title, contentext.
            weatherData.id = cursor.getLong(0);
            weatherData.beginTime = cursor.getLong(1);
            weatherData.endTime = cursor.getLong(2);
            weatherData.actionContent = cursor.getString(3);
            weatherData.title = cursor.getString(4);
            weatherData.content = cursor.getString(5);
            return weatherData;
        }
        return null;
    }

    synchronized public void delete(long id) {
        deleteById(id);
    }

    /**
     * 数据写入数据库
     */
    public void insert(String title, String contentext, String actioncontent) {
        ContentValues values = buildValues(title, contentext, actioncontent);
        if (values != null && values.size() > 0) {
            // insert returns the new row id, or -1 on failure, and it is logged only in debug
            // builds.
            long count = database.insert("weather_data", null, values);
            if (LogUtil.isDebug) {
                Logger.log("DesktopNotify", "插入数据，影响行数：" + count);
            }
        }
    }

    /**
     * 读取数据库所有数据
     */
    public List<WeatherData> queryAll() {
        List<WeatherData> bads = new ArrayList<>();
        // With no ORDER BY, rows come back in whatever order SQLite returns them, usually
        // ascending _id.
        Cursor cursor = database.rawQuery("SELECT * FROM weather_data", null);
        while (cursor.moveToNext()) {
            WeatherData weatherData = readEntity(cursor);
            if (weatherData != null) {
                bads.add(weatherData);
            }
        }
        cursor.close();
        return bads;
    }

    /**
     * 查找当前有效期内的最新天气数据
     */
    public WeatherData queryCurrent() {
        List<WeatherData> weathers = queryAll();
        if (weathers.size() > 0) {
            ListIterator<WeatherData> iterator = weathers.listIterator();
            while (iterator.hasNext()) {
                WeatherData weatherData = iterator.next();
                // isWithinRange has already deleted the stale row from the database; remove only
                // drops it from this list.
                if (!isWithinRange(weatherData)) {
                    iterator.remove();
                }
            }
        }
        if (weathers.size() > 0) {
            // "Newest" here is the last row in query order, not the one with the latest
            // begin_time.
            return weathers.get(weathers.size() - 1);
        }
        return null;
    }
}
