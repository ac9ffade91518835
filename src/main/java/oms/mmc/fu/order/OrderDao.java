/*
 * Stores and reads order records in a local SQLite table through one shared instance that owns the
 * database helper. Writes go through saveAll, update or updateStatus, and each stored row carries
 * a sign computed by DaDeOrderData.getSign. readOrder drops any row whose stored sign no longer
 * matches its fields, so lookups return null for that row or skip it. Queries default to ascending
 * ct order.
 */
package oms.mmc.fu.order;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.util.LogUtil;

public class OrderDao {

    public static String AUTHORITY = "oms.mmc.fortunetelling.database.order.provider";
    public static final Uri CONTENT_URI;

    static {
        CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/order");
    }

    Context context;

    /**
     * Package-private; other code obtains the shared object through getInstance.
     */
    OrderDao(Context context) {
        this.context = context;
        dbHelper = new OrderDbHelper(context);
    }

    static OrderDao instance = null;

    /**
     * Writes every item in one transaction, which is committed only if the loop finishes; an
     * exception skips setTransactionSuccessful, so endTransaction rolls the batch back. replace
     * deletes any row with the same orderid, which is unique in the table, and inserts the new
     * one. If replace reports -1, an update by orderid is tried. Null or empty input does nothing.
     */
    public static void saveAll(Context context, List<DaDeOrderData> dataList) {
        if (dataList != null && !dataList.isEmpty()) {
            OrderDao dao = OrderDao.getInstance(context);
            SQLiteDatabase db = dao.getWritableDb();
            db.beginTransaction();
            try {
                for (DaDeOrderData item : dataList) {
                    ContentValues values = toContentValues(item);
                    long result = db.replace("orders", null, values);
                    StringBuilder sb = new StringBuilder();
                    sb.append("result===>");
                    sb.append(result);
                    if (result == -1) {
                        result = db.update("orders", values, "orderid=?", new String[]{item.orderId});
                    }
                    StringBuilder sb1 = new StringBuilder();
                    sb1.append("result2===>");
                    sb1.append(result);
                }
                try {
                    db.setTransactionSuccessful();//设置事务的标志为成功
                } catch (Exception ex) {
                }
            } finally {
                db.endTransaction();
            }
            dao.onDataChanged();
        }
    }

    OrderDbHelper dbHelper = null;

    public SQLiteDatabase getWritableDb() {
        return dbHelper.getWritableDatabase();
    }

    /**
     * Reads the row at the cursor's current position by column name, rebuilds the order and
     * recomputes its sign. A row whose stored sign differs, e.g. one whose status was changed
     * without updating sign, yields null, and callers treat it like a missing row.
     */
    public static DaDeOrderData readOrder(Cursor cursor) {

        String orderId = cursor.getString(cursor
                .getColumnIndex("orderid"));
        String userId = cursor.getString(cursor
                .getColumnIndex("uid"));
        String deviceId = cursor.getString(cursor
                .getColumnIndex("dn"));
        String productId = cursor.getString(cursor
                .getColumnIndex("productid"));
        String serviceId = cursor.getString(cursor
                .getColumnIndex("serviceid"));
        String content = cursor.getString(cursor
                .getColumnIndex("content"));
        int contentVersion = cursor.getInt(cursor
                .getColumnIndex("cv"));
        String importType = cursor.getString(cursor
                .getColumnIndex("importtype"));
        int status = cursor.getInt(cursor
                .getColumnIndex("status"));
        String sign = cursor.getString(cursor
                .getColumnIndex("sign"));
        String fingerprint = cursor.getString(cursor
                .getColumnIndex("fp"));
        long createTime = cursor.getLong(cursor
                .getColumnIndex("ct"));
        long updateTime = cursor.getLong(cursor
                .getColumnIndex("ut"));
        DaDeOrderData spo = new DaDeOrderData(orderId, userId, deviceId, productId, serviceId, content, contentVersion, importType, status, fingerprint, createTime, updateTime);
        if (!DaDeOrderData.getSign(spo).equals(sign)) {
            LogUtil.log("订单指纹校验失败!");
            return null;
        }
        return spo;
    }

    /**
     * Creates the instance on first use, or again if its helper is null, under a class lock so
     * concurrent callers share one object. The Context from the creating call is kept.
     */
    public static OrderDao getInstance(Context context) {
        synchronized (OrderDao.class) {
            if (instance == null || instance.dbHelper == null) {
                instance = new OrderDao(context);
            }
            return instance;
        }
    }

    /**
     * ct and ut are both set to the current time rather than taken from the object, so saving an
     * existing order through replace resets its creation time.
     */
    public static ContentValues toContentValues(DaDeOrderData data) {
        String sign = DaDeOrderData.getSign(data);
        ContentValues values = new ContentValues();
        values.put("orderid", data.getOrderId());
        values.put("uid", data.getUserId());
        values.put("dn", data.getDeviceId());
        values.put("productid", data.getProductId());
        values.put("serviceid", data.getServiceId());
        values.put("content", data.getContent());
        values.put("cv", data.getContentVersion());
        values.put("importtype", data.getImportType());
        values.put("status", data.getStatus());
        values.put("sign", sign);
        values.put("fp", data.getFingerprint());
        values.put("ct", System.currentTimeMillis());
        values.put("ut", System.currentTimeMillis());
        return values;
    }

    /**
     * Returns null when no row matches or when the matching row fails the sign check; the cursor
     * is closed on both paths.
     */
    public static DaDeOrderData findByOrderId(Context context, String orderId) {
        OrderDao dao = OrderDao.getInstance(context);
        Cursor cursor = dao.query(CONTENT_URI,
                null,
                "orderid=?", new String[]{
                        orderId
                }, null);
        if (!cursor.moveToFirst()) {
            cursor.close();
            return null;
        }
        DaDeOrderData data = readOrder(cursor);
        cursor.close();
        return data;
    }

    /**
     * Collects rows with the given import type and status STATUS_PAY in ascending ct order. Rows
     * that fail the sign check are left out, and an empty list is returned when nothing matches.
     */
    public static List<DaDeOrderData> findPendingByImportType(Context context, String importType) {
        List<DaDeOrderData> orderDatas = new ArrayList<DaDeOrderData>();
        OrderDao dao = OrderDao.getInstance(context);
        Cursor cursor = dao.query(CONTENT_URI,
                null,
                "importtype=? AND status=?", new String[]{
                        importType, String.valueOf(DaDeOrderData.STATUS_PAY)
                }, null);
        if (!cursor.moveToFirst()) {
            cursor.close();
            return orderDatas;
        }
        for (; !cursor.isAfterLast(); ) {
            DaDeOrderData data = readOrder(cursor);
            if (data != null) {
                orderDatas.add(data);
            }
            cursor.moveToNext();
        }
        cursor.close();
        return orderDatas;
    }


    private void onDataChanged() {
    }

    /**
     * Loads the order first so the sign can be recomputed with the new status; writing status
     * alone would make readOrder reject the row later. Returns the number of rows changed, or 0 if
     * the order is missing or fails its sign check.
     */
    public static int updateStatus(Context context, String orderId, int status) {
        DaDeOrderData data = findByOrderId(context, orderId);
        if (data != null) {
            data.status = status;
            ContentValues values = new ContentValues();
            values.put("status", status);
            values.put("sign", DaDeOrderData.getSign(data));
            OrderDao dao = OrderDao.getInstance(context);
            return dao.update(CONTENT_URI, values, "orderid=?", new String[]{orderId});
        }
        return 0;
    }


    /**
     * A null sortOrder sorts by ct ascending.
     */
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        String orderBy;
        if (sortOrder == null) {
            orderBy = "ct";
        } else {
            orderBy = sortOrder;
        }
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor c = db.query("orders", projection, selection, selectionArgs,
                null, null, orderBy);
        return c;
    }

    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int count = db.update("orders", values, selection, selectionArgs);
        if (count > 0) {
            onDataChanged();
        }
        return count;
    }

    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        int count = db.delete("orders", selection, selectionArgs);

        if (count > 0) {
            onDataChanged();
        }
        return count;
    }

}
