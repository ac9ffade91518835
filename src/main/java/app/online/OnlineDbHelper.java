/*
 * Opens the order database file at schema version 2 and builds its new_online table. A fresh
 * install only creates the table. An upgrade from version 1 creates the table and then moves the
 * legacy tables' data into it.
 */
package app.online;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class OnlineDbHelper extends SQLiteOpenHelper {

    public OnlineDbHelper(Context context) {
        super(context, "com_velviria_online.dat", null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Treats a fresh database as an upgrade from version 0, which only creates the table.
        onUpgrade(db, 0, 2);
    }

    /**
     * IF NOT EXISTS makes repeated calls harmless. The table name is passed in, so the same column
     * layout can serve under any name.
     */
    public static String createTableSql(String newTable) {
        String sql = "CREATE TABLE IF NOT EXISTS " + newTable + " (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "userType INTEGER DEFAULT 0," +//0表示单人订单，1表示合婚订单。
                "name TEXT,familyName TEXT," +
                "birthday INTEGER DEFAULT 0," +//时间戳
                "gender INTEGER DEFAULT 0," +
                "email TEXT," +
                "orderId TEXT," +

                "calravioName TEXT," +
                "maleName TEXT," +
                "maleBirthday INTEGER DEFAULT 0," +
                "femaleName TEXT," +
                "femaleBirthday INTEGER DEFAULT 0," +
                "isUnHour INTEGER DEFAULT 0," +
                "maleIsUnHour INTEGER DEFAULT 0," +
                "femaleIsUnHour INTEGER DEFAULT 0," +
                "calravioType TEXT" +

                ");";
        return sql;
    }

    private void createTable(SQLiteDatabase db) {
        db.execSQL(createTableSql("new_online"));
    }

    private void migrateData(SQLiteDatabase db) {
        OnlineDataMigrator.migrateOldData(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any oldVersion other than 0 or 1 does nothing. Case 1 must create the table before
        // migrating, because the migration inserts into it.
        switch (oldVersion) {
            case 0:
                createTable(db);
                break;
            case 1:
                createTable(db);
                migrateData(db);
                break;
            default:
                break;
        }
    }

}
