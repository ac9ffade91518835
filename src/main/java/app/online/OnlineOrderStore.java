/*
 * Stores online orders as rows of new_online, looked up by orderId. The static helpers take a
 * database argument because migration runs inside the open helper while the constructor is still
 * calling getWritableDatabase, before any instance exists. Instance methods use the database that
 * the singleton opened. Reads return a UserModel or a JSON object built by UserModelConverter, and
 * inserts use ContentValues from the same converter. Every insert path except insertValues skips
 * duplicate order ids.
 */
package app.online;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.List;

import oms.mmc.web.model.UserModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OnlineOrderStore {

    private static final byte[] instanceLock = new byte[0];
    private static final byte[] listLock = new byte[0];
    private static volatile OnlineOrderStore instance;

    private Context context;
    private SQLiteDatabase database;
    private OnlineDbHelper dbHelper;

    private OnlineOrderStore(Context context) {
        // Keeps the application context for the helper, because it outlives any single screen.
        this.context = context.getApplicationContext();
        this.dbHelper = new OnlineDbHelper(this.context);
        // Opening the writable database runs the helper's onCreate or onUpgrade, which may call
        // the static insert and drop methods below.
        this.database = dbHelper.getWritableDatabase();
    }

    /**
     * IF EXISTS lets a table that is already gone pass without an error.
     */
    public static void dropTables(SQLiteDatabase database, String... tables) {
        for (String str : tables) {
            database.execSQL("DROP TABLE IF EXISTS " + str);
        }
    }

    /**
     * 批量插入，已存在的订单跳过
     */
    public static synchronized void insertModels(SQLiteDatabase database, List<UserModel> models) {
        // Runs every insert in one transaction. setTransactionSuccessful is reached only if the
        // loop does not throw; an exception in the loop still propagates, after endTransaction.
        database.beginTransaction();
        try {
            for (UserModel single : models) {
                ContentValues values = UserModelConverter.toContentValues(single);
                // The lookup runs inside the open transaction, so it also sees rows inserted
                // earlier in this loop.
                if (hasOrder(database, single.getOrderId())) {
                    continue;
                }
                if (values == null || values.size() <= 0) {
                    continue;
                }
                database.insert("new_online", null, values);
            }
            // If marking success throws, the error is only printed, and endTransaction then rolls
            // the batch back.
            try {
                database.setTransactionSuccessful();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns true when at least one row has this order id.
     */
    public static boolean hasOrder(SQLiteDatabase database, String orderId) {
        Cursor cursor = database.query("new_online", null, "orderId=?", new String[]{orderId}, null, null, null);
        boolean hasDate = cursor.moveToNext();
        cursor.close();
        return hasDate;
    }

    /**
     * Returns the first matching row converted to a model, or null when no row matches.
     */
    public UserModel queryModel(String orderId) {
        Cursor cursor = database.query("new_online", null, "orderId=?", new String[]{orderId}, null, null, null);
        if (!cursor.moveToFirst()) {
            cursor.close();
            return null;
        }
        UserModel model = UserModelConverter.cursorToModel(cursor);
        cursor.close();
        return model;
    }

    public boolean containsOrder(String orderId) {
        Cursor cursor = database.query("new_online", null, "orderId=?", new String[]{orderId}, null, null, null);
        boolean hasDate = false;
        if (cursor.moveToNext()) {
            hasDate = true;
        }
        cursor.close();
        return hasDate;
    }

    /**
     * @param type       用户类型，0代表单人，1代表合婚。
     * @param calravioName 测算名称，为空时不作筛选
     * @param calravioType 测算类型，为空时不作筛选
     */
    public JSONObject queryJson(int type, String calravioName, String calravioType) {
        JSONObject result = new JSONObject();
        String selection;
        String[] selectionArgs;
        // userType always filters. calravioName and calravioType each add a clause only when they
        // are non-empty. For example, type 1 with calravioName hehun_default and a null
        // calravioType gives the selection userType=? and calravioName=? with args {"1",
        // "hehun_default"}.
        if (!TextUtils.isEmpty(calravioName) && !TextUtils.isEmpty(calravioType)) {
            selection = "userType=? and calravioName=? and calravioType=?";
            selectionArgs = new String[]{String.valueOf(type), calravioName, calravioType};
        } else if (!TextUtils.isEmpty(calravioName)) {
            selection = "userType=? and calravioName=?";
            selectionArgs = new String[]{String.valueOf(type), calravioName};
        } else if (!TextUtils.isEmpty(calravioType)) {
            selection = "userType=? and calravioType=?";
            selectionArgs = new String[]{String.valueOf(type), calravioType};
        } else {
            selection = "userType=?";
            selectionArgs = new String[]{String.valueOf(type)};
        }
        Cursor cursor = database.query("new_online", null, selection, selectionArgs, null, null, null);
        JSONArray jsonArray = new JSONArray();
        // Rows for which the converter returns null are skipped. With no matches, the result is
        // {"list":[]}.
        while (cursor.moveToNext()) {
            JSONObject single = UserModelConverter.cursorToJson(cursor);
            if (single == null) continue;
            jsonArray.put(single);
        }
        try {
            result.put("list", jsonArray);
        } catch (JSONException e) {
        } finally {
            cursor.close();
        }
        return result;
    }

    /**
     * Inserts without checking for an existing order id, unlike the other insert paths.
     */
    public synchronized void insertValues(ContentValues values) {
        if (values == null || values.size() <= 0)
            return;
        database.insert("new_online", null, values);
    }

    public synchronized void insertFromJson(String json) {
        if (TextUtils.isEmpty(json)) return;
        try {
            JSONObject jsonObject = new JSONObject(json);
            // getString throws when orderId is absent. That exception, and any other failure in
            // this block, is caught, and nothing is inserted.
            String orderId = jsonObject.getString("orderId");
            if (TextUtils.isEmpty(orderId))
                return;
            if (containsOrder(orderId))
                return;
            ContentValues values = UserModelConverter.jsonToContentValues(jsonObject);
            if (values == null || values.size() <= 0)
                return;
            database.insert("new_online", null, values);
        } catch (Exception e) {
        }
    }

    //单例
    public static OnlineOrderStore getInstance(Context mContext) {
        // Later calls return the cached instance and ignore their context argument.
        if (instance == null) {
            synchronized (instanceLock) {
                instance = new OnlineOrderStore(mContext);
            }
        }
        return instance;
    }

}
