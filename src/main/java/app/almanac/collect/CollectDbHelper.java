/*
 * Creates the SQLite file that holds saved date-selection results. It has a single table,
 * collect_table, built from createTableSql. Creating the database goes through onUpgrade from
 * version 0, which also raises the public upgraded flag; CollectStore reads and clears that flag
 * to start a one-time import of older records.
 */
package app.almanac.collect;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 择日收藏数据库的Helper
 */

public class CollectDbHelper extends SQLiteOpenHelper {
    /**
     * Set true only when onUpgrade runs with oldVersion 0, which happens only through onCreate on
     * a fresh database file; CollectStore resets it to false.
     */
    public boolean upgraded = false;
    public CollectDbHelper(Context context) {
        // Schema version 1: raising it would call onUpgrade with oldVersion 1, and that branch
        // changes nothing.
        super(context, "almanac_zeri_collect_sqldata.dat", null, 1);
    }

    // 创建收藏表的SQL
    public static String createTableSql(String tableName) {
        // The column order here is the order CollectStore.cursorToItem reads by position, starting
        // after _id at index 1, so columns can be added only at the end.
        String sql = "CREATE TABLE IF NOT EXISTS " + tableName + " (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "jiazi TEXT," +
                "yi TEXT," +
                "year TEXT," +
                "month TEXT," +
                "day TEXT," +
                "week TEXT," +
                "lunar TEXT," +
                "solar TEXT," +
                "xingshen TEXT," +
                "jianchu TEXT," +
                "xingxiu TEXT," +
                "ext TEXT," +
                "ziritype TEXT," +
                "noAnaimal TEXT," +
                "timeStamp INTEGER," +
                "score INTEGER" +
                ");";

        return sql;
    }

    // 创建表
    private void createTable(SQLiteDatabase db) {
        db.execSQL(createTableSql("collect_table"));
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Routes creation through onUpgrade so that table creation and setting upgraded happen in
        // one place.
        onUpgrade(db, 0, 1);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion == 0) {
            createTable(db);
            upgraded = true;
        }
    }
}
