/*
 * Stores widget configurations in the SQLite widget table that WidgetDbHelper creates. One shared
 * instance holds the helper. Each public operation first calls openDatabase to refresh the
 * writable handle, so close releases only the current handle and the next call reopens it. save
 * chooses between update and insert by looking up the id with getWidget, and getWidgetsBySize
 * lists the rows of one size. getWidget, getWidgetsBySize and deleteById swallow or log their
 * failures, while save and update have no catch of their own.
 */
package com.velviria.almanac.dao

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.velviria.almanac.base.bean.WidgetBean
import oms.mmc.util.LogUtil

class WidgetDatabase private constructor(private val context: Context?) {
    companion object {
        /**
         * The context given on the first getInstance call is kept; contexts passed on later calls
         * are ignored.
         */
        private var instance: WidgetDatabase? = null
        @Synchronized
        fun getInstance(context: Context?): WidgetDatabase {
            if (instance == null) {
                instance = WidgetDatabase(context)
            }
            return instance!!
        }
    }

    private var dbHelper: WidgetDbHelper? = WidgetDbHelper.create(context)
    private var database: SQLiteDatabase? = null

    fun close() {
        database?.close()
    }

    fun deleteById(id: Int) {
        try {
            openDatabase()
            database?.delete("widget", "id=?", arrayOf("$id"))
        } catch (e: Exception) {
            LogUtil.d("WidgetDbUtil", e)
        }

    }

    /**
     * An id of -1 marks a new widget, and an id with no stored row is inserted too. For example, a
     * bean with id 7 and no row 7 gets a fresh autoincrement id, which is returned instead of 7.
     * The result is -1 when the insert fails or no database is open.
     */
    fun save(widgetBean: WidgetBean): Int {
        if (widgetBean.id != -1) {
            val bean = getWidget(widgetBean.id)
            if (bean != null) {
                update(widgetBean)
                return widgetBean.id
            }
        }
        val cv = ContentValues()
        cv.put("name", widgetBean.name)
        cv.put("type", widgetBean.type)
        cv.put("config", widgetBean.config)
        cv.put("icon", widgetBean.icon)
        cv.put("size", widgetBean.size)
        openDatabase()
        return database?.insert("widget", null, cv)?.toInt() ?: -1
    }

    fun openDatabase() {
        database = dbHelper?.writableDatabase
    }

    /**
     * Reads name, type, config and size but not icon. Returns null when no row has this id or when
     * any exception occurs.
     */
    fun getWidget(id: Int): WidgetBean? {
        try {
            openDatabase()
            val cursor = database?.query("widget", arrayOf("name", "type", "config", "size"), "id=?", arrayOf("$id"), null, null, null)
            if (cursor != null && cursor.moveToFirst()) {
                val name = cursor.getString(cursor.getColumnIndex("name"))
                val type = cursor.getString(cursor.getColumnIndex("type"))
                val config = cursor.getString(cursor.getColumnIndex("config"))
                val size = cursor.getInt(cursor.getColumnIndex("size"))
                val bean = WidgetBean()
                bean.id = id
                bean.name = name
                bean.type = type
                bean.size = size
                bean.config = config
                cursor.close()
                return bean
            }
        } catch (e: Exception) {

        }
        return null
    }

    /**
     * Returns rows in descending id order, so the newest insert comes first, with icon loaded. The
     * list is empty when nothing matches or the query fails, and the finally block closes the
     * cursor in every case.
     */
    fun getWidgetsBySize(size: Int): MutableList<WidgetBean> {
        openDatabase()
        var cursor: Cursor? = null
        val results = mutableListOf<WidgetBean>()

        try {
            cursor = database?.rawQuery("select * from widget where size=? order by id desc", arrayOf("$size"))
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    val id = cursor.getInt(cursor.getColumnIndex("id"))
                    val name = cursor.getString(cursor.getColumnIndex("name"))
                    val type = cursor.getString(cursor.getColumnIndex("type"))
                    val config = cursor.getString(cursor.getColumnIndex("config"))
                    val icon = cursor.getBlob(cursor.getColumnIndex("icon"))
                    val bean = WidgetBean()
                    bean.id = id
                    bean.name = name
                    bean.type = type
                    bean.icon = icon
                    bean.config = config
                    results.add(bean)
                } while (cursor.moveToNext())
            }
        } catch (e: Exception) {
            LogUtil.d("WidgetDbUtil", e)
        } finally {
            cursor?.close()
        }
        return results
    }

    /**
     * Overwrites all five stored columns of the row with this id; if no row has that id, nothing
     * changes.
     */
    fun update(widgetBean: WidgetBean) {
        openDatabase()
        val cv = ContentValues()
        cv.put("name", widgetBean.name)
        cv.put("type", widgetBean.type)
        cv.put("config", widgetBean.config)
        cv.put("icon", widgetBean.icon)
        cv.put("size", widgetBean.size)
        database?.update("widget", cv, "id=?", arrayOf("${widgetBean.id}"))
    }

}
