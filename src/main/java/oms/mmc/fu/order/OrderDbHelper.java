/*
 * Opens the order database file at schema version 2. It creates the orders table on first use and
 * adds the cv column when an older file is upgraded.
 */
package oms.mmc.fu.order;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import oms.mmc.util.LogUtil;

public class OrderDbHelper extends SQLiteOpenHelper {
    public OrderDbHelper(Context context) {
        super(context, "dadeordermap.dat", null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The unique constraint on orderid lets OrderDao's replace overwrite an existing order
        // instead of adding a second row.
        db.execSQL("CREATE TABLE IF NOT EXISTS orders (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "orderid VARCHAR(50)," +
                "uid TEXT," +
                "dn TEXT," +//手机信息
                "productid VARCHAR(10)," +//产品id
                "serviceid TEXT," +//服务id
                "content TEXT," +
                "cv INTEGER," +//content的版本
                "importtype VARCHAR(20)," +//导入类型
                "status INTEGER," +//状态1：已经确认支付（默认为0未支付）
                "sign TEXT," +//描述该订单的指纹
                "fp TEXT," +//指纹
                "ct BIGINT," +
                "ut BIGINT," +
                "CONSTRAINT \"UNIQUES_ORDER_ID\" UNIQUE (\"orderid\")" +
                ");"
        );
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The migration chooses statements by the target version. Moving to version 2 adds cv with
        // default 1, so rows written before the upgrade read back as content version 1.
        String[] sqls = null;
        switch (newVersion) {
            case 2:
                sqls = new String[1];
                sqls[0] = "ALTER TABLE orders ADD cv INTEGER DEFAULT 1";
                break;
            default:
                break;
        }

        if (sqls != null && sqls.length > 0) {
            for (String sql : sqls) {
                if (LogUtil.debug) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("升级的sql:");
                    sb.append(sql);
                }
                db.execSQL(sql);
            }
        }
    }
}
