/*
 * Opens alc_bad_weather.db at version 1 and builds its schema by stepping through numbered
 * versions. onCreate runs the upgrade path from version 0, so a fresh install and an upgrade share
 * the same migrate steps, applied in order.
 */
package app.weather3;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Description: 天气管理--存储数据库管理类
 */
public class WeatherDbHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "alc_bad_weather.db";
    private static final int DATABASE_VERSION = 1;

    public WeatherDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        onUpgrade(db, 0, DATABASE_VERSION);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Applies every version above oldVersion up to newVersion; for example, onCreate passes 0
        // and 1, which runs migrate(1) once.
        for (int i = oldVersion + 1; i <= newVersion; i++) {
            migrate(db, i);
        }
    }

    private void migrate(SQLiteDatabase db, int version) {
        // A version with no case does nothing.
        switch (version) {
            case 1:
                v1(db);
                break;
        }
    }

    private void v1(SQLiteDatabase db) {
        String sql;

        // 删除表
        sql = "DROP TABLE IF EXISTS weather_data";
        // Version 1 drops any existing table first, so running it again discards every stored row.
        db.execSQL(sql);

        // 创建weather_data表
        sql = "CREATE TABLE IF NOT EXISTS weather_data" + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "begin_time INTEGER,"
                + "end_time INTEGER,"
                + "actioncontent TEXT,"
                + "title TEXT,"
                + "contentext TEXT" + ");";
        db.execSQL(sql);
    }
}
