/*
 * Keeps a local record of OrderMap purchases in SQLite. saveOrder serialises the whole order with
 * Java object serialisation and inserts it with its fingerprint, service id and save time.
 * getOrders reads back the blobs for one fingerprint in insertion order. Both go through one
 * lazily created helper bound to the application context, so all callers share the same database.
 */
package order;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import oms.mmc.order.OrderMap;
import oms.mmc.util.LogUtil;

/**
 * 本地购买记录：每笔 OrderMap 序列化后按命盘指纹存入 payordermap.dat 的 orders 表。
 */
public class PayOrderRecorder extends SQLiteOpenHelper {

    /**
     * Shared by both static entry points; it is created on the first call and never replaced.
     */
    private static PayOrderRecorder instance;

    private PayOrderRecorder(Context context) {
        super(context, "payordermap.dat", null, 1);
    }

    private static synchronized PayOrderRecorder getInstance(Context context) {
        if (instance == null) {
            // The application context is kept rather than the caller's, so the singleton does not
            // hold on to any activity passed in.
            instance = new PayOrderRecorder(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS orders (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "fp TEXT," +
                "serviceid TEXT," +
                "data BLOB," +
                "ct BIGINT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public static void saveOrder(Context context, OrderMap order) {
        ContentValues values = new ContentValues();
        values.put("fp", order.getFingerPrint());
        values.put("serviceid", order.getServiceId());
        values.put("data", serialize(order));
        // Save time in epoch milliseconds; getOrders does not read this column.
        values.put("ct", System.currentTimeMillis());
        getInstance(context).getWritableDatabase().insert("orders", null, values);
    }

    /**
     * 某命盘的全部购买记录，按存入先后排列；没有时返回空表
     */
    public static List<OrderMap> getOrders(Context context, String fingerPrint) {
        List<OrderMap> list = new ArrayList<>();
        // Only the data column is read. Ordering by the autoincrement _id returns the records in
        // the order they were saved.
        Cursor cursor = getInstance(context).getReadableDatabase().query("orders", new String[]{"data"},
                "fp=?", new String[]{fingerPrint}, null, null, "_id");
        while (cursor.moveToNext()) {
            OrderMap order = deserialize(cursor.getBlob(0));
            // Rows whose blob does not read back as an OrderMap are skipped, so the list can be
            // shorter than the number of matching rows.
            if (order != null) list.add(order);
        }
        cursor.close();
        return list;
    }

    private static byte[] serialize(OrderMap order) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(order);
            oos.close();
        } catch (IOException e) {
            LogUtil.logException(e.getMessage(), e);
        }
        // If writing fails, the exception is only logged and whatever bytes reached the buffer are
        // returned.
        return bos.toByteArray();
    }

    private static OrderMap deserialize(byte[] bytes) {
        try {
            Object obj = new ObjectInputStream(new ByteArrayInputStream(bytes)).readObject();
            // A blob holding an object of another class gives null, and so does a read or
            // class-lookup failure in the catch below.
            return obj instanceof OrderMap ? (OrderMap) obj : null;
        } catch (IOException | ClassNotFoundException e) {
            LogUtil.logException(e.getMessage(), e);
        }
        return null;
    }
}
