/*
 * Creates and upgrades the SQLite database that holds note records in the jishi table and
 * subscription URLs in the dingyue table, at schema version 2.
 */
package com.velviria.almanac.note.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.velviria.almanac.modelnterface.constant.CommonData;

public class JishiDbHelper extends SQLiteOpenHelper {

    // DB名
    private static final String DATABASE_NAME = "oms_mmc_jishi.dat";

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on existing databases the next
     * time they are opened.
     */
    private static final int DATABASE_VERSION = 2;

    public JishiDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The remind type column defaults to the ordinal of RemindType.NULL, so rows inserted
        // without a remind type store that value.
        db.execSQL("CREATE TABLE IF NOT EXISTS jishi("
                        + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + "c_id VARCHAR(255) NOT NULL,"
                        + "c_title VARCHAR(255),"
                        + "c_text VARCHAR(255),"
                        + "c_c_time DATE,"
                        + "c_type INTEGER NOT NULL,"
                        + "c_s_time DATE,"
                        + "c_e_time DATE,"
                        + "c_a_time DATE,"
                        + "c_a_time_last DATE,"
                        + "c_a_type INTEGER NOT NULL DEFAULT " + CommonData.YueLiEnum.RemindType.NULL.ordinal() + " ,"
                        + "c_r_type INTEGER,"
                        + "c_r_tm_type INTEGER," + "c_status INTEGER,c_is_a_day INTEGER);"
        );

        db.execSQL("CREATE TABLE IF NOT EXISTS dingyue ( _id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "c_id  VARCHAR(255),"
                + "c_dingyue_url VARCHAR(255))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        new StringBuilder().append("[sql] onupgrade: oldversion:").append(oldVersion).append("newVersion: ").append(newVersion);
        // Only upgrades from version 1 are handled. Both CREATE statements use IF NOT EXISTS, so
        // calling onCreate after creating dingyue leaves existing tables and data untouched. Any
        // failure is logged rather than thrown.
        if (oldVersion == 1) {
            try {
                db.execSQL("CREATE TABLE IF NOT EXISTS dingyue ( _id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + "c_id  VARCHAR(255),"
                        + "c_dingyue_url VARCHAR(255))");
                onCreate(db);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
