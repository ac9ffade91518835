/*
 * Creates the SQLite file behind stored people and their records: a person table, and a record
 * table whose rows repeat every person column. Each record therefore keeps its own copy of the
 * person next to its record id and times.
 */
package oms.mmc.user;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The person and record tables that PersonMapCodec reads and writes; record rows carry the person
 * columns too.
 */
class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Both CREATE statements append this shared column list. A column added here reaches only
     * databases created afterwards, because SQLiteOpenHelper calls onCreate only when the file
     * does not exist yet.
     */
    private static final String PERSON_COLUMNS = "person_id TEXT," +
            "data BLOB," +
            "date BIGINT," +
            "data_fp TEXT," +
            "version INTEGER," +
            "name TEXT," +
            "type INTEGER," +
            "gender INTEGER," +
            "appid TEXT," +
            "person_ut BIGINT," +
            "person_ct BIGINT";

    DatabaseHelper(Context context) {
        super(context, "oms_mmc_user.dat", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS person (_id INTEGER PRIMARY KEY AUTOINCREMENT," + PERSON_COLUMNS + ")");
        db.execSQL("CREATE TABLE IF NOT EXISTS record (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "record_id TEXT," +
                "record_ut BIGINT," +
                "record_ct BIGINT," + PERSON_COLUMNS + ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
