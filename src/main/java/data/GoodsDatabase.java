/*
 * SQLite helper behind the goods pages, with three tables. goods_type rows get an autoincrement
 * _id, so reading them ordered by _id returns the types in the order they were saved. goods_info
 * and user_goods store the whole Gson JSON of each object, keyed by its id, and copy the goods
 * type or goods id into a column only for filtering. getShengPinBaseInfo combines the two: it
 * reads one goods entry and attaches the user's entries for it.
 */
package data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.velviria.callerel.model.bean.ShengPin;
import com.velviria.callerel.model.bean.ShengPinBaseInfo;
import com.velviria.callerel.model.bean.ShengPinType;

import java.util.ArrayList;
import java.util.List;

/**
 * 藏宝阁本地库：圣品分类、圣品信息和用户的圣品。分类按保存的顺序读回；圣品和用户圣品以 JSON 存放，
 * 按编号覆盖。
 */
public class GoodsDatabase extends SQLiteOpenHelper {

    /**
     * One helper per process, bound to the application context.
     */
    private static GoodsDatabase instance;

    private final Gson gson = new Gson();

    public static synchronized GoodsDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new GoodsDatabase(context.getApplicationContext());
        }
        return instance;
    }

    private GoodsDatabase(Context context) {
        super(context, "callerel_goods.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id only orders the rows; clearing and inserting again gives new ids but keeps the save
        // order.
        db.execSQL("CREATE TABLE goods_type (_id INTEGER PRIMARY KEY AUTOINCREMENT, goods_type TEXT, goods_type_name TEXT)");
        // goods_type is copied out of the JSON so that getGoodsByType can filter in SQL.
        db.execSQL("CREATE TABLE goods_info (goods_id INTEGER PRIMARY KEY, goods_type TEXT, json TEXT)");
        // The primary key makes saveUserGoods overwrite by user goods id, and goods_id is the
        // column that hasUserGoods and getShengPinBaseInfo filter on.
        db.execSQL("CREATE TABLE user_goods (user_goods_id INTEGER PRIMARY KEY, goods_id INTEGER, json TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void clearGoodsTypes() {
        getWritableDatabase().delete("goods_type", null, null);
    }

    public void saveGoodsType(ShengPinType type) {
        ContentValues values = new ContentValues();
        values.put("goods_type", type.getGoodsType());
        values.put("goods_type_name", type.getGoodsTypeName());
        // Plain insert: saving the same type twice keeps both rows, and clearGoodsTypes is the
        // only removal.
        getWritableDatabase().insert("goods_type", null, values);
    }

    public List<ShengPinType> getGoodsTypes() {
        List<ShengPinType> types = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query("goods_type", new String[]{"goods_type", "goods_type_name"},
                null, null, null, null, "_id")) {
            while (cursor.moveToNext()) {
                ShengPinType type = new ShengPinType();
                type.setGoodsType(cursor.getString(0));
                type.setGoodsTypeName(cursor.getString(1));
                types.add(type);
            }
        }
        return types;
    }

    public void clearGoodsInfo() {
        getWritableDatabase().delete("goods_info", null, null);
    }

    public void saveGoodsInfo(ShengPinBaseInfo info) {
        ContentValues values = new ContentValues();
        values.put("goods_id", info.getGoods_id());
        values.put("goods_type", info.getGoods_type());
        values.put("json", gson.toJson(info));
        // SQLite replace deletes any row with the same goods_id and then inserts this one, so a
        // save overwrites by id.
        getWritableDatabase().replace("goods_info", null, values);
    }

    public List<ShengPinBaseInfo> getGoodsByType(String goodsType) {
        List<ShengPinBaseInfo> goods = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query("goods_info", new String[]{"json"},
                "goods_type = ?", new String[]{goodsType}, null, null, null)) {
            while (cursor.moveToNext()) {
                goods.add(gson.fromJson(cursor.getString(0), ShengPinBaseInfo.class));
            }
        }
        return goods;
    }

    /**
     * 按编号找圣品，没有时为 null
     */
    public ShengPinBaseInfo findGoodsInfo(int goodsId) {
        try (Cursor cursor = getReadableDatabase().query("goods_info", new String[]{"json"},
                "goods_id = ?", new String[]{String.valueOf(goodsId)}, null, null, null)) {
            // goods_id is the primary key, so at most one row matches.
            return cursor.moveToFirst() ? gson.fromJson(cursor.getString(0), ShengPinBaseInfo.class) : null;
        }
    }

    public ShengPinBaseInfo getGoodsById(int goodsId) {
        return findGoodsInfo(goodsId);
    }

    /**
     * 圣品连同用户拥有的这件圣品；用户一件也没有时 list 为 null
     */
    public ShengPinBaseInfo getShengPinBaseInfo(int goodsId) {
        ShengPinBaseInfo info = findGoodsInfo(goodsId);
        if (info == null) {
            return null;
        }
        List<ShengPin> pins = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query("user_goods", new String[]{"json"},
                "goods_id = ?", new String[]{String.valueOf(goodsId)}, null, null, "user_goods_id")) {
            while (cursor.moveToNext()) {
                pins.add(gson.fromJson(cursor.getString(0), ShengPin.class));
            }
        }
        // info is a fresh parse, so setting list here changes nothing stored.
        info.list = pins.isEmpty() ? null : pins;
        return info;
    }

    public void saveUserGoods(ShengPin pin) {
        ContentValues values = new ContentValues();
        values.put("user_goods_id", pin.getUser_goods_id());
        values.put("goods_id", pin.getGoods_id());
        values.put("json", gson.toJson(pin));
        // Overwrites by user goods id, and the goods_id column is refreshed from the pin on every
        // save.
        getWritableDatabase().replace("user_goods", null, values);
    }

    public ShengPin getUserGoods(int userGoodsId) {
        try (Cursor cursor = getReadableDatabase().query("user_goods", new String[]{"json"},
                "user_goods_id = ?", new String[]{String.valueOf(userGoodsId)}, null, null, null)) {
            // Null when no row has that id.
            return cursor.moveToFirst() ? gson.fromJson(cursor.getString(0), ShengPin.class) : null;
        }
    }

    /**
     * 用户是否已有这件圣品
     */
    public boolean hasUserGoods(int goodsId) {
        try (Cursor cursor = getReadableDatabase().query("user_goods", new String[]{"user_goods_id"},
                "goods_id = ?", new String[]{String.valueOf(goodsId)}, null, null, null)) {
            // Only whether a row exists matters; moveToFirst is false for an empty cursor.
            return cursor.moveToFirst();
        }
    }
}
